/*
 * Submits a withdrawal through the service path. withdrawService hands its six values to the model
 * unchanged and runs the stream through RxUtils.applySchedulers with the view. On success it calls
 * withdrawServiceSuccess, and an ErrorHandleSubscriber leaves errors to the injected
 * RxErrorHandler.
 */
package com.galtevio.migu.module.home.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.WithdrawServiceContract
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class WithdrawServicePresenter @Inject constructor(model: WithdrawServiceContract.Model, view: WithdrawServiceContract.View) :
    BasePresenter<WithdrawServiceContract.Model, WithdrawServiceContract.View>(model, view) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * Takes the same parameter list as the Alipay withdrawal. type is passed through as an Int,
     * and no value is checked here.
     */
    fun withdrawService(
        money: String?,
        type: Int,
        real_name: String?,
        account_no: String?,
        id_number: String?,
        pwd: String?
    ) {
        mModel.withdrawService(money, type, real_name, account_no, id_number, pwd).compose(
            RxUtils
                .applySchedulers(mRootView)
        ).subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
            override fun onNext(result: BaseJson<Any>) {
                mRootView.withdrawServiceSuccess()
            }
        })
    }

    /**
     * Runs on ON_CREATE only if this presenter is registered as a lifecycle observer, and it does
     * nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }
}
