/*
 * Contract for the "my" screen. The Model loads MyInfo and performs sign-in, both as Observables
 * of BaseJson, and the View shows the info and reports sign-in success.
 */
package com.galtevio.migu.module.my.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.my.mvp.model.entity.MyInfo

import io.reactivex.Observable

interface MyContract {
    interface Model : IModel {
        fun getMyInfo(): Observable<BaseJson<MyInfo>>

        /**
         * Sign-in returns no typed payload, only BaseJson<Any>.
         */
        fun signIn(): Observable<BaseJson<Any>>

    }

    /**
     * complete() takes no isRefresh flag, unlike the paged contracts.
     */
    interface View : IView {
        // 显示我的界面数据
        fun showMyInfo(data: MyInfo)

        // 签到成功
        fun signInSuccess()


        // 控制刷新
        fun complete()

    }
}
