package com.galtevio.migu.module.task.mvp.model.api

import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.task.mvp.model.entity.FastTaskDetail
import com.galtevio.migu.module.task.mvp.model.entity.GameSearch
import com.galtevio.migu.module.task.mvp.model.entity.HighTaskDetail
import com.galtevio.migu.module.task.mvp.model.entity.MoreGame
import com.galtevio.migu.module.task.mvp.model.entity.NewPersonRedPacket
import com.galtevio.migu.module.task.mvp.model.entity.NewestTask
import com.galtevio.migu.module.task.mvp.model.entity.ReadTask
import com.galtevio.migu.module.task.mvp.model.entity.ReadTaskDetail
import com.galtevio.migu.module.task.mvp.model.entity.ScreenshotExample
import com.galtevio.migu.module.task.mvp.model.entity.TaskList
import com.galtevio.migu.module.task.mvp.model.entity.TaskRank

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 *  任务
 */
interface TaskService {

    /**
     * 提交审核
     */
    @FormUrlEncoded
    @POST("task/submitAudit")
    fun commitScreenshot(@Field("detail_id") detail_id: String, @Field("account") account: String): Observable<BaseJson<Any>>

    /**
     * 游戏搜索
     */
    @FormUrlEncoded
    @POST("article/findArticleName")
    fun gameSearch(@Field("name") name: String): Observable<BaseJson<GameSearch>>

    /**
     * 获取快速任务详情
     * @param taskNo 任务编号
     */
    @FormUrlEncoded
    @POST("task/getAppTaskInfo")
    fun getFastTaskDetail(@Field("taskNo") taskNo: String, @Field("exe_times") exe_times: String): Observable<BaseJson<FastTaskDetail>>

    /**
     * 获取领取金币
     */
    @FormUrlEncoded
    @POST("task/minigametaskreward")
    fun getGoldCoin(@Field("gameid") gameid: String, @Field("playtime") playtime: String, @Field("time") time: String, @Field("keycode") keycode: String): Observable<BaseJson<Map<String, String>>>

    /**
     * 高收益我的任务
     */
    @FormUrlEncoded
    @POST("task/getMyTask")
    fun getHighMyTask(@Field("page") page: Int, @Field("type") type: Int): Observable<PageJson<TaskList>>

    /**
     * 高收益列表
     */
    @FormUrlEncoded
    @POST("task/getTaskList")
    fun getHighTaskList(@Field("page") page: Int, @Field("categoryId") taskType: Int, @Field("type") type: Int): Observable<PageJson<TaskList>>

    /**
     * 热门推荐
     */
    @GET("task/getSearchRecommendTask")
    fun getHotRecommend(): Observable<BaseJson<List<String>>>

    /**
     * 更多游戏
     */
    @GET("task/minigameTaskList")
    fun getMoreGameList(): Observable<PageJson<MoreGame>>

    /**
     * 获取新人红包
     */
    @GET("task/getNewTaskList")
    fun getNewPersonRedPacket(): Observable<BaseJson<NewPersonRedPacket>>

    /**
     * 获取最新任务
     */
    @FormUrlEncoded
    @POST("task/getNewTask")
    fun getNewestTask(@Field("type") taskType: Int): Observable<BaseJson<NewestTask>>

    /**
     * 领取阅读任务奖励
     */
    @FormUrlEncoded
    @POST("task/readTaskReward")
    fun getReadTaskAward(@Field("task_no") task_no: String): Observable<BaseJson<Any>>

    /**
     * 获取阅读任务详情
     */
    @FormUrlEncoded
    @POST("task/readTaskInfo")
    fun getReadTaskDetail(@Field("task_no") task_no: String): Observable<BaseJson<ReadTaskDetail>>

    /**
     * 阅读任务列表
     */
    @FormUrlEncoded
    @POST("task/readTaskList")
    fun getReadTaskList(@Field("page") page: Int): Observable<PageJson<ReadTask>>

    /**
     * 领取红包
     */
    @FormUrlEncoded
    @POST("task/doReward")
    fun getRedPacket(@Field("reward_id") reward_id: String): Observable<BaseJson<Any>>

    /**
     * 兑换红包奖励
     */
    @GET("task/doRewardToMoney")
    fun getRedPacketAward(): Observable<BaseJson<Any>>

    /**
     * 获取截图示例
     */
    @FormUrlEncoded
    @POST("task/getexampleimg")
    fun getScreenshotExample(@Field("detail_id") detail_id: String): Observable<BaseJson<ScreenshotExample>>

    /**
     * 获取任务详情
     */
    @FormUrlEncoded
    @POST("task/getTaskInfo")
    fun getTaskDetail(@Field("taskNo") taskNo: String): Observable<BaseJson<HighTaskDetail>>

    /**
     * 查看排行榜
     */
    @FormUrlEncoded
    @POST("task/getRankingList")
    fun getTaskRank(@Field("task_no") task_no: String, @Field("task_detail_id") task_detail_id: String): Observable<BaseJson<TaskRank>>

    /**
     * 领取奖励
     * @param taskNo 任务编号
     */
    @FormUrlEncoded
    @POST("task/receiveReward")
    fun receiveReward(@Field("taskNo") taskNo: String): Observable<BaseJson<Any>>

    /**
     * 高收益领取
     */
    @FormUrlEncoded
    @POST("task/receiveTask")
    fun receiveTask(@Field("taskNo") taskNo: String): Observable<BaseJson<Any>>

    /**
     * 上传截图
     */
    @POST("task/uploadscreenshot")
    fun uploadScreenshot(@Body body: RequestBody): Observable<BaseJson<Any>>
}
