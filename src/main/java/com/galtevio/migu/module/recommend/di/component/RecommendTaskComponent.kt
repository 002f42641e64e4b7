/*
 * Dagger component for RecommendTaskFragment: inject() fills the fragment's fields from
 * RecommendTaskModule bindings plus AppComponent's exported objects, with the view supplied
 * through the builder.
 */
package com.galtevio.migu.module.recommend.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.galtevio.migu.module.recommend.di.module.RecommendTaskModule
import com.galtevio.migu.module.recommend.mvp.contract.RecommendTaskContract
import com.galtevio.migu.module.recommend.mvp.ui.fragment.RecommendTaskFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(modules = arrayOf(RecommendTaskModule::class), dependencies = arrayOf(AppComponent::class))
interface RecommendTaskComponent {
    fun inject(fragment: RecommendTaskFragment)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: RecommendTaskContract.View): Builder
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): RecommendTaskComponent
    }
}
