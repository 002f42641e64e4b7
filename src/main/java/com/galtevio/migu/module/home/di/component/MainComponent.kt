package com.galtevio.migu.module.home.di.component

import com.jess.arms.di.component.AppComponent
import com.galtevio.migu.module.home.mvp.contract.MainContract
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity

/**
 * Implemented by the checked-in DaggerMainComponent. A plain interface (no @Component), so kapt
 * keeps that class instead of generating it again.
 */
interface MainComponent {

    fun inject(activity: MainActivity)

    interface Builder {
        fun view(view: MainContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): MainComponent
    }
}
