/*
 * Submits an Alipay withdrawal for its screen. The six form values go to the model as given, and
 * the stream passes through RxUtils.applySchedulers with the view. An ErrorHandleSubscriber
 * reports success through withdrawAlipaySuccess and sends failures to the injected RxErrorHandler.
 */
package com.galtevio.migu.module.home.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.WithdrawAlipayContract
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class WithdrawAlipayPresenter @Inject constructor(model: WithdrawAlipayContract.Model, view: WithdrawAlipayContract.View) :
    BasePresenter<WithdrawAlipayContract.Model, WithdrawAlipayContract.View>(model, view) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * No value is validated here, including the nullable money and pwd, so any checks must happen
     * before this call or in the model.
     */
    fun withdrawAlipay(
        money: String?,
        type: Int,
        real_name: String?,
        account_no: String?,
        id_number: String?,
        pwd: String?
    ) {
        mModel.withdrawAlipay(money, type, real_name, account_no, id_number, pwd).compose(
            RxUtils
                .applySchedulers(mRootView)
        ).subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
            override fun onNext(result: BaseJson<Any>) {
                // The response body is discarded; only the arrival of a success item matters.
                mRootView.withdrawAlipaySuccess()
            }
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }
}
