/*
 * Reads, updates and uploads the personal profile shown by an activity. Profile reads and updates
 * go straight to the model and report back to the view, with failures sent to the injected error
 * handler. An avatar upload first compresses the chosen file with Luban on the IO scheduler, using
 * the injected Application. It then sends the result as a JPEG request body and hands the server's
 * reply to the view. Each method starts its own request and keeps no state between calls.
 */
package com.galtevio.migu.module.my.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.my.mvp.contract.PersonalDataContract
import com.galtevio.migu.module.my.mvp.model.entity.PersonageData
import com.galtevio.migu.module.my.mvp.model.entity.UploadAvatar

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import okhttp3.MediaType
import okhttp3.RequestBody

import top.zibin.luban.Luban

@ActivityScope
class PersonalDataPresenter @Inject constructor(model: PersonalDataContract.Model, rootView: PersonalDataContract.View)
    : BasePresenter<PersonalDataContract.Model, PersonalDataContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }

    /**
     * 获取个人资料
     */
    fun getPersonageInfo() {
        mModel.getPersonageInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<PersonageData>>(mErrorHandler) {
                    override fun onNext(data: BaseJson<PersonageData>) {
                        // data.data is forwarded without a null check.
                        mRootView.showPresonageInfo(data.data)
                    }
                })
    }

    /**
     * 更新个人资料
     */
    fun updatePersonageInfo(avatar: String, nickname: String, sex: Int, birthday: String, profession: Int) {
        // The fields reach the model as given. safeSubscribe routes exceptions thrown inside
        // onNext to the error path.
        mModel.updatePersonageInfo(avatar, nickname, sex, birthday, profession)
                .compose(RxUtils.applySchedulers(mRootView))
                .safeSubscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                    override fun onNext(data: BaseJson<Any>) {
                        mRootView.updatePersonageInfoSuccess()
                    }
                })
    }

    /**
     * 上传头像
     */
    fun uploadAvatar(file: File) {
        // The file is emitted first and only then moved to the IO scheduler, so the compression in
        // map does not run on the calling thread. An exception thrown there ends the chain in
        // onError.
        Observable.just(file)
                .observeOn(Schedulers.io())
                .map { Luban.with(application).load(it).get(it.path) }
                .flatMap {
                    // The body is always labelled image/jpeg, whatever the format of the source
                    // file.
                    val body = RequestBody.create(MediaType.parse("image/jpeg"), it)
                    mModel.uploadAvatar(body)
                }
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<UploadAvatar>>(mErrorHandler) {
                    override fun onNext(data: BaseJson<UploadAvatar>) {
                        mRootView.uploadAvatarSuccess(data.data)
                    }
                })
    }
}
