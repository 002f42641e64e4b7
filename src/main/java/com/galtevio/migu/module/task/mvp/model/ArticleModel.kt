/*
 * Fragment-scoped data source for the article list. It asks the repository manager for the
 * ArticleService Retrofit proxy and returns that service's paged Observable unchanged, so paging
 * and filtering are left to the server and the caller.
 */
package com.galtevio.migu.module.task.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.task.mvp.contract.ArticleContract
import com.galtevio.migu.module.task.mvp.model.api.ArticleService
import com.galtevio.migu.module.task.mvp.model.entity.Article

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class ArticleModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        ArticleContract.Model {

    /**
     * page, taskType and type go to the service in that order; type is a String here, unlike the
     * Int type in the task list models.
     */
    override fun getArticleList(
        page: Int,
        taskType: Int,
        type: String
    ): Observable<PageJson<Article>> {
        return mRepositoryManager.obtainRetrofitService(ArticleService::class.java)
            .getArticleList(page, taskType, type)
    }
}
