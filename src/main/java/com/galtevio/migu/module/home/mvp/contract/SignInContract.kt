/*
 * Declares the sign-in screen's Model, with requests for sign-in info, for signing in and for
 * getting gift packs. Its View shows the SignInInfo and gets a success callback for each of the
 * two actions, plus complete.
 */
package com.galtevio.migu.module.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.model.entity.SignInInfo

import io.reactivex.Observable

interface SignInContract {
    interface Model : IModel {
        fun getSignInInfo(): Observable<BaseJson<SignInInfo>>
        fun signIn(): Observable<BaseJson<Any>>
        fun getGiftPacks(): Observable<BaseJson<Any>>
    }

    interface View : IView {
        fun showSignInInfo(data: SignInInfo)
        fun signInSuccess()
        fun getGiftPacksSuccess()
        fun complete()
    }
}
