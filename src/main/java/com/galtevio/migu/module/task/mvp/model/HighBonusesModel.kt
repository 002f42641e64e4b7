/*
 * Fragment-scoped source for the high-bonus task tab. It fetches the newest task, the paged task
 * list and the user's own paged tasks, each through TaskService. SpeedinessModel calls the same
 * three endpoints, so a change to these service signatures affects both tabs.
 */
package com.galtevio.migu.module.task.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.task.mvp.contract.HighBonusesContract
import com.galtevio.migu.module.task.mvp.model.api.TaskService
import com.galtevio.migu.module.task.mvp.model.entity.NewestTask
import com.galtevio.migu.module.task.mvp.model.entity.TaskList

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class HighBonusesModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        HighBonusesContract.Model {

    /**
     * taskType is the only value that tells this call apart from
     * SpeedinessModel.getFastNewestTask, which reaches the same getNewestTask endpoint.
     */
    override fun getHighNewestTask(taskType: Int): Observable<BaseJson<NewestTask>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .getNewestTask(taskType)
    }

    /**
     * page, taskType and type are forwarded in this order with no bounds check, so a page past the
     * end yields whatever the server returns.
     */
    override fun getHighTaskList(
        page: Int,
        taskType: Int,
        type: Int
    ): Observable<PageJson<TaskList>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .getHighTaskList(page, taskType, type)
    }

    /**
     * This method sends no taskType, unlike getHighTaskList; only page and type reach
     * getHighMyTask.
     */
    override fun getHighMyTask(page: Int, type: Int): Observable<PageJson<TaskList>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .getHighMyTask(page, type)
    }

}
