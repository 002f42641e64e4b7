/*
 * Dagger component that builds HighBonusesModule on top of AppComponent's exposed bindings and
 * injects a HighBonusesFragment.
 */
package com.galtevio.migu.module.task.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.galtevio.migu.module.task.di.module.HighBonusesModule
import com.galtevio.migu.module.task.mvp.contract.HighBonusesContract
import com.galtevio.migu.module.task.mvp.ui.fragment.HighBonusesFragment

import dagger.BindsInstance
import dagger.Component

/**
 * FragmentScope-annotated bindings from the module are created once per built component.
 */
@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [HighBonusesModule::class])
interface HighBonusesComponent {
    fun inject(fragment: HighBonusesFragment)

    @Component.Builder
    interface Builder {
        // The View passed here is bound so the module's providers can receive it. Null throws.
        @BindsInstance
        fun view(view: HighBonusesContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        // Requires appComponent and view to have been set, otherwise it throws
        // IllegalStateException.
        fun build(): HighBonusesComponent
    }
}
