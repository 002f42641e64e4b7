/*
 * Drives the change-password flow: the view asks it to request a verification code or to submit a
 * new password, it forwards each call to the model, and it reports success back to the view. Both
 * requests go through the same chain. The model's stream passes through
 * RxUtils.applySchedulers(mRootView) and into an ErrorHandleSubscriber bound to mErrorHandler, so
 * the view hears only about results that are emitted.
 */
package com.galtevio.migu.module.my.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.my.mvp.contract.AmendPasswordContract
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class AmendPasswordPresenter

@Inject constructor(model: AmendPasswordContract.Model, rootView: AmendPasswordContract.View) : BasePresenter<AmendPasswordContract.Model, AmendPasswordContract.View>(model, rootView) {

    // This field is injected after construction. Because it is lateinit, any request made before
    // injection throws UninitializedPropertyAccessException when the subscriber is built.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate(){

    }

    // The option defaults to "pwd_mod" and goes to the model unchanged, and a caller may pass
    // another value.
    fun sendCode(phone: String,option: String = "pwd_mod"){
        mModel.sendCode(phone,option)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler){
                    override fun onNext(t: BaseJson<Any>) {
                        mRootView.sendCodeSuccess()
                    }

                })
    }

    fun amendPassword(code: String,onePwd: String,twoPwd: String){
        mModel.amendPassword(code, onePwd, twoPwd)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler){
                    // The code and both password strings reach the model unchecked. The response
                    // body is never read, so only the arrival of a result counts as success.
                    override fun onNext(t: BaseJson<Any>) {
                        mRootView.amendPasswordSuccess()
                    }
                })
    }

}
