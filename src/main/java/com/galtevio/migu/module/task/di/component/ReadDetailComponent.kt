/*
 * Dagger component that builds ReadDetailModule over AppComponent's exposed bindings and injects a
 * ReadDetailActivity.
 */
package com.galtevio.migu.module.task.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.task.di.module.ReadDetailModule
import com.galtevio.migu.module.task.mvp.contract.ReadDetailContract
import com.galtevio.migu.module.task.mvp.ui.activity.ReadDetailActivity

import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ReadDetailModule::class])
interface ReadDetailComponent {
    fun inject(activity: ReadDetailActivity)

    @Component.Builder
    interface Builder {
        // The supplied View becomes a bound instance for the module's providers. Null is rejected
        // at this call.
        @BindsInstance
        fun view(view: ReadDetailContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        // Needs both appComponent and view, or it throws IllegalStateException.
        fun build(): ReadDetailComponent
    }
}
