package com.galtevio.migu.module.home.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.home.di.module.WithdrawAlipayModule
import com.galtevio.migu.module.home.mvp.contract.WithdrawAlipayContract
import com.galtevio.migu.module.home.mvp.ui.activity.WithdrawAlipayActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WithdrawAlipayModule::class])
interface WithdrawAlipayComponent {

    fun inject(activity: WithdrawAlipayActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: WithdrawAlipayContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): WithdrawAlipayComponent
    }
}
