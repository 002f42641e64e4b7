/*
 * Presenter that loads the user's profile, binds a WeChat account with a code and submits a
 * withdrawal to WeChat. Each request comes from the injected model and goes through
 * RxUtils.applySchedulers with the root view. Only successful results reach the view's callbacks,
 * and failures go to the injected RxErrorHandler through ErrorHandleSubscriber. mErrorHandler must
 * be injected before any of these methods runs, because every subscriber is built with it.
 */
package com.galtevio.migu.module.home.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.WithdrawWechatContract
import com.galtevio.migu.module.my.mvp.model.entity.PersonageData

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class WithdrawWechatPresenter @Inject
constructor(model: WithdrawWechatContract.Model, view: WithdrawWechatContract.View)
    :BasePresenter<WithdrawWechatContract.Model, WithdrawWechatContract.View>(model, view){

    // Set by field injection; since it is lateinit, reading it before injection throws instead of
    // yielding null.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * 获取个人信息
     */
    fun getPersonageInfo() {
        mModel.getPersonageInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<PersonageData>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<PersonageData>) {
                        // Hands result.data to the view as it is, with no null check here.
                        mRootView.showPresonageInfo(result.data)
                    }
                })
    }

    /**
     * 绑定微信
     */
    fun bindWechat(code: String) {
        mModel.bindWechat(code)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<Any>) {
                        // The response body is ignored; reaching onNext is all that counts as a
                        // successful bind.
                        mRootView.bindWechatSuccess()
                    }
                })
    }
    /**
     * 提现到微信
     */
    fun withdrawWechat(money: String?, type: Int, real_name: String, account_no: String, id_number: String, pwd: String) {
        // money is nullable and passed to the model unchanged, along with the other fields.
        mModel.withdrawWechat(money, type, real_name, account_no, id_number, pwd)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<Any>) {
                        mRootView.withdrawWechatSuccess()
                    }
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }
}
