/*
 * Backs the game search screen with two separate requests: the hot recommendation words and a
 * search by app name. Neither keeps any state. Each response's data is passed unchanged to the
 * matching view method, after RxUtils.applySchedulers has switched threads. Failures go to the
 * injected RxErrorHandler, and unlike the other presenters no complete() call is made.
 */
package com.galtevio.migu.module.task.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.contract.GameSearchContract
import com.galtevio.migu.module.task.mvp.model.entity.GameSearch

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * @desc 游戏搜索Presenter
 */
@ActivityScope
class GameSearchPresenter @Inject constructor(
    model: GameSearchContract.Model,
    view: GameSearchContract.View
) : BasePresenter<GameSearchContract.Model, GameSearchContract.View>(model, view) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }

    /**
     * 获取热门推荐
     */
    fun getHotRecommend() {
        mModel.getHotRecommend().compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                override fun onNext(result: BaseJson<List<String>>) {
                    mRootView.showHotRecommend(result.data)
                }
            })
    }

    /**
     * 游戏搜索
     * @param appName App名字
     */
    fun gameSearch(appName: String) {
        // Each call starts a new subscription. Searches fired quickly one after another are not
        // cancelled, so their results reach the view in whatever order they arrive.
        mModel.gameSearch(appName).compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseJson<GameSearch>>(mErrorHandler) {
                override fun onNext(result: BaseJson<GameSearch>) {
                    mRootView.showGameSearch(result.data)
                }
            })
    }
}
