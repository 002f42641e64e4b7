/*
 * Wires LoginActivity to its model through Dagger: LoginModule maps LoginContract.Model to
 * LoginModel, whose IRepositoryManager can only come from AppComponent, the one dependency given
 * to the builder.
 */
package com.galtevio.migu.module.user.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.user.di.module.LoginModule
import com.galtevio.migu.module.user.mvp.contract.LoginContract
import com.galtevio.migu.module.user.mvp.ui.activity.LoginActivity

import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(LoginModule::class), dependencies = [AppComponent::class])
interface LoginComponent {
    fun inject(activity: LoginActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: LoginContract.View): Builder

        // Must be set before build(), because the builder Dagger generates throws at build time
        // when a declared dependency is missing.
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): LoginComponent
    }
}
