/*
 * Retrofit endpoints for the user profile area: personal info, gold coins and their conversion to
 * money, withdrawal, coin and task records, feedback, and the mail list. Retrofit builds the
 * implementation, and each method returns an RxJava Observable that sends its HTTP request when
 * subscribed. Single results come wrapped in BaseJson and paged lists in PageJson. Each paged call
 * posts a form field named page, so the caller chooses which page to load.
 */
package com.galtevio.migu.module.my.mvp.model.api

import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.my.mvp.model.entity.ExchangeRecord
import com.galtevio.migu.module.my.mvp.model.entity.FeedBackContactWay
import com.galtevio.migu.module.my.mvp.model.entity.GoldCoinInfo
import com.galtevio.migu.module.my.mvp.model.entity.MessageList
import com.galtevio.migu.module.my.mvp.model.entity.MyInfo
import com.galtevio.migu.module.my.mvp.model.entity.PersonageData
import com.galtevio.migu.module.my.mvp.model.entity.ReadEarnings
import com.galtevio.migu.module.my.mvp.model.entity.TaskRecord
import com.galtevio.migu.module.my.mvp.model.entity.UploadAvatar

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Relative paths resolve against the base URL of the Retrofit instance that creates this
 * interface. The uploadAvatar part name embeds quotes so the Content-Disposition header becomes
 * form-data; name="file";filename="avatar.jpeg", which sends a file name that a plain part name
 * would not add. The media type comes from the RequestBody passed in. member/doFeedback serves two
 * calls: a GET that reads contact details and a form POST that submits content and mobile.
 */
interface MyService {

    /**
     * 获取个人信息
     */
    @GET("member/getMemberInfo")
    fun getPersonageInfo(): Observable<BaseJson<PersonageData>>

    /**
     * 获取用户金币信息
     */
    @GET("user_gold/getGoldCoinInfo")
    fun getUserGoldCoinInfo(): Observable<BaseJson<GoldCoinInfo>>

    /**
     * 上传图片
     */
    @Multipart
    @POST("member/uploadImg")
    fun uploadAvatar(@Part("file\";filename=\"avatar.jpeg") body: RequestBody): Observable<BaseJson<UploadAvatar>>

    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST("member/updateMemberInfo")
    fun updatePersonageInfo(@Field("head_img") head_img: String,
                            @Field("nickname") nickname: String,
                            @Field("sex") sex: Int,
                            @Field("birthday_time") birthday_time: String,
                            @Field("occupation") occupation: Int): Observable<BaseJson<Any>>

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("common/changepassword")
    fun amendPassword(@Field("code") code: String,
                      @Field("first_pwd") onePwd: String,
                      @Field("second_pwd") twoPhone: String): Observable<BaseJson<Any>>


    /**
     * 转化金币
     */
    @GET("user_gold/coinToMoney")
    fun conversionGoldCoin(): Observable<BaseJson<Any>>

    /**
     * 提现记录
     */
    @FormUrlEncoded
    @POST("member/getWithdrawRecord")
    fun getExchangeRecord(@Field("page") page: Int): Observable<PageJson<ExchangeRecord>>

    /**
     * 金币记录
     */
    @FormUrlEncoded
    @POST("user_gold/goldCoinLog")
    fun getReadEarningsList(@Field("page") page: Int): Observable<PageJson<ReadEarnings>>

    /**
     * 获取获取活动信息数据
     */
    @GET("member/getActivityInfo")
    fun getMyInfo(): Observable<BaseJson<MyInfo>>

    /**
     * 任务记录
     */
    @FormUrlEncoded
    @POST("member/getTaskRecord")
    fun getTaskRecord(@Field("page") page: Int): Observable<PageJson<TaskRecord>>

    /**
     * 获取联系方式
     */
    @GET("member/doFeedback")
    fun getFeedBackContactWay(): Observable<BaseJson<FeedBackContactWay>>

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("member/doFeedback")
    fun commitFeedBack(@Field("content") code: String,
                       @Field("mobile") onePwd: String): Observable<BaseJson<Any>>

    /**
     * 邮件列表
     */
    @FormUrlEncoded
    @POST("Mobile/getEMail")
    fun getMessageList(@Field("page") page: Int): Observable<PageJson<MessageList>>
}
