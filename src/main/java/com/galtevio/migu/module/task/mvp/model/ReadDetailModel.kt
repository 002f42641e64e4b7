/*
 * Activity-scoped source for a reading task's detail screen. It loads the detail by task number
 * and requests the reading reward for that task number. Both calls take TaskService from the
 * repository manager and return its Observable as is.
 */
package com.galtevio.migu.module.task.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.contract.ReadDetailContract
import com.galtevio.migu.module.task.mvp.model.api.TaskService
import com.galtevio.migu.module.task.mvp.model.entity.ReadTaskDetail

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class ReadDetailModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    ReadDetailContract.Model {

    override fun getReadTaskDetail(taskNo: String): Observable<BaseJson<ReadTaskDetail>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
                .getReadTaskDetail(taskNo)
    }

    /**
     * The reward payload is typed Any, so nothing about the award is decoded here; taskNo is sent
     * unchanged.
     */
    override fun getReadTaskAward(taskNo: String): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .getReadTaskAward(taskNo)
    }

}
