/*
 * Declares the splash screen's Model, which registers through oneKeyRegister and fetches the
 * system config and the splash ad. Its View receives the resulting LoginInfo, SystemConfig and
 * SplashAd payloads. All three register arguments are nullable strings.
 */
package com.galtevio.migu.module.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.SplashAd
import com.galtevio.migu.common.entity.SystemConfig
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo

import io.reactivex.Observable

interface SplashContract {

    interface Model : IModel {
        fun oneKeyRegister(device: String?, phone: String?, channel: String?): Observable<BaseJson<LoginInfo>>
        fun getSystemConfig(): Observable<BaseJson<SystemConfig>>
        fun getSplashAd(): Observable<BaseJson<SplashAd>>
    }

    interface View : IView {
        fun loginSuccess(data: LoginInfo)
        fun showSystemConfig(data: SystemConfig)
        fun getSplashAdSuccess(data: SplashAd)
    }
}
