/*
 * Fetches task records one page at a time by forwarding the page number to MyService and returning
 * the resulting PageJson Observable.
 */
package com.galtevio.migu.module.my.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.my.mvp.contract.TaskRecordContract
import com.galtevio.migu.module.my.mvp.model.api.MyService
import com.galtevio.migu.module.my.mvp.model.entity.TaskRecord

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class TaskRecordModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), TaskRecordContract.Model{
    /**
     * The page is passed through unchanged; no bounds check happens here.
     */
    override fun getTaskRecord(page: Int): Observable<PageJson<TaskRecord>> {
        return mRepositoryManager.obtainRetrofitService(MyService::class.java).getTaskRecord(page)
    }
}
