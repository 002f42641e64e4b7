/*
 * Dagger component that builds NewPersonRedPacketModule on AppComponent's exposed bindings and
 * injects the @Inject members of a NewPersonRedPacketActivity.
 */
package com.galtevio.migu.module.task.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.task.di.module.NewPersonRedPacketModule
import com.galtevio.migu.module.task.mvp.contract.NewPersonRedPacketContract
import com.galtevio.migu.module.task.mvp.ui.activity.NewPersonRedPacketActivity

import dagger.BindsInstance
import dagger.Component

/**
 * Bindings annotated with ActivityScope in the module are created once for each built instance of
 * this component.
 */
@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [NewPersonRedPacketModule::class])
interface NewPersonRedPacketComponent {
    fun inject(activity: NewPersonRedPacketActivity)

    @Component.Builder
    interface Builder {
        // Places the given View in the graph for the module's providers. Passing null fails here.
        @BindsInstance
        fun view(view: NewPersonRedPacketContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        // Fails with IllegalStateException if appComponent or view was never set.
        fun build(): NewPersonRedPacketComponent
    }
}
