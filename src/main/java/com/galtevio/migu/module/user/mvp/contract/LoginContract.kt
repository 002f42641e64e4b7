/*
 * Login screen contract: the model offers password login and one-key registration, both yielding a
 * BaseJson that wraps LoginInfo, and the view has a single success callback taking LoginInfo.
 */
package com.galtevio.migu.module.user.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo

import io.reactivex.Observable

/**
 *  登录
 */
interface LoginContract {
    interface View : IView{
        fun loginSuccess(data: LoginInfo)
    }

    interface Model : IModel {
        /**
         * Every parameter is nullable, and LoginModel forwards each one as-is to
         * UserService.login.
         */
        fun login(
                phone: String?,
                password: String?,
                device: String?,
                is_oaid: Boolean?,
                android_id: String?
        ): Observable<BaseJson<LoginInfo>>

        fun oneKeyRegister(
                device: String?,
                phone: String?,
                channel: String?
        ): Observable<BaseJson<LoginInfo>>
    }
}
