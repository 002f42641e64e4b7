/*
 * Fragment-scoped source for the fast task tab. Its three methods call the same TaskService
 * endpoints as HighBonusesModel (getNewestTask, getHighTaskList and getHighMyTask), so the two
 * tabs differ only in the argument values their callers pass.
 */
package com.galtevio.migu.module.task.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.task.mvp.contract.SpeedinessContract
import com.galtevio.migu.module.task.mvp.model.api.TaskService
import com.galtevio.migu.module.task.mvp.model.entity.NewestTask
import com.galtevio.migu.module.task.mvp.model.entity.TaskList

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class SpeedinessModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        SpeedinessContract.Model {

    /**
     * The parameter is named type here but fills the same slot that HighBonusesModel passes as
     * taskType.
     */
    override fun getFastNewestTask(type: Int): Observable<BaseJson<NewestTask>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .getNewestTask(type)
    }

    override fun getFastTaskList(
        page: Int,
        taskType: Int,
        type: Int
    ): Observable<PageJson<TaskList>> {
        // Despite the fast-task method name, this reaches getHighTaskList, so the fast and high
        // lists share one endpoint.
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .getHighTaskList(page, taskType, type)
    }

    /**
     * The same getHighMyTask call as in HighBonusesModel; page and type alone select the results.
     */
    override fun getFastMyTask(page: Int, type: Int): Observable<PageJson<TaskList>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .getHighMyTask(page, type)
    }

}
