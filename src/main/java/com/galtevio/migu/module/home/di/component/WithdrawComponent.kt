package com.galtevio.migu.module.home.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.home.di.module.WithdrawModule
import com.galtevio.migu.module.home.mvp.contract.WithdrawContract
import com.galtevio.migu.module.home.mvp.ui.activity.WithdrawActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WithdrawModule::class])
interface WithdrawComponent {

    fun inject(activity: WithdrawActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: WithdrawContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): WithdrawComponent
    }
}
