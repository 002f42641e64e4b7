/*
 * Dagger component that combines TaskModule with AppComponent's exposed bindings to inject a
 * TaskFragment.
 */
package com.galtevio.migu.module.task.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.galtevio.migu.module.task.di.module.TaskModule
import com.galtevio.migu.module.task.mvp.contract.TaskContract
import com.galtevio.migu.module.task.mvp.ui.fragment.TaskFragment

import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [TaskModule::class])
interface TaskComponent {
    fun inject(fragment: TaskFragment)

    @Component.Builder
    interface Builder {
        // Makes the given View available to the module's providers. Null throws at this call.
        @BindsInstance
        fun view(view: TaskContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        // Both setters are needed first, otherwise this throws IllegalStateException.
        fun build(): TaskComponent
    }
}
