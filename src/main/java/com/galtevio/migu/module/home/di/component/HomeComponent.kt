package com.galtevio.migu.module.home.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.galtevio.migu.module.home.di.module.HomeModule
import com.galtevio.migu.module.home.mvp.contract.HomeContract
import com.galtevio.migu.module.home.mvp.ui.fragment.HomeFragment
import dagger.BindsInstance
import dagger.Component

@ActivityScope
// HomePresenter and HomeModel are @ActivityScope, so this fragment component carries that scope.
@Component(dependencies = [AppComponent::class], modules = [HomeModule::class])
interface HomeComponent {

    fun inject(fragment: HomeFragment)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: HomeContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): HomeComponent
    }
}
