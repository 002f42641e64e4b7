/*
 * Activity-scoped source for submitting task screenshots. It loads an example screenshot for a
 * task detail id, uploads a prepared request body, and commits the submission with an account. The
 * three calls are independent and keep no state, so any order between upload and commit must be
 * kept by the caller.
 */
package com.galtevio.migu.module.task.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.contract.UploadScreenshotContract
import com.galtevio.migu.module.task.mvp.model.api.TaskService
import com.galtevio.migu.module.task.mvp.model.entity.ScreenshotExample

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.RequestBody

@ActivityScope
class UploadScreenshotModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        UploadScreenshotContract.Model {

    override fun getScreenshotExample(detailId: String): Observable<BaseJson<ScreenshotExample>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .getScreenshotExample(detailId)
    }

    /**
     * The caller builds the RequestBody and it is sent as is; this method adds no content type or
     * file handling.
     */
    override fun uploadScreenshot(body: RequestBody): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .uploadScreenshot(body)
    }

    /**
     * detailId and account go out in this order; no upload result is passed here, so nothing in
     * this class links the commit to the upload.
     */
    override fun commitScreenshot(detailId: String, account: String): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(TaskService::class.java)
            .commitScreenshot(detailId, account)
    }

}
