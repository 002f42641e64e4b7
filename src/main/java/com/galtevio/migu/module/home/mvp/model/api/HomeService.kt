/*
 * Declares the HTTP endpoints of the home module, and Retrofit builds an implementation of them
 * from the annotations, with each path taken relative to its base URL. Calls marked FormUrlEncoded
 * send their Field arguments as a POST body, while the GET calls put their Query arguments in the
 * URL. A null argument of either kind is left out rather than sent as an empty value. Every method
 * returns an RxJava Observable, so a request starts only when it is subscribed. Most replies come
 * wrapped in BaseJson, but the paged article list comes in PageJson.
 */
package com.galtevio.migu.module.home.mvp.model.api

import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.home.mvp.model.entity.EverydayChallenge
import com.galtevio.migu.module.home.mvp.model.entity.GuidePopup
import com.galtevio.migu.module.home.mvp.model.entity.Home
import com.galtevio.migu.module.home.mvp.model.entity.HomeArticleDeposit
import com.galtevio.migu.module.home.mvp.model.entity.InviteFriends
import com.galtevio.migu.module.home.mvp.model.entity.LotteryCountdown
import com.galtevio.migu.module.home.mvp.model.entity.LotteryData
import com.galtevio.migu.module.home.mvp.model.entity.NewPersonTask
import com.galtevio.migu.module.home.mvp.model.entity.SignInInfo
import com.galtevio.migu.module.home.mvp.model.entity.WithdrawInfo
import com.galtevio.migu.module.my.mvp.model.entity.TryPlayRedPacket
import com.galtevio.migu.wxapi.ShareInfo

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The lottery calls put a fixed action query inside the path string, so Retrofit adds uid,
 * BetInfo, cmd or exchangenum after it with an ampersand. For example, bet with uid 5 and betInfo
 * x requests lottery/?action=inBet&uid=5&BetInfo=x. Retrofit URL-encodes query values, so a
 * betInfo holding & or = still reaches the server as one parameter. The path member/withdraw is
 * shared by getWithdrawInfo and withdrawCommon, which differ only in using GET or POST. Int
 * parameters such as type, cmd and page are always sent, because they cannot be null.
 */
interface HomeService {

    /**
     * 获取首页信息
     *
     * @return Home
     */
    @GET("home/getHomeInfo")
    fun getHomeIndex(): Observable<BaseJson<Home>>

    /**
     * 获取签到信息
     *
     * @return SignInInfo
     */
    @GET("Mobile/userSignInfo")
    fun getSignInInfo(): Observable<BaseJson<SignInInfo>>

    /**
     * 签到
     */
    @GET("Mobile/userSign")
    fun signIn(): Observable<BaseJson<Any>>

    /**
     * 首页弹窗
     */
    @FormUrlEncoded
    @POST("app/getIndexPopup")
    fun getGuidePopup(@Field("type") type: Int): Observable<BaseJson<GuidePopup>>

    /**
     * 体验赚钱列表
     */
    @GET("task/recommendTask")
    fun getTryPlayRedPacketList(): Observable<BaseJson<TryPlayRedPacket>>

    /**
     * 提现信息
     */
    @GET("member/withdraw")
    fun getWithdrawInfo(): Observable<BaseJson<WithdrawInfo>>

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("member/withdraw")
    fun withdrawCommon(@Field("money")money: String?,
                       @Field("type")type: Int,
                       @Field("real_name")real_name: String?,
                       @Field("account_no")account_no: String?,
                       @Field("id_number")id_number: String?,
                       @Field("pwd")pwd: String?): Observable<BaseJson<Any>>

    /**
     * 绑定提现微信号
     */
    @FormUrlEncoded
    @POST("member/bindWx")
    fun bindWechat(@Field("code")code: String?): Observable<BaseJson<Any>>

    /**
     * 领取签到礼包
     */
    @GET("Mobile/getSignGift")
    fun getGiftPacks(): Observable<BaseJson<Any>>

    /**
     * 获取分享内容
     */
    @GET("Combination/getInviteInfo")
    fun getShareInfo(): Observable<BaseJson<ShareInfo>>

    /**
     * 获取邀请好友信息
     */
    @GET("Combination/getInviteFriend")
    fun getInviteFriends(): Observable<BaseJson<InviteFriends>>

    /**
     *  新手任务
     */
    @GET("member/getNewTask")
    fun getNewPersonList(): Observable<BaseJson<List<NewPersonTask>>>

    /**
     *  领取新手大礼包
     */
    @GET("member/doNewReward")
    fun receiveNewPersonRedPacket(): Observable<BaseJson<Any>>

    /**
     *  获取首页每日挑战数据
     */
    @GET("member/dailyChallenges")
    fun getEverydayChallengeTask(): Observable<BaseJson<EverydayChallenge>>

    /**
     * 查看是否达到兑换标准
     */
    @GET("lottery/?action=Login")
    fun getLotteryData(@Query("uid")uid: String?): Observable<BaseJson<LotteryData>>

    /**
     * 查看下一场投注时间
     */
    @GET("lottery/?action=time")
    fun getLotteryCountdown(): Observable<BaseJson<LotteryCountdown>>

    /**
     * 投注
     */
    @GET("lottery/?action=inBet")
    fun bet(@Query("uid")uid: String?, @Query("BetInfo")betInfo: String?): Observable<BaseJson<Any>>

    /**
     * 兌換
     */
    @GET("lottery/?action=exchange")
    fun convertibility(@Query("uid")uid: String?,
                       @Query("cmd")cmd: Int,
                       @Query("exchangenum")exchangenum: String?): Observable<BaseJson<Any>>

    /**
     * 首页提现存钱数据
     */
    @FormUrlEncoded
    @POST("article/articleList")
    fun getHomeWithdrawDeposit(@Field("page") page: Int): Observable<PageJson<HomeArticleDeposit>>

    /**
     *  達標領取
     */
    @FormUrlEncoded
    @POST("member/dailyChallengesReceive")
    fun getChallengeAward(@Field("id") id: String?): Observable<BaseJson<Any>>
}
