/*
 * Dagger component that builds HighTaskDetailModule over AppComponent's exposed bindings and
 * injects the @Inject members of a HighTaskDetailActivity.
 */
package com.galtevio.migu.module.task.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.task.di.module.HighTaskDetailModule
import com.galtevio.migu.module.task.mvp.contract.HighTaskDetailContract
import com.galtevio.migu.module.task.mvp.ui.activity.HighTaskDetailActivity

import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [HighTaskDetailModule::class])
interface HighTaskDetailComponent {
    fun inject(activity: HighTaskDetailActivity)

    @Component.Builder
    interface Builder {
        // Binds the supplied View into the graph for the module's providers. A null argument
        // throws at this call.
        @BindsInstance
        fun view(view: HighTaskDetailContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        // Throws IllegalStateException if appComponent or view was not called first.
        fun build(): HighTaskDetailComponent
    }
}
