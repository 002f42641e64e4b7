/*
 * Gives the fragment its attention list in one synchronous step: it reads the list straight from
 * the model, hands it to the view, then tells the view loading is complete. There is no paging
 * state or Rx chain here.
 */
package com.galtevio.migu.module.task.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.module.task.mvp.contract.AttentionContract

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class AttentionPresenter @Inject constructor(model: AttentionContract.Model, view: AttentionContract.View) :
    BasePresenter<AttentionContract.Model, AttentionContract.View>(model, view) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }

    /**
     * 获取关注信息
     */
    fun getAttentionList() {
        // The model call runs on the caller's thread, and complete() only runs after the list has
        // been shown.
        mRootView.showAttentionList(mModel.getAttentionList())
        mRootView.complete()
    }
}
