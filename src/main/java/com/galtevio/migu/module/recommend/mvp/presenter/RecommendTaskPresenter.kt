/*
 * Loads the recommend task data for a fragment-scoped screen and pushes it to the view.
 * getRecommendTaskList subscribes to the model's stream after RxUtils.applySchedulers. On a
 * response it shows the task and then signals complete to the view, and errors are handed to the
 * injected RxErrorHandler.
 */
package com.galtevio.migu.module.recommend.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.recommend.mvp.contract.RecommendTaskContract
import com.galtevio.migu.module.recommend.mvp.model.entity.RecommendTask

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope class RecommendTaskPresenter @Inject constructor(model: RecommendTaskContract.Model, rootView: RecommendTaskContract.View) : BasePresenter<RecommendTaskContract.Model, RecommendTaskContract.View>(model, rootView) {

    /**
     * Dagger sets this field after the constructor runs, and it must be in place before
     * getRecommendTaskList subscribes.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {

    }

    fun getRecommendTaskList() {
        mModel.getRecommendTaskList().compose(RxUtils.applySchedulers(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseJson<RecommendTask>>(mErrorHandler) {
            override fun onNext(result: BaseJson<RecommendTask>) {
                // A response with null data reaches neither showRecommendTaskList nor complete, so
                // the view gets no completion signal in that case.
                result.data?.let {
                    mRootView.showRecommendTaskList(result.data!!)
                    mRootView.complete()
                }
            }
        })
    }

}
