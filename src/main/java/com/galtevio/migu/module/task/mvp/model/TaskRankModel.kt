/*
 * Activity-scoped source for a task's ranking, fetched through TaskService by task number and task
 * detail id.
 */
package com.galtevio.migu.module.task.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.contract.TaskRankContract
import com.galtevio.migu.module.task.mvp.model.api.TaskService
import com.galtevio.migu.module.task.mvp.model.entity.TaskRank

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class TaskRankModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        TaskRankContract.Model {

    /**
     * Both ids are forwarded in this order with their snake_case names kept; swapping task_no and
     * task_detail_id would still compile, since both are Strings.
     */
    override fun getTaskRank(
        task_no: String,
        task_detail_id: String
    ): Observable<BaseJson<TaskRank>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
                .getTaskRank(task_no, task_detail_id)
    }

}
