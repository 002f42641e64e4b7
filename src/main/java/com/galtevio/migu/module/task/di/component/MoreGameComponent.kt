/*
 * Dagger component that layers MoreGameModule on AppComponent's exposed bindings and injects a
 * MoreGameFragment.
 */
package com.galtevio.migu.module.task.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.galtevio.migu.module.task.di.module.MoreGameModule
import com.galtevio.migu.module.task.mvp.contract.MoreGameContract
import com.galtevio.migu.module.task.mvp.ui.fragment.MoreGameFragment

import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [MoreGameModule::class])
interface MoreGameComponent {
    fun inject(fragment: MoreGameFragment)

    @Component.Builder
    interface Builder {
        // Binds the View instance so the module's providers can depend on it. A null argument
        // throws.
        @BindsInstance
        fun view(view: MoreGameContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        // Throws IllegalStateException unless appComponent and view were both supplied.
        fun build(): MoreGameComponent
    }
}
