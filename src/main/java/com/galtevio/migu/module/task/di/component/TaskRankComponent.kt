/*
 * Dagger component that builds TaskRankModule on AppComponent's exposed bindings and injects a
 * TaskRankActivity.
 */
package com.galtevio.migu.module.task.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.task.di.module.TaskRankModule
import com.galtevio.migu.module.task.mvp.contract.TaskRankContract
import com.galtevio.migu.module.task.mvp.ui.activity.TaskRankActivity

import dagger.BindsInstance
import dagger.Component

/**
 * ActivityScope-annotated bindings in the module are created once per built component instance.
 */
@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [TaskRankModule::class])
interface TaskRankComponent {
    fun inject(activity: TaskRankActivity)

    @Component.Builder
    interface Builder {
        // Binds the supplied View for the module's providers. A null argument is rejected.
        @BindsInstance
        fun view(view: TaskRankContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        // Throws IllegalStateException if appComponent or view was not supplied.
        fun build(): TaskRankComponent
    }
}
