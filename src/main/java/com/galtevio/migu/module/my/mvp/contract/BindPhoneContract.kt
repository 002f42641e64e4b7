package com.galtevio.migu.module.my.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson

import io.reactivex.Observable

/**
 * @Title: BindPhoneContract
 * @Description: 绑定手机号 contract
 */
interface BindPhoneContract {
    /**
     * bindPhone sends the phone again with the code, plus a password entered twice.
     */
    interface Model : IModel {
        /**
         * 获取验证码
         * phone 手机号
         * option 操作场景
         */
        fun sendCode(phone: String, option: String): Observable<BaseJson<Any>>

        /**
         * 申请绑定手机号
         * phone 手机号
         * code 验证码
         * onePwd 密码
         * twoPwd 确认密码
         */
        fun bindPhone(phone: String, code: String, onePwd: String, twoPwd: String): Observable<BaseJson<Any>>

    }

    /**
     * Success-only callbacks, one for each Model request.
     */
    interface View : IView {
        // 发送验证码成功
        fun sendCodeSuccess()

        // 绑定手机号成功
        fun bindPhoneSuccess()
    }
}
