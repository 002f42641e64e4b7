/*
 * Presenter for SMS-code login. sendCode requests a code and smsLogin submits the phone and code
 * to RegisterContract.Model; nothing here enforces that order. Each call composes the request with
 * RxUtils.applySchedulers(mRootView) and tells the view of success on each emitted BaseJson.
 * Errors go to the ErrorHandleSubscriber base, which is built from the injected mErrorHandler.
 */
package com.galtevio.migu.module.user.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.user.mvp.contract.RegisterContract
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class RegisterPresenter @Inject
constructor(model: RegisterContract.Model, view: RegisterContract.View) : BasePresenter<RegisterContract.Model, RegisterContract.View>(model, view) {

    @Inject lateinit var mErrorHandler: RxErrorHandler

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }

    fun smsLogin(phone: String?, code: String?, imei: String?, channel: String?, is_oaid: Boolean?, android_id: String?) {
        mModel.smsLogin(phone, code, imei, channel, is_oaid, android_id)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseJson<LoginInfo>>(mErrorHandler) {
                override fun onNext(result: BaseJson<LoginInfo>) {
                    // result.data is passed straight through, so the view receives whatever the
                    // response body carried.
                    mRootView.smsLoginSuccess(result.data)
                }
            })
    }

    // option defaults to "login_sms", so sendCode(phone) sends that value; the same-named method
    // in FindPasswordPresenter defaults to "pwd_mod".
    fun sendCode(phone: String?,option:String = "login_sms") {
        mModel.sendCode(phone,option)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                override fun onNext(result: BaseJson<Any>) {
                    mRootView.sendCodeSuccess()
                }
            })
    }
}
