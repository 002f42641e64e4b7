package com.galtevio.migu.module.home.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.home.di.module.InviteFriendsModule
import com.galtevio.migu.module.home.mvp.contract.InviteFriendsContract
import com.galtevio.migu.module.home.mvp.ui.activity.InviteFriendsActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [InviteFriendsModule::class])
interface InviteFriendsComponent {

    fun inject(activity: InviteFriendsActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: InviteFriendsContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): InviteFriendsComponent
    }
}
