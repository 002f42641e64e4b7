/*
 * Declares two Retrofit GET endpoints, relative to the client's base URL, each returning an RxJava
 * Observable of a BaseJson envelope around splash-ad or system-config data.
 */
package com.galtevio.migu.common.api

import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.SplashAd
import com.galtevio.migu.common.entity.SystemConfig

import io.reactivex.Observable

import retrofit2.http.GET

interface CommonService {
    @GET("app/getStartImg")
    fun getSplashAd(): Observable<BaseJson<SplashAd>>

    @GET("mobile/getSystemConfig")
    fun getSystemConfig(): Observable<BaseJson<SystemConfig>>

}
