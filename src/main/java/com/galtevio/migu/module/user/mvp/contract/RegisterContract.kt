/*
 * Contract for code-based sign-in on the register screen: sendCode requests a code, smsLogin
 * exchanges phone and code for LoginInfo, and the view has a callback for each.
 */
package com.galtevio.migu.module.user.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo

import io.reactivex.Observable

/**
 * @Description:     注册
 */
interface RegisterContract {
    interface View : IView{
        fun sendCodeSuccess()

        fun smsLoginSuccess(data: LoginInfo)
    }

    interface Model : IModel {
        fun sendCode(
                phone: String?,
                option: String?
        ): Observable<BaseJson<Any>>
        /**
         * Carries the same device-related values as LoginContract.Model.login, with the device
         * value named imei here and a channel added.
         */
        fun smsLogin(
                phone: String?,
                code: String?,
                imei: String?,
                channel: String?,
                is_oaid: Boolean?,
                android_id: String?
        ): Observable<BaseJson<LoginInfo>>
    }
}
