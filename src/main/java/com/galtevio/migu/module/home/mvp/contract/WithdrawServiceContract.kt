/*
 * Declares one withdrawal request with the same six parameters as the Alipay and Wechat withdrawal
 * contracts. It returns a BaseJson with no typed payload, and the View has only a success
 * callback.
 */
package com.galtevio.migu.module.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson

import io.reactivex.Observable

interface WithdrawServiceContract {
    interface Model : IModel {
        fun withdrawService(money: String?, type: Int, real_name: String?, account_no: String?, id_number: String?, pwd: String?): Observable<BaseJson<Any>>
    }

    interface View : IView {
        fun withdrawServiceSuccess()
    }
}
