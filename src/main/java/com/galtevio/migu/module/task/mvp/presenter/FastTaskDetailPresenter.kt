/*
 * Drives the fast-task detail screen through three network calls that are independent of each
 * other: the detail, accepting the task and claiming its reward. The detail request sends a
 * signature built from the date, a random code and the time the task took. Every response is
 * switched between threads by RxUtils.applySchedulers and reported to the view. Failures go to the
 * injected RxErrorHandler, so mErrorHandler must be injected before any call.
 */
package com.galtevio.migu.module.task.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.util.Base64

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.format
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.contract.FastTaskDetailContract
import com.galtevio.migu.module.task.mvp.model.entity.FastTaskDetail

import java.util.Date

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * @desc 快速任务详情页面Presenter
 */
@ActivityScope
class FastTaskDetailPresenter @Inject constructor(
    model: FastTaskDetailContract.Model,
    view: FastTaskDetailContract.View
) : BasePresenter<FastTaskDetailContract.Model, FastTaskDetailContract.View>(model, view) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {

    }

    /**
     * 获取快速任务详情
     * @param taskNo 任务编号
     * @param useTime 完成任务用时
     */
    fun getFastTaskDetail(taskNo: String, useTime: String) {
        // The date is formatted as six digits, two each for year, month and day.
        val strDate = format(Date(System.currentTimeMillis()), "yyMMdd")
        // Math.random() is in [0,1), so this gives a five-digit value from 10000 to 99999, for
        // example 0.5 gives 10000 + 45000 = 55000.
        val randomCode = (10000 + Math.random() * 90000).toInt()
        val key = "YOUR_SIGN_KEY$strDate$randomCode=$useTime"
        // This is Base64 text encoding of the UTF-8 bytes, not encryption. NO_WRAP keeps the
        // result on one line for sending with the request.
        val signature = Base64.encodeToString(key.toByteArray(), Base64.NO_WRAP)
        mModel.getFastTaskDetail(taskNo, signature).compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseJson<FastTaskDetail>>(mErrorHandler) {
                override fun onNext(result: BaseJson<FastTaskDetail>) {
                    mRootView.showFastTaskDetail(result.data)
                    mRootView.complete()
                }
            })
    }

    /**
     * 接取任务
     * @param taskNo 任务编号
     */
    fun receiveTask(taskNo: String) {
        // On success the body is not read; only the success callback is made.
        mModel.receiveTask(taskNo).compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                override fun onNext(t: BaseJson<Any>) {
                    mRootView.receiveTaskSuccess()
                }
            })
    }

    /**
     * 领取奖励
     * @param taskNo 任务编号
     */
    fun receiveReward(taskNo: String) {
        mModel.receiveReward(taskNo).compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                override fun onNext(t: BaseJson<Any>) {
                    mRootView.receiveRewardSuccess()
                }
            })
    }
}
