/*
 * Loads the daily challenge task and claims challenge rewards through the model. Both requests use
 * RxUtils scheduling bound to the view and route errors to the injected RxErrorHandler. They reach
 * the view only on success.
 */
package com.galtevio.migu.module.home.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.contract.EverydayChallengeContract
import com.galtevio.migu.module.home.mvp.model.entity.EverydayChallenge

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class EverydayChallengePresenter @Inject constructor(model: EverydayChallengeContract.Model, view: EverydayChallengeContract.View) :
        BasePresenter<EverydayChallengeContract.Model, EverydayChallengeContract.View>(model, view) {
    /**
     * Both subscribers are built with this handler, so it must be injected before either request
     * method runs.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {

    }

    fun getEverydayChallengeTask() {
        val everydayChallengeTask = mModel.getEverydayChallengeTask().compose(RxUtils.applySchedulers(mRootView))

        everydayChallengeTask.subscribe(object : ErrorHandleSubscriber<BaseJson<EverydayChallenge>>(mErrorHandler) {


            override fun onNext(result: BaseJson<EverydayChallenge>) {
                // Unlike the lottery presenter, complete runs before the data is shown, so
                // complete has already been called even when a null data fails the cast below.
                mRootView.complete()
                mRootView.showEverydayChallengeTask(result.data as EverydayChallenge)
            }
        })
    }

    fun getChallengeAward(id: String) {
        val challengeAward = mModel.getChallengeAward(id).compose(RxUtils.applySchedulers(mRootView))

        challengeAward.subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {

            // The reward response body is ignored; only the success callback fires.
            override fun onNext(t: BaseJson<Any>) {
                mRootView.getChallengeAwardSuccess()
            }
        })
    }

}
