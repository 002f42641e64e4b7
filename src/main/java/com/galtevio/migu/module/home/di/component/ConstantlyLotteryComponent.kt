package com.galtevio.migu.module.home.di.component

import com.jess.arms.di.component.AppComponent
import com.galtevio.migu.module.home.mvp.contract.ConstantlyLotteryContract
import com.galtevio.migu.module.home.mvp.ui.activity.ConstantlyLotteryActivity

/**
 * Implemented by the checked-in DaggerConstantlyLotteryComponent. A plain interface (no @Component), so kapt
 * keeps that class instead of generating it again.
 */
interface ConstantlyLotteryComponent {

    fun inject(activity: ConstantlyLotteryActivity)

    interface Builder {
        fun view(view: ConstantlyLotteryContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): ConstantlyLotteryComponent
    }
}
