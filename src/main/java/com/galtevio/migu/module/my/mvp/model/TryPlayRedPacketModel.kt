/*
 * Supplies the try-play red packet screen with its list and a guide popup, both requested from the
 * home module's HomeService rather than MyService. Each call gets the service from the repository
 * manager and returns the Observable unchanged.
 */
package com.galtevio.migu.module.my.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.model.api.HomeService
import com.galtevio.migu.module.home.mvp.model.entity.GuidePopup
import com.galtevio.migu.module.my.mvp.contract.TryPlayRedPacketContract
import com.galtevio.migu.module.my.mvp.model.entity.TryPlayRedPacket

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class TryPlayRedPacketModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), TryPlayRedPacketContract.Model{

    override fun getTryPlayRedPacketList(): Observable<BaseJson<TryPlayRedPacket>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getTryPlayRedPacketList()
    }

    /**
     * The type Int picks which popup to fetch and is forwarded as given; this model attaches no
     * meaning to its values.
     */
    override fun getGuidePopup(type: Int): Observable<BaseJson<GuidePopup>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getGuidePopup(type)
    }

}
