/*
 * Serves the splash screen with three independent requests: one-key registration, system config
 * and the splash ad. Each takes a model stream, passes it through RxUtils.applySchedulers with the
 * view, and subscribes with an ErrorHandleSubscriber. Only onNext is handled here, and any error
 * goes to the injected RxErrorHandler. The view learns results only through its callbacks, and the
 * presenter holds no state beyond the model, the view and the error handler.
 */
package com.galtevio.migu.module.home.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.SplashAd
import com.galtevio.migu.common.entity.SystemConfig
import com.galtevio.migu.module.home.mvp.contract.SplashContract
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class SplashPresenter @Inject constructor(model: SplashContract.Model, view: SplashContract.View) :
    BasePresenter<SplashContract.Model, SplashContract.View>(model, view) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * The three nullable arguments go to the model unchanged; this method checks none of them.
     */
    fun oneKeyRegister(device: String?, phone: String?, channel: String?) {
        mModel.oneKeyRegister(device, phone, channel).compose(
            RxUtils
                .applySchedulers(mRootView)
        ).subscribe(object : ErrorHandleSubscriber<BaseJson<LoginInfo>>(mErrorHandler) {
            override fun onNext(result: BaseJson<LoginInfo>) {
                // result.data is passed on without a null check, so loginSuccess must accept
                // whatever the data field holds.
                mRootView.loginSuccess(result.data)
            }
        })
    }

    fun getSystemConfig() {
        mModel.getSystemConfig().compose(
            RxUtils
                .applySchedulers(mRootView)
        ).subscribe(object : ErrorHandleSubscriber<BaseJson<SystemConfig>>(mErrorHandler) {
            override fun onNext(result: BaseJson<SystemConfig>) {
                mRootView.showSystemConfig(result.data)
            }
        })
    }

    fun getSplashAd() {
        mModel.getSplashAd().compose(
            RxUtils
                .applySchedulers(mRootView)
        ).subscribe(object : ErrorHandleSubscriber<BaseJson<SplashAd>>(mErrorHandler) {
            override fun onNext(result: BaseJson<SplashAd>) {
                mRootView.getSplashAdSuccess(result.data)
            }
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }
}
