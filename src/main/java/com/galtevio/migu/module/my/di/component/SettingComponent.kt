/*
 * Dagger component providing the settings screen's graph, made of SettingModule, AppComponent's
 * exported bindings and the bound SettingContract.View, and injecting SettingActivity.
 */
package com.galtevio.migu.module.my.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.my.di.module.SettingModule
import com.galtevio.migu.module.my.mvp.contract.SettingContract
import com.galtevio.migu.module.my.mvp.ui.activity.SettingActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [SettingModule::class])
interface SettingComponent {

    fun inject(activity: SettingActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: SettingContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        // Creates a new graph on each call, and activity-scoped instances are not shared between
        // two built components.
        fun build(): SettingComponent
    }
}
