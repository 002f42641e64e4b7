/*
 * Loads one read task's detail and claims its award, with both requests keyed by the same task
 * number. Each method pipes the model's observable through RxUtils.applySchedulers with the view
 * and subscribes with an ErrorHandleSubscriber that uses the injected mErrorHandler. On success it
 * calls a single view method, while errors reach only the handler.
 */
package com.galtevio.migu.module.task.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.contract.ReadDetailContract
import com.galtevio.migu.module.task.mvp.model.entity.ReadTaskDetail

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class ReadDetailPresenter @Inject constructor(model: ReadDetailContract.Model, rootView: ReadDetailContract.View)
    : BasePresenter<ReadDetailContract.Model, ReadDetailContract.View>(model, rootView) {


    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    fun getReadTaskDetail(taskNo: String) {
        mModel.getReadTaskDetail(taskNo).compose(RxUtils.applySchedulers<BaseJson<ReadTaskDetail>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<ReadTaskDetail>>(mErrorHandler) {
                    override fun onNext(data: BaseJson<ReadTaskDetail>) {
                        // The payload is passed on without a null check, so the view must accept
                        // whatever data the response held.
                        mRootView.showReadTaskDetail(data.data)
                    }
                })
    }

    fun getReadTaskAward(taskNo: String){
        mModel.getReadTaskAward(taskNo).compose(RxUtils.applySchedulers<BaseJson<Any>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                    override fun onNext(data: BaseJson<Any>) {
                        // The response body is ignored; any emitted item counts as the award being
                        // granted.
                        mRootView.getReadTaskAwardSuccess()
                    }
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }
}
