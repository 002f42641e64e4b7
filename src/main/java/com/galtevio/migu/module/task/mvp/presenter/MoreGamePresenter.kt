/*
 * Loads the more-games list for a fragment and feeds it to the view with the same feedback as the
 * task lists: an empty state, the list itself, completion and a no-more flag. Each request runs
 * through RxUtils.applySchedulers bound to the view, and failures go to the injected error
 * handler.
 */
package com.galtevio.migu.module.task.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.task.mvp.contract.MoreGameContract
import com.galtevio.migu.module.task.mvp.model.entity.MoreGame

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope
class MoreGamePresenter @Inject constructor(model: MoreGameContract.Model, rootView: MoreGameContract.View)
    : BasePresenter<MoreGameContract.Model, MoreGameContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    private var mPage = 1

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {


    }

    /**
     * 更多游戏
     */
    fun getMoreGameList(isRefresh: Boolean) {
        if (isRefresh) {
            mPage = 1
        } else {
            mPage++
        }
        // Only onNext is overridden, so errors are left to ErrorHandleSubscriber and the view gets
        // no completion call from here.
        mModel.getMoreGameList().compose(RxUtils.applySchedulers(mRootView)).subscribe(object : ErrorHandleSubscriber<PageJson<MoreGame>>(mErrorHandler) {
            override fun onNext(result: PageJson<MoreGame>) {
                val pagastion = result.data
                when {
                    // A total of 0 shows state 2 and stops; a null data object matches neither
                    // branch, so nothing is updated.
                    pagastion?.total == 0 -> {
                        mRootView.showState(2)
                        mRootView.complete(isRefresh)
                    }
                    pagastion != null -> {
                        mRootView.showMoreGameList(isRefresh, pagastion.items)
                        mRootView.showState(0)
                        mRootView.complete(isRefresh)
                        // noMore uses the page and size the server returned: page 3, size 10 and
                        // total 30 give 30 >= 30, so it is true.
                        mRootView.noMore(pagastion.page * pagastion.size >= pagastion.total)
                    }
                }
            }
        })
    }
}
