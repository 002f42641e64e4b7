/*
 * Dagger component that injects TryPlayRedPacketActivity, drawing on TryPlayRedPacketModule,
 * AppComponent's provisions and the view handed to the builder, all within activity scope.
 */
package com.galtevio.migu.module.my.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.my.di.module.TryPlayRedPacketModule
import com.galtevio.migu.module.my.mvp.contract.TryPlayRedPacketContract
import com.galtevio.migu.module.my.mvp.ui.activity.TryPlayRedPacketActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [TryPlayRedPacketModule::class])
interface TryPlayRedPacketComponent {

    fun inject(activity: TryPlayRedPacketActivity)

    @Component.Builder
    interface Builder {
        // The bound view is the same instance for every consumer in this graph, so no module needs
        // a method that provides it.
        @BindsInstance
        fun view(view: TryPlayRedPacketContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): TryPlayRedPacketComponent
    }
}
