/*
 * Dagger component combining ReadModule with AppComponent's exposed bindings to inject a
 * ReadFragment.
 */
package com.galtevio.migu.module.task.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.galtevio.migu.module.task.di.module.ReadModule
import com.galtevio.migu.module.task.mvp.contract.ReadContract
import com.galtevio.migu.module.task.mvp.ui.fragment.ReadFragment

import dagger.BindsInstance
import dagger.Component

/**
 * FragmentScope-annotated bindings from the module are created once per built component instance.
 */
@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [ReadModule::class])
interface ReadComponent {
    fun inject(fragment: ReadFragment)

    @Component.Builder
    interface Builder {
        // Binds the View so the module's providers can receive it. A null argument throws.
        @BindsInstance
        fun view(view: ReadContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        // Throws IllegalStateException if a setter was skipped.
        fun build(): ReadComponent
    }
}
