package com.galtevio.migu.module.home.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.home.di.module.SplashModule
import com.galtevio.migu.module.home.mvp.contract.SplashContract
import com.galtevio.migu.module.home.mvp.ui.activity.SplashActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [SplashModule::class])
interface SplashComponent {

    fun inject(activity: SplashActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: SplashContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): SplashComponent
    }
}
