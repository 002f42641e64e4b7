/*
 * Fetches the new-user red packet and sends two award requests through the model, reporting each
 * success to the view. Every method takes the model's observable, composes it with
 * RxUtils.applySchedulers bound to the view, and subscribes with an ErrorHandleSubscriber. That
 * subscriber sends failures to the injected mErrorHandler rather than to any view method. No state
 * is kept between calls, so they can run in any order once injection is done.
 */
package com.galtevio.migu.module.task.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.contract.NewPersonRedPacketContract
import com.galtevio.migu.module.task.mvp.model.entity.NewPersonRedPacket

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class NewPersonRedPacketPresenter @Inject constructor(model: NewPersonRedPacketContract.Model, rootView: NewPersonRedPacketContract.View)
    : BasePresenter<NewPersonRedPacketContract.Model, NewPersonRedPacketContract.View>(model, rootView) {


    /**
     * Filled by field injection after the constructor runs; calling a fetch method before then
     * throws, because this lateinit field is still unset.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    fun getNewPersonRedPacket() {
        mModel.getNewPersonRedPacket().compose(RxUtils.applySchedulers<BaseJson<NewPersonRedPacket>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<NewPersonRedPacket>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<NewPersonRedPacket>) {
                        mRootView.showNewPersonRedPacket(result.data)
                        // complete() is reached only from onNext, so a failed request never calls
                        // it here.
                        mRootView.complete()
                    }
                })
    }

    fun getRedPacketAward() {
        mModel.getRedPacketAward().compose(RxUtils.applySchedulers<BaseJson<Any>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<Any>) {
                        // The response body is ignored; receiving any item counts as the award
                        // having been granted.
                        mRootView.getRedPacketAwardSuccess()
                    }
                })
    }

    fun getRedPacket(id: String) {
        mModel.getRedPacket(id).compose(RxUtils.applySchedulers<BaseJson<Any>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<Any>) {
                        mRootView.getRedPacketSuccess()
                    }
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }

}
