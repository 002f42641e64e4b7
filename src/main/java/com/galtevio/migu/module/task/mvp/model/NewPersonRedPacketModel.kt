/*
 * Activity-scoped source for the new-user red packet screen. One call loads the packet details and
 * two send claims, one with no argument and one keyed by a reward id. All three go straight to
 * TaskService via the repository manager and return its Observable, and nothing is cached between
 * them.
 */
package com.galtevio.migu.module.task.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.contract.NewPersonRedPacketContract
import com.galtevio.migu.module.task.mvp.model.api.TaskService
import com.galtevio.migu.module.task.mvp.model.entity.NewPersonRedPacket

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class NewPersonRedPacketModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        NewPersonRedPacketContract.Model {

    override fun getNewPersonRedPacket(): Observable<BaseJson<NewPersonRedPacket>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .getNewPersonRedPacket()
    }

    /**
     * Unlike getRedPacket, this claim sends no identifier, so the request carries nothing that
     * picks which award is meant.
     */
    override fun getRedPacketAward(): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .getRedPacketAward()
    }

    /**
     * rewardId is forwarded unchanged; both claim calls return an Any payload, so only the wrapper
     * is typed.
     */
    override fun getRedPacket(rewardId: String): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .getRedPacket(rewardId)
    }

}
