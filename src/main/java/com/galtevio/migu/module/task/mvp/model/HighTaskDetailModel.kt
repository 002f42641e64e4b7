/*
 * Activity-scoped source for the high-bonus task detail screen. It loads one task's detail by task
 * number and forwards claim requests for that task. Every call fetches the TaskService proxy from
 * the repository manager and returns the service Observable unchanged, with no caching or state
 * between calls.
 */
package com.galtevio.migu.module.task.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.contract.HighTaskDetailContract
import com.galtevio.migu.module.task.mvp.model.api.TaskService
import com.galtevio.migu.module.task.mvp.model.entity.HighTaskDetail

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class HighTaskDetailModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        HighTaskDetailContract.Model {

    /**
     * The same kind of taskNo string identifies the task in receiveTask and receiveReward below.
     */
    override fun getTaskDetail(taskNo: String): Observable<BaseJson<HighTaskDetail>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .getTaskDetail(taskNo)
    }

    /**
     * Shares receiveTask and receiveReward with FastTaskDetailModel. taskNo is sent unchanged.
     */
    override fun receiveTask(taskNo: String): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .receiveTask(taskNo)
    }

    /**
     * The payload type is Any, so no reward data is decoded here.
     */
    override fun receiveReward(taskNo: String): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .receiveReward(taskNo)
    }
}
