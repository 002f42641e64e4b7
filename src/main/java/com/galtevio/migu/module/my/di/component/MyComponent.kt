/*
 * Dagger component for MyFragment, scoped to a fragment rather than an activity and built from
 * MyModule, AppComponent and the bound MyContract.View.
 */
package com.galtevio.migu.module.my.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.galtevio.migu.module.my.di.module.MyModule
import com.galtevio.migu.module.my.mvp.contract.MyContract
import com.galtevio.migu.module.my.mvp.ui.fragment.MyFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [MyModule::class])
interface MyComponent {

    fun inject(fragment: MyFragment)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: MyContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): MyComponent
    }
}
