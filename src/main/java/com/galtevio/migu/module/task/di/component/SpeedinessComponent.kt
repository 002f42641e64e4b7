/*
 * Dagger component that layers SpeedinessModule on AppComponent's exposed bindings and injects a
 * SpeedinessFragment.
 */
package com.galtevio.migu.module.task.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.galtevio.migu.module.task.di.module.SpeedinessModule
import com.galtevio.migu.module.task.mvp.contract.SpeedinessContract
import com.galtevio.migu.module.task.mvp.ui.fragment.SpeedinessFragment

import dagger.BindsInstance
import dagger.Component

/**
 * FragmentScope-annotated bindings from the module are created once per built instance.
 */
@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [SpeedinessModule::class])
interface SpeedinessComponent {
    fun inject(fragment: SpeedinessFragment)

    @Component.Builder
    interface Builder {
        // Binds the View into the graph for the module's providers. A null argument fails here.
        @BindsInstance
        fun view(view: SpeedinessContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        // Throws IllegalStateException when either setter was not called.
        fun build(): SpeedinessComponent
    }
}
