/*
 * Implements the main contract by forwarding the guide popup, red packet claim and lottery
 * countdown requests to HomeService, obtained from the repository manager on every call. Each
 * Observable is returned unmodified.
 */
package com.galtevio.migu.module.home.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.MainContract
import com.galtevio.migu.module.home.mvp.model.api.HomeService
import com.galtevio.migu.module.home.mvp.model.entity.GuidePopup
import com.galtevio.migu.module.home.mvp.model.entity.LotteryCountdown

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class MainModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), MainContract.Model {

    /**
     * The type Int is forwarded as is; nothing here limits it to particular values.
     */
    override fun getGuidePopup(type: Int): Observable<BaseJson<GuidePopup>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getGuidePopup(type)
    }

    override fun receiveNewPersonRedPacket(): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).receiveNewPersonRedPacket()
    }

    /**
     * Takes no parameters, so the countdown is fetched without any user argument.
     */
    override fun getLotteryCountdown(): Observable<BaseJson<LotteryCountdown>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getLotteryCountdown()
    }
}
