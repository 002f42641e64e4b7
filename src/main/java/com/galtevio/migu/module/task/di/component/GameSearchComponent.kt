/*
 * Dagger component that combines GameSearchModule with AppComponent's exposed bindings and injects
 * a GameSearchActivity.
 */
package com.galtevio.migu.module.task.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.task.di.module.GameSearchModule
import com.galtevio.migu.module.task.mvp.contract.GameSearchContract
import com.galtevio.migu.module.task.mvp.ui.activity.GameSearchActivity

import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [GameSearchModule::class])
interface GameSearchComponent {
    fun inject(activity: GameSearchActivity)

    @Component.Builder
    interface Builder {
        // Adds the given View to the graph as a bound instance for the module's providers. Null is
        // rejected at this call.
        @BindsInstance
        fun view(view: GameSearchContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        // Throws IllegalStateException when appComponent or view has not been supplied.
        fun build(): GameSearchComponent
    }
}
