/*
 * Fragment-scoped source for the more-games list. It returns TaskService's paged MoreGame
 * Observable straight from the repository manager.
 */
package com.galtevio.migu.module.task.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.task.mvp.contract.MoreGameContract
import com.galtevio.migu.module.task.mvp.model.api.TaskService
import com.galtevio.migu.module.task.mvp.model.entity.MoreGame

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class MoreGameModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        MoreGameContract.Model {


    /**
     * No page argument is sent, so every call makes the same request.
     */
    override fun getMoreGameList(): Observable<PageJson<MoreGame>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .getMoreGameList()
    }
}
