/*
 * Forwards the view's verification-code and bind-phone requests to the model and tells the view
 * when each one succeeds. Each call builds a model stream, runs it through
 * RxUtils.applySchedulers(mRootView) and subscribes with an ErrorHandleSubscriber tied to
 * mErrorHandler. The view is therefore called only when a result is emitted.
 */
package com.galtevio.migu.module.my.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.my.mvp.contract.BindPhoneContract
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class BindPhonePresenter

@Inject constructor(model: BindPhoneContract.Model, rootView: BindPhoneContract.View) : BasePresenter<BindPhoneContract.Model, BindPhoneContract.View>(model, rootView) {

    // This field is injected after construction. Because it is lateinit, calling sendCode or
    // bindPhone before injection throws when the subscriber reads it.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    // This runs on ON_CREATE but has no body, so no request starts until the view calls one of the
    // methods below.
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate(){

    }

    /**
     * 发送验证码
     */
    fun sendCode(phone: String,option: String = "mob_bind"){
        // The option is "mob_bind" unless the caller overrides it, and it is passed through to the
        // model as-is.
        mModel.sendCode(phone,option)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler){

                    // The payload of t is not read. sendCodeSuccess runs once for each emitted
                    // result.
                    override fun onNext(t: BaseJson<Any>) {
                        mRootView.sendCodeSuccess()
                    }
                })
    }

    /**
     * 绑定手机
     */
    fun bindPhone(phone: String,code: String,onePwd: String,twoPwd: String){
        // All four inputs go to the model unchecked. bindPhoneSuccess fires only
        // when a result is emitted. Failures go to mErrorHandler.
        mModel.bindPhone(phone,code,onePwd,twoPwd)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler){
                    override fun onNext(t: BaseJson<Any>) {
                        mRootView.bindPhoneSuccess()
                    }

                })
    }

}
