package com.galtevio.migu.module.home.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.home.di.module.SignInModule
import com.galtevio.migu.module.home.mvp.contract.SignInContract
import com.galtevio.migu.module.home.mvp.ui.activity.SignInActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [SignInModule::class])
interface SignInComponent {

    fun inject(activity: SignInActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: SignInContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): SignInComponent
    }
}
