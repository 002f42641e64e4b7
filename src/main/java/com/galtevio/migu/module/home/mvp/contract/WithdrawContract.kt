/*
 * Declares a single load of BaseJson-wrapped WithdrawInfo for the withdraw screen, and a View that
 * shows the data and receives a complete callback.
 */
package com.galtevio.migu.module.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.model.entity.WithdrawInfo

import io.reactivex.Observable

interface WithdrawContract {
    interface Model : IModel {
        fun getWithdrawInfo(): Observable<BaseJson<WithdrawInfo>>
    }

    interface View : IView {
        fun showWithdrawInfo(data: WithdrawInfo)
        fun complete()
    }
}
