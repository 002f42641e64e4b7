/*
 * Dagger component that joins RecommendGameModule to AppComponent's exposed bindings and fills the
 * @Inject members of a RecommendGameFragment.
 */
package com.galtevio.migu.module.task.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.galtevio.migu.module.task.di.module.RecommendGameModule
import com.galtevio.migu.module.task.mvp.contract.RecommendGameContract
import com.galtevio.migu.module.task.mvp.ui.fragment.RecommendGameFragment

import dagger.BindsInstance
import dagger.Component

/**
 * FragmentScope-annotated bindings in the module are created once per built component.
 */
@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [RecommendGameModule::class])
interface RecommendGameComponent {
    fun inject(fragment: RecommendGameFragment)

    @Component.Builder
    interface Builder {
        // Makes the given View injectable by the module's providers. Passing null throws.
        @BindsInstance
        fun view(view: RecommendGameContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        // Throws IllegalStateException unless appComponent and view were called first.
        fun build(): RecommendGameComponent
    }
}
