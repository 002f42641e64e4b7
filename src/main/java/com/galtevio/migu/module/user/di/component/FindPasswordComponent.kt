/*
 * Builds the activity-scoped Dagger graph for FindPasswordActivity: the builder takes the view
 * instance and the AppComponent, FindPasswordModule supplies the model binding, and inject fills
 * the activity's fields.
 */
package com.galtevio.migu.module.user.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.user.di.module.FindPasswordModule
import com.galtevio.migu.module.user.mvp.contract.FindPasswordContract
import com.galtevio.migu.module.user.mvp.ui.activity.FindPasswordActivity

import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(FindPasswordModule::class), dependencies = [AppComponent::class])
interface FindPasswordComponent {
    fun inject(activity: FindPasswordActivity)

    @Component.Builder
    interface Builder {
        // Binds the passed view so that objects in this graph needing FindPasswordContract.View
        // receive this exact instance.
        @BindsInstance
        fun view(view: FindPasswordContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): FindPasswordComponent
    }
}
