/*
 * Fragment-scoped source for the reading task list, returning TaskService's paged ReadTask
 * Observable one page at a time.
 */
package com.galtevio.migu.module.task.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.task.mvp.contract.ReadContract
import com.galtevio.migu.module.task.mvp.model.api.TaskService
import com.galtevio.migu.module.task.mvp.model.entity.ReadTask

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class ReadModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        ReadContract.Model {

    /**
     * Only the page number is sent; no task type or filter is passed, unlike the high-bonus and
     * fast task lists.
     */
    override fun getReadTaskList(page: Int): Observable<PageJson<ReadTask>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
                .getReadTaskList(page)
    }

}
