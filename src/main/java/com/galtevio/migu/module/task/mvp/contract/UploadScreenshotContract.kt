/*
 * Pairs a model that fetches a screenshot example, uploads a screenshot and commits a submission
 * with a view that shows the example and confirms the upload and the commit separately.
 */
package com.galtevio.migu.module.task.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.model.entity.ScreenshotExample

import io.reactivex.Observable

import okhttp3.RequestBody

interface UploadScreenshotContract {
    interface Model : IModel {
        /**
         * The example is looked up by detailId, the same id later passed to commitScreenshot.
         */
        fun getScreenshotExample(detailId: String): Observable<BaseJson<ScreenshotExample>>
        /**
         * Takes a ready-built OkHttp RequestBody, so the caller builds the upload content before
         * this call.
         */
        fun uploadScreenshot(body: RequestBody): Observable<BaseJson<Any>>
        /**
         * Sends detailId with an account String; the reply holds no typed data.
         */
        fun commitScreenshot(detailId: String, account: String): Observable<BaseJson<Any>>
    }

    interface View : IView {
        fun complete()
        fun showScreenshotExample(data: ScreenshotExample)
        /**
         * The upload and the commit each have their own success callback with no payload.
         */
        fun uploadScreenshotSuccess()
        fun commitScreenshotSuccess()
    }
}
