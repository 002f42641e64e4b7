/*
 * Drives the sign-in screen. Each public method asks the model for one request and passes the
 * stream through RxUtils.applySchedulers with the view. It then subscribes with an
 * ErrorHandleSubscriber, so only success is handled here and any failure goes to the injected
 * RxErrorHandler. Results reach the screen only through view callbacks, and the three calls share
 * no state, so they need no order among themselves.
 */
package com.galtevio.migu.module.home.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.SignInContract
import com.galtevio.migu.module.home.mvp.model.entity.SignInInfo
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class SignInPresenter @Inject constructor(model: SignInContract.Model, view: SignInContract.View) :
    BasePresenter<SignInContract.Model, SignInContract.View>(model, view) {
    /**
     * Filled by field injection after construction. Calling a request method before injection
     * throws UninitializedPropertyAccessException when the subscriber is built.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    fun getSignInInfo() {
        mModel.getSignInInfo().compose(
            RxUtils
                .applySchedulers(mRootView)
        ).subscribe(object : ErrorHandleSubscriber<BaseJson<SignInInfo>>(mErrorHandler) {
            override fun onNext(result: BaseJson<SignInInfo>) {
                // complete() runs only after the data is shown on success. The error path never
                // calls it here.
                mRootView.showSignInInfo(result.data)
                mRootView.complete()
            }
        })
    }

    fun signIn() {
        mModel.signIn().compose(
            RxUtils
                .applySchedulers(mRootView)
        ).subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
            // The response body is ignored; only a success item triggers the callback.
            override fun onNext(t: BaseJson<Any>) {
                mRootView.signInSuccess()
            }
        })
    }

    fun getGiftPacks() {
        mModel.getGiftPacks().compose(
            RxUtils
                .applySchedulers(mRootView)
        ).subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
            override fun onNext(result: BaseJson<Any>) {
                mRootView.getGiftPacksSuccess()
            }
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }
}
