/*
 * Retrofit interface for the user endpoints: each method sends a form-encoded POST to a path
 * relative to the Retrofit base URL and returns a cold RxJava Observable of the BaseJson response.
 * The Kotlin parameter names carry no meaning on the wire; the @Field names are what the server
 * receives.
 */
package com.galtevio.migu.module.user.mvp.model.api

import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * @Description: 存放用户模块的接口
 */
interface UserService {
    @FormUrlEncoded
    @POST("common/sendSms")
    fun sendCode(
            @Field("mobile") phone: String?,
            @Field("option") option: String?
    ): Observable<BaseJson<Any>>

    /**
     * Boolean fields such as is_oaid are sent as the text true or false by Retrofit's default
     * string conversion.
     */
    @FormUrlEncoded
    @POST("common/loginSms")
    fun smsLogin(
            @Field("mobile") phone: String?,
            @Field("verify_code") verify_code: String?,
            @Field("device_no") device_no: String?,
            @Field("in_channel") in_channel: String?,
            @Field("is_oaid") is_oaid: Boolean?,
            @Field("android_id") android_id: String?
    ): Observable<BaseJson<LoginInfo>>

    @FormUrlEncoded
    @POST("common/bindMobile")
    fun bindPhone(
            @Field("mobile") phone: String?,
            @Field("code") code: String?,
            @Field("first_pwd") onePwd: String?,
            @Field("second_pwd") twoPhone: String?
    ): Observable<BaseJson<Any>>

    /**
     * Uses the same four field names as bindPhone but posts to common/forgetPassword.
     */
    @FormUrlEncoded
    @POST("common/forgetPassword")
    fun resetPassword(
            @Field("mobile") phone: String?,
            @Field("code") code: String?,
            @Field("first_pwd") onePwd: String?,
            @Field("second_pwd") twoPhone: String?
    ): Observable<BaseJson<Any>>

    @FormUrlEncoded
    @POST("common/quickReg")
    fun oneKeyRegister(
            @Field("device_no") device_no: String?,
            @Field("mobile") phone: String?,
            @Field("in_channel") in_channel: String?
    ): Observable<BaseJson<LoginInfo>>


    @FormUrlEncoded
    @POST("common/login")
    fun login(
            @Field("mobile") phone: String?,
            @Field("password") password: String?,
            @Field("device_no") device_no: String?,
            @Field("is_oaid") is_oaid: Boolean?,
            @Field("android_id") android_id: String?
    ): Observable<BaseJson<LoginInfo>>
}
