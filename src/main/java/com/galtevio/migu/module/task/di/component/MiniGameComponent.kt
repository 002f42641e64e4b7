/*
 * Dagger component joining MiniGameModule with AppComponent's exposed bindings to inject a
 * MiniGameActivity.
 */
package com.galtevio.migu.module.task.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.task.di.module.MiniGameModule
import com.galtevio.migu.module.task.mvp.contract.MiniGameContract
import com.galtevio.migu.module.task.mvp.ui.activity.MiniGameActivity

import dagger.BindsInstance
import dagger.Component

/**
 * ActivityScope-annotated bindings in the module exist once per built component instance.
 */
@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [MiniGameModule::class])
interface MiniGameComponent {
    fun inject(activity: MiniGameActivity)

    @Component.Builder
    interface Builder {
        // Exposes the given View to the module's providers. Null is rejected here.
        @BindsInstance
        fun view(view: MiniGameContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        // Both setters are mandatory, or this throws IllegalStateException.
        fun build(): MiniGameComponent
    }
}
