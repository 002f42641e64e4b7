/*
 * Retrofit interface declaring the two GET endpoints for the recommendation screen, each answered
 * as a BaseJson envelope.
 */
package com.galtevio.migu.module.recommend.mvp.model.api

import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.recommend.mvp.model.entity.RecommendList
import com.galtevio.migu.module.recommend.mvp.model.entity.RecommendTask
import io.reactivex.Observable
import retrofit2.http.GET

interface RecommendService {
    @GET("Home/getRecommendList")
    fun getRecommendList(): Observable<BaseJson<MutableList<RecommendList>>>

    /**
     * Unlike the list endpoint, this one wraps a single RecommendTask object.
     */
    @GET("task/getExquisiteTask")
    fun getRecommendTaskList():Observable<BaseJson<RecommendTask>>

}
