/*
 * Network access for the fast task detail screen. Each call fetches the TaskService Retrofit proxy
 * from the repository manager and returns its Observable. The three calls are independent and the
 * class keeps no state between them, so any order the screen needs must be kept by its caller.
 */
package com.galtevio.migu.module.task.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.contract.FastTaskDetailContract
import com.galtevio.migu.module.task.mvp.model.api.TaskService
import com.galtevio.migu.module.task.mvp.model.entity.FastTaskDetail

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Activity-scoped model for the fast task detail screen. Each method returns the service
 * Observable unchanged, and arguments pass through as given.
 */
@ActivityScope
class FastTaskDetailModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        FastTaskDetailContract.Model {

    /**
     * Both values are Strings, so useTime arrives already formatted; no parsing or validation
     * happens here.
     */
    override fun getFastTaskDetail(
        taskNo: String,
        useTime: String
    ): Observable<BaseJson<FastTaskDetail>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .getFastTaskDetail(taskNo, useTime)
    }

    /**
     * The result payload is typed Any, so callers can rely only on the BaseJson wrapper, not on
     * the data inside.
     */
    override fun receiveTask(taskNo: String): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .receiveTask(taskNo)
    }

    /**
     * This is the same TaskService endpoint that HighTaskDetailModel.receiveReward uses, so a
     * change to its signature affects both screens.
     */
    override fun receiveReward(taskNo: String): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .receiveReward(taskNo)
    }

}
