/*
 * Declares a Retrofit call that form-posts to article/articleList and emits a paged Article list
 * as an Observable.
 */
package com.galtevio.migu.module.task.mvp.model.api

import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.task.mvp.model.entity.Article

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 *  文章
 */
interface ArticleService {

    /**
     * The taskType argument is sent under the form field categoryId, not taskType.
     */
    @FormUrlEncoded
    @POST("article/articleList")
    fun getArticleList(@Field("page") page: Int, @Field("categoryId") taskType: Int, @Field("type") type: String): Observable<PageJson<Article>>

}
