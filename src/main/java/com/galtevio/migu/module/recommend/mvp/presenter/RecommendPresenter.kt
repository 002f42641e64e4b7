/*
 * Loads the recommend list for a fragment-scoped screen. getRecmmendList asks the model for the
 * data, passes the stream through RxUtils.applySchedulers with the view, and hands the response
 * body to the view's showRecommendList. Failures go to the injected RxErrorHandler, not to the
 * view.
 */
package com.galtevio.migu.module.recommend.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.recommend.mvp.contract.RecommendContract
import com.galtevio.migu.module.recommend.mvp.model.entity.RecommendList

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope class RecommendPresenter @Inject constructor(model: RecommendContract.Model, rootView: RecommendContract.View) : BasePresenter<RecommendContract.Model, RecommendContract.View>(model, rootView) {

    /**
     * Dagger sets this field after the constructor runs, so getRecmmendList must not be called
     * before injection. Reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {

    }


    fun getRecmmendList() {
        mModel.getRecmmendList().compose(RxUtils.applySchedulers(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseJson<MutableList<RecommendList>>>(mErrorHandler) {
            override fun onNext(result: BaseJson<MutableList<RecommendList>>) {
                mRootView.showRecommendList(result.data)
            }
        })
    }
}
