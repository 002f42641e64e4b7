/*
 * Dagger component for the exchange-record screen: the builder takes the contract view and the app
 * component, and build() yields a graph that injects ExchangeRecordActivity.
 */
package com.galtevio.migu.module.my.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.my.di.module.ExchangeRecordModule
import com.galtevio.migu.module.my.mvp.contract.ExchangeRecordContract
import com.galtevio.migu.module.my.mvp.ui.activity.ExchangeRecordActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ExchangeRecordModule::class])
interface ExchangeRecordComponent {

    fun inject(activity: ExchangeRecordActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: ExchangeRecordContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): ExchangeRecordComponent
    }
}
