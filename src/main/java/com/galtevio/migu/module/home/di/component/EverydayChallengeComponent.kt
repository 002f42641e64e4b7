package com.galtevio.migu.module.home.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.home.di.module.EverydayChallengeModule
import com.galtevio.migu.module.home.mvp.contract.EverydayChallengeContract
import com.galtevio.migu.module.home.mvp.ui.activity.EverydayChallengeActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [EverydayChallengeModule::class])
interface EverydayChallengeComponent {

    fun inject(activity: EverydayChallengeActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: EverydayChallengeContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): EverydayChallengeComponent
    }
}
