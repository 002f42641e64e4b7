/*
 * Dagger component that layers ArticleModule on AppComponent's exposed bindings and injects the
 * result into an ArticleFragment.
 */
package com.galtevio.migu.module.task.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.galtevio.migu.module.task.di.module.ArticleModule
import com.galtevio.migu.module.task.mvp.contract.ArticleContract
import com.galtevio.migu.module.task.mvp.ui.fragment.ArticleFragment

import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [ArticleModule::class])
interface ArticleComponent {
    fun inject(fragment: ArticleFragment)

    @Component.Builder
    interface Builder {
        // Binds the given view into the graph so the module's providers can take it as a
        // parameter. A null argument throws here.
        @BindsInstance
        fun view(view: ArticleContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        // Throws IllegalStateException unless both appComponent and view were set.
        fun build(): ArticleComponent
    }
}
