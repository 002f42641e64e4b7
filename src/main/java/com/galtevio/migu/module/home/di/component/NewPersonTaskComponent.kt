package com.galtevio.migu.module.home.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.home.di.module.NewPersonTaskModule
import com.galtevio.migu.module.home.mvp.contract.NewPersonTaskContract
import com.galtevio.migu.module.home.mvp.ui.activity.NewPersonTaskActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [NewPersonTaskModule::class])
interface NewPersonTaskComponent {

    fun inject(activity: NewPersonTaskActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: NewPersonTaskContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): NewPersonTaskComponent
    }
}
