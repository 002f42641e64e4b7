/*
 * Fetches two things for the try-play red packet screen: the packet list and a guide popup, each
 * handed to the view as it arrives. Each request takes the model's observable, composes it with
 * RxUtils.applySchedulers(mRootView) and subscribes with an ErrorHandleSubscriber. Failures go to
 * the injected mErrorHandler, not to the view. The field-injected handler must be set before
 * either fetch is called.
 */
package com.galtevio.migu.module.my.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.model.entity.GuidePopup
import com.galtevio.migu.module.my.mvp.contract.TryPlayRedPacketContract
import com.galtevio.migu.module.my.mvp.model.entity.TryPlayRedPacket
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class TryPlayRedPacketPresenter @Inject constructor(model: TryPlayRedPacketContract.Model, view: TryPlayRedPacketContract.View)
    : BasePresenter<TryPlayRedPacketContract.Model, TryPlayRedPacketContract.View>(model, view) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * 获取试玩红包列表
     */
    fun getTryPlayRedPacketList() {
        mModel.getTryPlayRedPacketList().compose(RxUtils.applySchedulers(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseJson<TryPlayRedPacket>>(mErrorHandler) {
            override fun onNext(result: BaseJson<TryPlayRedPacket>) {
                mRootView.showTryPlayRedPacketList(result.data)
                // complete() is reached only after a list has been emitted and shown, so a failed
                // request never calls it from here.
                mRootView.complete()
            }
        })
    }

    /**
     * 获取试玩引导说明
     */
    fun getGuidePopup(type: Int = 3) {
        // The type defaults to 3 and goes to the model unchanged; the result's data goes to the
        // view as is.
        mModel.getGuidePopup(type).compose(RxUtils.applySchedulers(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseJson<GuidePopup>>(mErrorHandler) {
            override fun onNext(result: BaseJson<GuidePopup>) {
                mRootView.showGuidePopup(result.data)
            }
        })

    }

    /**
     * Runs on the owner's ON_CREATE lifecycle event and does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {

    }

}
