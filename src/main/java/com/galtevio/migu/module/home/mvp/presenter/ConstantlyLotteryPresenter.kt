/*
 * Drives a lottery screen through three model requests: loading lottery data, placing a bet and
 * converting money. Each request is composed with RxUtils scheduling bound to the view and sends
 * errors to the injected RxErrorHandler. Success is reported through a view callback.
 */
package com.galtevio.migu.module.home.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.ConstantlyLotteryContract
import com.galtevio.migu.module.home.mvp.model.entity.LotteryData

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class ConstantlyLotteryPresenter @Inject constructor(model: ConstantlyLotteryContract.Model, view: ConstantlyLotteryContract.View) :
        BasePresenter<ConstantlyLotteryContract.Model, ConstantlyLotteryContract.View>(model, view) {
    /**
     * This is lateinit and read by every subscriber below, so injection must finish before any
     * request method is called.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {

    }

    fun getLotteryData(uid: String) {
        val lotteryData = mModel.getLotteryData(uid).compose(RxUtils.applySchedulers(mRootView))

        lotteryData.subscribe(object : ErrorHandleSubscriber<BaseJson<LotteryData>>(mErrorHandler) {

            override fun onNext(result: BaseJson<LotteryData>) {
                // The data is shown before complete is called; a null data fails the cast, and
                // then neither view call runs.
                mRootView.showLotteryData(result.data as LotteryData)
                mRootView.complete()
            }
        })
    }

    fun bet(uid: String, betInfo: String) {
        val bet = mModel.bet(uid, betInfo).compose(RxUtils.applySchedulers(mRootView))

        bet.subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {

            override fun onNext(result: BaseJson<Any>) {
                // The response body is ignored; the view only learns that the bet succeeded.
                mRootView.betSuccess()
            }
        })
    }

    fun convertibility(uid: String, type: Int, money: String) {
        val convertibility = mModel.convertibility(uid, type, money).compose(RxUtils.applySchedulers(mRootView))

        convertibility.subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {

            // As with bet, the result is discarded and only the success callback fires.
            override fun onNext(resulot: BaseJson<Any>) {
                mRootView.convertibilitySuccess()
            }
        })
    }

}
