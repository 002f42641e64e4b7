/*
 * Fragment-scoped model giving the recommended task data: it looks up RecommendService through the
 * repository manager inherited from BaseModel and passes back the service's Observable.
 */
package com.galtevio.migu.module.recommend.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.recommend.mvp.contract.RecommendTaskContract
import com.galtevio.migu.module.recommend.mvp.model.api.RecommendService
import com.galtevio.migu.module.recommend.mvp.model.entity.RecommendTask
import io.reactivex.Observable
import javax.inject.Inject

/**
 * 使用@FragmentScope来标明[RecommendTaskModel]是Fragment级别的, Dagger会为其提供局部singleton实例
 */
@FragmentScope
class RecommendTaskModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager)
        , RecommendTaskContract.Model {


    /**
     * Each call returns a cold Observable; every subscription issues its own request, and no
     * caching or scheduling is applied here.
     */
    override fun getRecommendTaskList(): Observable<BaseJson<RecommendTask>> = mRepositoryManager
            .obtainRetrofitService(RecommendService::class.java).getRecommendTaskList()




}
