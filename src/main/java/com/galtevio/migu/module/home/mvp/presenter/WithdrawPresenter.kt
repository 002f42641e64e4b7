/*
 * Loads withdrawal information for its screen. getWithdrawInfo streams the model's request through
 * RxUtils.applySchedulers with the view and subscribes with an ErrorHandleSubscriber, which sends
 * failures to the injected RxErrorHandler.
 */
package com.galtevio.migu.module.home.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.WithdrawContract
import com.galtevio.migu.module.home.mvp.model.entity.WithdrawInfo
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class WithdrawPresenter @Inject constructor(model: WithdrawContract.Model, view: WithdrawContract.View) :
    BasePresenter<WithdrawContract.Model, WithdrawContract.View>(model, view) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    fun getWithdrawInfo() {
        mModel.getWithdrawInfo().compose(
            RxUtils
                .applySchedulers(mRootView)
        ).subscribe(object : ErrorHandleSubscriber<BaseJson<WithdrawInfo>>(mErrorHandler) {
            override fun onNext(result: BaseJson<WithdrawInfo>) {
                // A response whose data is null produces no callback at all. Neither
                // showWithdrawInfo nor complete runs, so the view cannot rely on complete() to end
                // a load that returns null data.
                if (result.data != null) {
                    mRootView.showWithdrawInfo(result.data)
                    mRootView.complete()
                }
            }
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }
}
