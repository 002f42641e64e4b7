/*
 * Presenter for the mini-game screen, scoped to one activity. It holds an injected error handler
 * and hooks ON_CREATE, but issues no requests of its own.
 */
package com.galtevio.migu.module.task.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.module.task.mvp.contract.MiniGameContract

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class MiniGamePresenter @Inject constructor(model: MiniGameContract.Model, rootView: MiniGameContract.View)
    : BasePresenter<MiniGameContract.Model, MiniGameContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {


    }
}
