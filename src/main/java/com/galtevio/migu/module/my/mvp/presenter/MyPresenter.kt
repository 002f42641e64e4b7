/*
 * Fetches the user's profile summary and performs sign-in, passing each successful result to the
 * fragment's view. Failures go to the injected error handler, so the view is only called on
 * success.
 */
package com.galtevio.migu.module.my.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.my.mvp.contract.MyContract
import com.galtevio.migu.module.my.mvp.model.entity.MyInfo

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import javax.inject.Inject

@FragmentScope
class MyPresenter @Inject constructor(model: MyContract.Model, rootView: MyContract.View) : BasePresenter<MyContract.Model, MyContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }

    /**
     * 获取个人信息
     */
    fun getMyInfo() {
        mModel.getMyInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<MyInfo>>(mErrorHandler) {
                    override fun onNext(data: BaseJson<MyInfo>) {
                        // data.data is passed on as it is, null included, and complete is called
                        // only after the view has it.
                        mRootView.showMyInfo(data.data)
                        mRootView.complete()
                    }
                })
    }

    /**
     * 签到
     */
    fun signIn() {
        mModel.signIn()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                    // The response body is not read; any emitted item counts as a successful
                    // sign-in.
                    override fun onNext(data: BaseJson<Any>) {
                        mRootView.signInSuccess()
                    }
                })
    }
}
