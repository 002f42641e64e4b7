/*
 * Requests a guide popup of a given type, claims a new-user red packet and fetches a lottery
 * countdown. Each goes through the injected model with RxUtils.applySchedulers bound to the view,
 * and sends errors to the injected RxErrorHandler. Results go straight to matching view methods.
 * The presenter keeps no state between calls, so the three requests can be issued in any order.
 */
package com.galtevio.migu.module.home.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.MainContract
import com.galtevio.migu.module.home.mvp.model.entity.GuidePopup
import com.galtevio.migu.module.home.mvp.model.entity.LotteryCountdown
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class MainPresenter @Inject
constructor(model: MainContract.Model, view: MainContract.View) : BasePresenter<MainContract.Model, MainContract.View>(model, view) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * 引导弹窗
     * @param type     弹窗类型
     */
    fun getGuidePopup(type: Int) {
        mModel.getGuidePopup(type)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<GuidePopup>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<GuidePopup>) {
                        // Echoes the requested type back with the data, so a view that asked for
                        // several types receives each answer with the type it belongs to.
                        mRootView.showGuidePopup(result.data, type)
                    }
                })
    }

    /**
     * 新人红包
     */
    fun receiveNewPersonRedPacket() {
        mModel.receiveNewPersonRedPacket()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                    // Only a successful emission reaches here, and the body is ignored. A failure
                    // goes only to the error handler, so the view gets no failure callback.
                    override fun onNext(t: BaseJson<Any>) {
                        mRootView.receiveNewPersonRedPacketSuccess()
                    }
                })
    }

    // Fetches the lottery countdown and passes its data, which may be null, straight to the view.
    fun getLotteryCountdown() {
        mModel.getLotteryCountdown()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<LotteryCountdown>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<LotteryCountdown>) {
                        mRootView.showLotteryCountdown(result.data)
                    }
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {

    }
}
