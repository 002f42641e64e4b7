/*
 * Loads the task centre's article list page by page and pushes each page to the fragment view.
 * mPage is the only state: a refresh resets it to 1, a load-more moves it forward, and a failed
 * load-more moves it back. The model call's result is switched between threads by
 * RxUtils.applySchedulers. Errors go to the injected RxErrorHandler through ErrorHandleSubscriber.
 * When data arrives, the view is told whether the list is empty, gets the items, and is told
 * whether more pages remain.
 */
package com.galtevio.migu.module.task.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.task.mvp.contract.ArticleContract
import com.galtevio.migu.module.task.mvp.model.entity.Article

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * @desc 任务中心ArticlePresenter
 */
@FragmentScope
class ArticlePresenter @Inject constructor(model: ArticleContract.Model, view: ArticleContract.View) :
    BasePresenter<ArticleContract.Model, ArticleContract.View>(model, view) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * Holds the last page requested. It is changed before the request is sent and restored by
     * onError if a load-more fails.
     */
    private var mPage = 1//页数

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }

    /**
     * 获取攻略列表
     * @param isRefresh 是否刷新
     * @param taskType 任务大类型
     * @param type 任务子类型
     */
    fun getArticleList(isRefresh: Boolean, taskType: Int = 0, type: String = "0") {
        if (isRefresh) {
            mPage = 1
        } else {
            mPage++
        }
        // If result.data is null, onNext makes no view call, so complete() is not called for that
        // response.
        mModel.getArticleList(mPage, taskType, type).compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ErrorHandleSubscriber<PageJson<Article>>(mErrorHandler) {
                override fun onNext(result: PageJson<Article>) {
                    result.data?.let {
                        if (it.total == 0) {
                            // 2: 空状态
                            mRootView.showState(2)
                            mRootView.complete(isRefresh)
                        } else {
                            mRootView.showArticleList(isRefresh, it.items)
                            // 0: 成功状态
                            mRootView.showState(0)
                            mRootView.complete(isRefresh)
                            // Works out whether this is the last page, for example page 3 × size
                            // 10 = 30 ≥ 25 gives no more, while page 2 gives 20 < 25, so there is
                            // more.
                            val isNomore = it.page * it.size >= it.total
                            mRootView.noMore(isNomore)
                        }
                    }
                }

                // Rolls back the increment so the next load-more asks for the same page again. A
                // refresh needs no rollback because it always sets page 1. The error then still
                // goes to the shared error handler.
                override fun onError(t: Throwable) {
                    if (!isRefresh) {
                        mPage--
                    }
                    super.onError(t)
                }
            })
    }
}
