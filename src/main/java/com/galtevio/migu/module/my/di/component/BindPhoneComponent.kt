/*
 * Dagger component creating the phone-binding screen's graph from BindPhoneModule's bindings,
 * those exported by AppComponent, and the bound view, scoped to one activity.
 */
package com.galtevio.migu.module.my.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.my.di.module.BindPhoneModule
import com.galtevio.migu.module.my.mvp.contract.BindPhoneContract
import com.galtevio.migu.module.my.mvp.ui.activity.BindPhoneActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [BindPhoneModule::class])
interface BindPhoneComponent {

    fun inject(activity: BindPhoneActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: BindPhoneContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): BindPhoneComponent
    }
}
