/*
 * Dagger component scoped to ActivityScope that builds FastTaskDetailModule over AppComponent's
 * exposed bindings and injects a FastTaskDetailActivity.
 */
package com.galtevio.migu.module.task.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.task.di.module.FastTaskDetailModule
import com.galtevio.migu.module.task.mvp.contract.FastTaskDetailContract
import com.galtevio.migu.module.task.mvp.ui.activity.FastTaskDetailActivity

import dagger.BindsInstance
import dagger.Component

/**
 * ActivityScope-annotated bindings in the module are created once per built component instance.
 */
@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [FastTaskDetailModule::class])
interface FastTaskDetailComponent {
    fun inject(activity: FastTaskDetailActivity)

    @Component.Builder
    interface Builder {
        // Makes the given View available to the module's providers. A null argument throws.
        @BindsInstance
        fun view(view: FastTaskDetailContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        // Both builder setters must be called first, or this throws IllegalStateException.
        fun build(): FastTaskDetailComponent
    }
}
