/*
 * Fetches a screenshot example for a task detail, uploads one compressed screenshot as a multipart
 * form, and commits a screenshot with an account, telling the view after each success. The upload
 * runs as one chain: Luban compresses the file on the io scheduler, and the result is wrapped as a
 * JPEG body in a form with the detail id and index, then sent through the model. The injected
 * Application serves only as Luban's context.
 */
package com.galtevio.migu.module.task.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.addFormDataStringPart
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.contract.UploadScreenshotContract
import com.galtevio.migu.module.task.mvp.model.entity.ScreenshotExample
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import top.zibin.luban.Luban
import java.io.File
import javax.inject.Inject

@ActivityScope
class UploadScreenshotPresenter @Inject constructor(model: UploadScreenshotContract.Model, view: UploadScreenshotContract.View)
    : BasePresenter<UploadScreenshotContract.Model, UploadScreenshotContract.View>(model, view) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }

    /**
     * Shows result.data, then calls complete(), and only on success.
     */
    fun getScreenshotExample(detailId: String) {
        mModel.getScreenshotExample(detailId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<ScreenshotExample>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<ScreenshotExample>) {
                        mRootView.showScreenshotExample(result.data)
                        mRootView.complete()
                    }
                })
    }

    fun uploadScreenshot(detailId: String?, imageIndex: String?, file: File) {
        // observeOn places the Luban compression and form building below it on the io scheduler
        // rather than on the caller's thread.
        Observable.just(file)
                .observeOn(Schedulers.io())
                .map {
                    // compress the image with Luban before uploading
                    Luban.with(application).load(it).get(it.path)
                }.flatMap {
                    // Luban's get(path) returns the compressed File, which becomes this body
                    // labelled image/jpeg.
                    val requestBody = RequestBody.create(MediaType.parse("image/jpeg"), it)

                    val builder = MultipartBody.Builder()
                    builder.setType(MultipartBody.FORM)
                    // detailId and imageIndex may be null and are passed as they are to the
                    // addFormDataStringPart extension.
                    builder.addFormDataStringPart("detail_id", detailId)
                    builder.addFormDataStringPart("index", imageIndex)
                    // The image goes under the part name file with the fixed filename
                    // head_image.png.
                    builder.addFormDataPart("file", "head_image.png", requestBody)

                    // The model's upload observable replaces the file in the chain, so the
                    // subscriber below receives the server response.
                    mModel.uploadScreenshot(builder.build())
                }
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<Any>) {
                        // The response body is not read, so any emitted result counts as success.
                        mRootView.uploadScreenshotSuccess()
                    }

                })
    }

    /**
     * Sends the detail id and account in one request. Nothing in this class ties the commit to an
     * earlier upload.
     */
    fun commitScreenshot(detailId: String, account: String) {
        mModel.commitScreenshot(detailId, account)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<Any>) {
                        mRootView.commitScreenshotSuccess()
                    }

                })
    }
}
