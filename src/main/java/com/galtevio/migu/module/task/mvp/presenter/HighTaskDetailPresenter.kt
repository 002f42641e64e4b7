/*
 * Backs the task detail screen. It loads one task's detail, accepts the task and claims its
 * reward, each through the model by taskNo. Every request runs through RxUtils.applySchedulers
 * bound to the view. Failures go via ErrorHandleSubscriber to the injected error handler, and only
 * success is reported back to the view explicitly.
 */
package com.galtevio.migu.module.task.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.contract.HighTaskDetailContract
import com.galtevio.migu.module.task.mvp.model.entity.HighTaskDetail

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 任务详情 Presenter
 */
@ActivityScope
class HighTaskDetailPresenter @Inject constructor(model: HighTaskDetailContract.Model, rootView: HighTaskDetailContract.View)
    : BasePresenter<HighTaskDetailContract.Model, HighTaskDetailContract.View>(model, rootView) {

    /**
     * Field-injected, so it must be set before any request method builds a subscriber.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {


    }

    /**
     * @param taskNo 任务ID
     */
    fun getTaskDetail(taskNo: String) {
        // taskNo is passed to the model unchanged.
        mModel.getTaskDetail(taskNo).compose(RxUtils.applySchedulers(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseJson<HighTaskDetail>>(mErrorHandler) {
            // The detail goes to the view before complete() is called; on error neither call runs.
            override fun onNext(result: BaseJson<HighTaskDetail>) {
                mRootView.showTaskDetail(result.data)
                mRootView.complete()
            }

        })
    }

    /**
     * 接受任务
     */
    fun receiveTask(taskNo: String) {
        mModel.receiveTask(taskNo).compose(RxUtils.applySchedulers(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
            // The response body is ignored; any emitted item counts as success.
            override fun onNext(t: BaseJson<Any>) {
                mRootView.receiveTaskSuccess()
            }
        })
    }

    /**
     * 领取奖励
     * @param taskNo 任务ID
     */
    fun receiveReward(taskNo: String) {
        mModel.receiveReward(taskNo).compose(RxUtils.applySchedulers(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
            // As with receiveTask, only the arrival of a response is checked, not its contents.
            override fun onNext(t: BaseJson<Any>) {
                mRootView.receiveRewardSuccess()
            }

        })
    }
}
