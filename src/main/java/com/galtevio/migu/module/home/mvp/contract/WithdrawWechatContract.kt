/*
 * Declares the Wechat withdrawal screen's Model: the shared six-parameter withdrawal request, a
 * PersonageData load from the my module, and bindWechat taking a nullable code. The View has one
 * callback per request.
 */
package com.galtevio.migu.module.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.my.mvp.model.entity.PersonageData

import io.reactivex.Observable

interface WithdrawWechatContract {
    interface Model : IModel {
        fun withdrawWechat(money: String?, type: Int, real_name: String?, account_no: String?, id_number: String?, pwd: String?): Observable<BaseJson<Any>>
        fun getPersonageInfo(): Observable<BaseJson<PersonageData>>
        fun bindWechat(code: String?): Observable<BaseJson<Any>>
    }

    interface View : IView {
        fun withdrawWechatSuccess()
        fun showPresonageInfo(data: PersonageData)
        fun bindWechatSuccess()
    }
}
