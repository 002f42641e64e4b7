/*
 * Implements the lottery contract as thin forwarding. Each method gets HomeService from the
 * injected repository manager and returns that service's Observable, with the arguments unchanged.
 * No threading, caching or error handling happens here, so subscribers choose schedulers and
 * handle failures.
 */
package com.galtevio.migu.module.home.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.ConstantlyLotteryContract
import com.galtevio.migu.module.home.mvp.model.api.HomeService
import com.galtevio.migu.module.home.mvp.model.entity.LotteryData

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Scoped so that one instance is shared within its activity-scoped Dagger component.
 */
@ActivityScope
class ConstantlyLotteryModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ConstantlyLotteryContract.Model {

    override fun getLotteryData(uid: String): Observable<BaseJson<LotteryData>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getLotteryData(uid)
    }

    override fun bet(uid: String, betInfo: String): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).bet(uid, betInfo)
    }

    /**
     * The type Int and the money string go to HomeService.convertibility in the same order, with
     * no check on either.
     */
    override fun convertibility(uid: String, type: Int, money: String): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).convertibility(uid, type, money)
    }
}
