package com.galtevio.migu.module.my.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson

import io.reactivex.Observable

/**
 * @Title: AmendPasswordContract
 * @Description: 修改密码 contract
 */
interface AmendPasswordContract {
    /**
     * amendPassword takes no phone, only the SMS code and the password entered twice.
     */
    interface Model : IModel {
        /**
         * 获取验证码
         * phone 手机号
         * option 操作场景
         */
        fun sendCode(phone: String, option: String): Observable<BaseJson<Any>>

        /**
         * 申请修改密码
         * code 短信验证码
         * onePwd 密码
         * twoPwd 确认密码
         */
        fun amendPassword(code: String, onePwd: String, twoPwd: String): Observable<BaseJson<Any>>

    }

    /**
     * Only success callbacks are declared; this contract gives the view no failure callback.
     */
    interface View : IView {
        // 发送验证码成功
        fun sendCodeSuccess()

        // 修改密码成功
        fun amendPasswordSuccess()
    }
}
