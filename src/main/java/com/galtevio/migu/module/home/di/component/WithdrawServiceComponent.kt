package com.galtevio.migu.module.home.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.home.di.module.WithdrawServiceModule
import com.galtevio.migu.module.home.mvp.contract.WithdrawServiceContract
import com.galtevio.migu.module.home.mvp.ui.activity.WithdrawServiceActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WithdrawServiceModule::class])
interface WithdrawServiceComponent {

    fun inject(activity: WithdrawServiceActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: WithdrawServiceContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): WithdrawServiceComponent
    }
}
