/*
 * Declares the reset-password flow: the model sends a verification code and submits the reset, and
 * the view is told when either request succeeds.
 */
package com.galtevio.migu.module.user.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson

import io.reactivex.Observable

/**
 * @Description:     重置密码
 */
interface FindPasswordContract {
    interface View : IView{
        fun resetPasswordSuccess()
        fun sendCodeSuccess()
    }

    interface Model : IModel {
        /**
         * onePwd and twoPwd go to the request unchanged, and nothing in this contract compares
         * them.
         */
        fun resetPassword(
                phone: String?,
                code: String?,
                onePwd: String?,
                twoPwd: String?
        ): Observable<BaseJson<Any>>

        fun sendCode(
                phone: String?,
                option: String?
        ): Observable<BaseJson<Any>>
    }
}
