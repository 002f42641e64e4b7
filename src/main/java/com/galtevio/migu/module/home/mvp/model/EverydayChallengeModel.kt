/*
 * Implements the daily challenge contract by forwarding each call to HomeService, obtained from
 * the repository manager, and returning the Observable as is. The award claim passes its id
 * straight through. Both methods look up the service on every call rather than holding it in a
 * field.
 */
package com.galtevio.migu.module.home.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.EverydayChallengeContract
import com.galtevio.migu.module.home.mvp.model.api.HomeService
import com.galtevio.migu.module.home.mvp.model.entity.EverydayChallenge

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class EverydayChallengeModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), EverydayChallengeContract.Model {
    override fun getChallengeAward(id: String): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getChallengeAward(id)
    }

    override fun getEverydayChallengeTask(): Observable<BaseJson<EverydayChallenge>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getEverydayChallengeTask()
    }
}
