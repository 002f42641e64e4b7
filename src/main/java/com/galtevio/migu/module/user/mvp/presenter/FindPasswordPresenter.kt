/*
 * Presenter that sends a verification code and resets a password. Each public method calls the
 * matching FindPasswordContract.Model request, composes it with
 * RxUtils.applySchedulers(mRootView), and reports success to the view on each emitted BaseJson.
 * Failures are not handled here; they reach the ErrorHandleSubscriber base, which is built with
 * the injected mErrorHandler, so that field must be injected before either method runs.
 */
package com.galtevio.migu.module.user.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.user.mvp.contract.FindPasswordContract

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class FindPasswordPresenter @Inject
constructor(model: FindPasswordContract.Model, view: FindPasswordContract.View) : BasePresenter<FindPasswordContract.Model, FindPasswordContract.View>(model, view) {

    @Inject lateinit var mErrorHandler: RxErrorHandler

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }

    // option defaults to "pwd_mod", so sendCode(phone) passes that value to the model, and callers
    // can supply another.
    fun sendCode(phone: String?,option:String = "pwd_mod") {
        mModel.sendCode(phone,option)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                override fun onNext(result: BaseJson<Any>) {
                    mRootView.sendCodeSuccess()
                }
            })
    }

    // Both password arguments go to the model unchanged; nothing here compares onePwd with twoPwd.
    fun resetPassword(phone: String?, code: String?, onePwd: String?, twoPwd: String?) {
        mModel.resetPassword(phone, code, onePwd, twoPwd)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                override fun onNext(result: BaseJson<Any>) {
                    mRootView.resetPasswordSuccess()
                }
            })
    }
}
