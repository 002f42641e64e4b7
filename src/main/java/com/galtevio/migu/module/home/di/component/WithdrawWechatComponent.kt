package com.galtevio.migu.module.home.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.home.di.module.WithdrawWechatModule
import com.galtevio.migu.module.home.mvp.contract.WithdrawWechatContract
import com.galtevio.migu.module.home.mvp.ui.activity.WithdrawWechatActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WithdrawWechatModule::class])
interface WithdrawWechatComponent {

    fun inject(activity: WithdrawWechatActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: WithdrawWechatContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): WithdrawWechatComponent
    }
}
