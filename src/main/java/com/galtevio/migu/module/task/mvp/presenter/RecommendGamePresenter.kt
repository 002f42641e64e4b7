/*
 * Asks the model to grant gold coins for a game session and passes the awarded amount to the view.
 * The four string arguments go to the model unchanged, and the reply's data map is read for its
 * gold_coin entry. Failures go through ErrorHandleSubscriber to the injected mErrorHandler and
 * never reach the view.
 */
package com.galtevio.migu.module.task.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.contract.RecommendGameContract

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope
class RecommendGamePresenter @Inject constructor(model: RecommendGameContract.Model, rootView: RecommendGameContract.View)
    : BasePresenter<RecommendGameContract.Model, RecommendGameContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    fun getGoldCoin(gameId: String, playTime: String, time: String, keyCode: String) {
        mModel.getGoldCoin(gameId, playTime, time, keyCode).compose(RxUtils.applySchedulers<BaseJson<Map<String, String>>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Map<String, String>>>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson<Map<String, String>>) {
                        // A map lookup yields null when the key is absent, so the view can receive
                        // null here.
                        mRootView.getGoldCoinSuccess(baseJson.data["gold_coin"])
                    }
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }
}
