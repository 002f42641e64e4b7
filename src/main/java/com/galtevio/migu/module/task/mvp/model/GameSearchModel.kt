/*
 * Activity-scoped source for the game search screen. One call fetches hot search suggestions as
 * plain strings, and the other runs a search by app name. Both go straight to TaskService through
 * the repository manager and keep no state.
 */
package com.galtevio.migu.module.task.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.contract.GameSearchContract
import com.galtevio.migu.module.task.mvp.model.api.TaskService
import com.galtevio.migu.module.task.mvp.model.entity.GameSearch

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class GameSearchModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    GameSearchContract.Model {


    /**
     * Takes no arguments; the payload is a list of strings, and an empty list is passed through
     * with no fallback.
     */
    override fun getHotRecommend(): Observable<BaseJson<List<String>>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .getHotRecommend()
    }

    /**
     * appName is forwarded as is. No trimming or length check happens here.
     */
    override fun gameSearch(appName: String): Observable<BaseJson<GameSearch>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .gameSearch(appName)
    }
}
