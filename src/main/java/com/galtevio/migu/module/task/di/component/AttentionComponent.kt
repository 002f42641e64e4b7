/*
 * Dagger component that joins AttentionModule to AppComponent's exposed bindings and fills the
 * @Inject members of an AttentionFragment.
 */
package com.galtevio.migu.module.task.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.galtevio.migu.module.task.di.module.AttentionModule
import com.galtevio.migu.module.task.mvp.contract.AttentionContract
import com.galtevio.migu.module.task.mvp.ui.fragment.AttentionFragment

import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [AttentionModule::class])
interface AttentionComponent {
    fun inject(fragment: AttentionFragment)

    @Component.Builder
    interface Builder {
        // The View instance becomes injectable for the module's providers. Passing null fails at
        // this call.
        @BindsInstance
        fun view(view: AttentionContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        // Fails with IllegalStateException if either appComponent or view was skipped.
        fun build(): AttentionComponent
    }
}
