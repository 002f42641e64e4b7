/*
 * Dagger graph for RegisterActivity, built once per activity with the view and AppComponent
 * supplied through the builder; @ActivityScope lets RegisterModel, which carries the same scope,
 * be created once per component.
 */
package com.galtevio.migu.module.user.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.user.di.module.RegisterModule
import com.galtevio.migu.module.user.mvp.contract.RegisterContract
import com.galtevio.migu.module.user.mvp.ui.activity.RegisterActivity

import dagger.BindsInstance
import dagger.Component

/**
 * @Description:     构建用于提供 RegisterContract.View 数据以及模块绑定的 Component
 */
@ActivityScope
@Component(modules = arrayOf(RegisterModule::class), dependencies = [AppComponent::class])
interface RegisterComponent {
    fun inject(activity: RegisterActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: RegisterContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): RegisterComponent
    }
}
