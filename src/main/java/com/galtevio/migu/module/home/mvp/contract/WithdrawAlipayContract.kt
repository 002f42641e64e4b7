/*
 * Declares one withdrawal request taking money, type, real_name, account_no, id_number and pwd,
 * all nullable strings except the Int type. The View is told only of success.
 */
package com.galtevio.migu.module.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson

import io.reactivex.Observable

interface WithdrawAlipayContract {
    interface Model : IModel {
        fun withdrawAlipay(money: String?, type: Int, real_name: String?, account_no: String?, id_number: String?, pwd: String?): Observable<BaseJson<Any>>
    }

    interface View : IView {
        fun withdrawAlipaySuccess()
    }
}
