/*
 * Presenter for two ways of getting a LoginInfo: password login and one-key registration. Both
 * call LoginContract.Model, compose the request with RxUtils.applySchedulers(mRootView), and hand
 * result.data to the same view callback, loginSuccess, so the view cannot tell which path produced
 * it. Errors are left to the ErrorHandleSubscriber base, which is built from mErrorHandler.
 */
package com.galtevio.migu.module.user.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.user.mvp.contract.LoginContract
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class LoginPresenter @Inject
constructor(model: LoginContract.Model, view: LoginContract.View) : BasePresenter<LoginContract.Model, LoginContract.View>(model, view) {

    // As a lateinit property, reading it before injection throws
    // UninitializedPropertyAccessException, so login and oneKeyRegister need injection to have run
    // first.
    @Inject lateinit var mErrorHandler: RxErrorHandler

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {

    }

    // All arguments are nullable and are forwarded as they are; no validation happens before the
    // request.
    fun login(phone: String?, password: String?, device: String?, is_oaid: Boolean?, android_id: String?) {
        mModel.login(phone, password, device, is_oaid, android_id)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<LoginInfo>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<LoginInfo>) {
                        mRootView.loginSuccess(result.data)
                    }
                })
    }

    fun oneKeyRegister(device: String?, phone: String?, channel: String?) {
        mModel.oneKeyRegister(device, phone, channel)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<LoginInfo>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<LoginInfo>) {
                        mRootView.loginSuccess(result.data)
                    }
                })
    }

}
