/*
 * Fragment-scoped model that supplies the recommendation list by asking the repository manager for
 * a RecommendService and returning its request unchanged.
 */
package com.galtevio.migu.module.recommend.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.recommend.mvp.contract.RecommendContract
import com.galtevio.migu.module.recommend.mvp.model.api.RecommendService
import com.galtevio.migu.module.recommend.mvp.model.entity.RecommendList
import io.reactivex.Observable
import javax.inject.Inject

/**
 * 使用@FragmentScope来标明[RecommendModel]是Fragment级别的, Dagger会为其提供局部singleton实例
 */
@FragmentScope
class RecommendModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager)
        , RecommendContract.Model {


    /**
     * Nothing is fetched here; Retrofit's Observable sends the GET only when subscribed, so
     * threading and error handling fall to the subscriber.
     */
    override fun getRecmmendList(): Observable<BaseJson<MutableList<RecommendList>>>  = mRepositoryManager.obtainRetrofitService(RecommendService::class.java).getRecommendList()

}
