/*
 * Dagger component that builds the object graph for a RecommendFragment, combining RecommendModule
 * bindings with the objects exported by the app-wide AppComponent.
 */
package com.galtevio.migu.module.recommend.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.galtevio.migu.module.recommend.di.module.RecommendModule
import com.galtevio.migu.module.recommend.mvp.contract.RecommendContract
import com.galtevio.migu.module.recommend.mvp.ui.fragment.RecommendFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(modules = arrayOf(RecommendModule::class), dependencies = arrayOf(AppComponent::class))
interface RecommendComponent {
    fun inject(fragment: RecommendFragment)

    @Component.Builder
    interface Builder {
        // The view passed here becomes injectable as RecommendContract.View, so it must be
        // supplied before build().
        @BindsInstance
        fun view(view: RecommendContract.View): Builder
        // Required before build(), like view().
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): RecommendComponent
    }
}
