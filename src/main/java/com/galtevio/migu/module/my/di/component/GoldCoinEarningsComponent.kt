/*
 * Dagger component wiring the gold-coin earnings screen: it combines GoldCoinEarningsModule with
 * AppComponent's provisions and a caller-supplied view, then injects GoldCoinEarningsActivity.
 */
package com.galtevio.migu.module.my.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.my.di.module.GoldCoinEarningsModule
import com.galtevio.migu.module.my.mvp.contract.GoldCoinEarningsContract
import com.galtevio.migu.module.my.mvp.ui.activity.GoldCoinEarningsActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [GoldCoinEarningsModule::class])
interface GoldCoinEarningsComponent {

    fun inject(activity: GoldCoinEarningsActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: GoldCoinEarningsContract.View): Builder

        // AppComponent is a declared dependency, so this setter is required, and only what
        // AppComponent exposes through provision methods is visible here.
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): GoldCoinEarningsComponent
    }
}
