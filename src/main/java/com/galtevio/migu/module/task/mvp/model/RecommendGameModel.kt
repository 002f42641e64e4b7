/*
 * Fragment-scoped source for the recommended game screen. Its single call requests gold coins for
 * game play through TaskService and returns the service Observable unchanged.
 */
package com.galtevio.migu.module.task.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.contract.RecommendGameContract
import com.galtevio.migu.module.task.mvp.model.api.TaskService

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class RecommendGameModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        RecommendGameContract.Model {


    /**
     * All four values are forwarded in this order. The result is a plain
     * string-to-string map, not a typed entity.
     */
    override fun getGoldCoin(
        gameId: String,
        playTime: String,
        time: String,
        keyCode: String
    ): Observable<BaseJson<Map<String, String>>> {
        // Every argument is a String, so playTime and time must already be formatted by the
        // caller; no conversion happens here.
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
                .getGoldCoin(gameId, playTime, time, keyCode)
    }

}
