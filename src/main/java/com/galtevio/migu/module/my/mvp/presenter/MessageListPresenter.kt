/*
 * Loads the message list page by page and updates the list view from each response. getMessageList
 * moves the shared page counter mPage, asks the model for that page, and on success shows either
 * the empty state or the items. With items it also shows the content state, ends the refresh or
 * load indicator and reports whether more pages remain. A failed load-more steps mPage back.
 */
package com.galtevio.migu.module.my.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.my.mvp.contract.MessageListContract
import com.galtevio.migu.module.my.mvp.model.entity.MessageList

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import javax.inject.Inject

@ActivityScope
class MessageListPresenter @Inject constructor(model: MessageListContract.Model, rootView: MessageListContract.View)
    : BasePresenter<MessageListContract.Model, MessageListContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    /**
     * Last page requested, starting at 1. It is kept across calls, so each load-more moves on from
     * the page before it.
     */
    private var mPage = 1

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }

    /**
     * 获取消息列表
     */
    fun getMessageList(isRefresh: Boolean) {
        if (isRefresh) mPage = 1 else mPage++
        mModel.getMessageList(mPage)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<PageJson<MessageList>>(mErrorHandler) {
                    override fun onNext(data: PageJson<MessageList>) {
                        // A response whose data is null makes no view call at all.
                        data.data?.let {
                            if (it.total == 0) {
                                // empty state
                                mRootView.showState(2)
                            } else {
                                mRootView.showMessageList(isRefresh, it.items)
                                // content state
                                mRootView.showState(0)
                                mRootView.complete(isRefresh)
                                // Page 2 of size 10 with total 25 gives 20 >= 25, false, so more
                                // remain; page 3 gives 30 and ends the list.
                                val noMore = it.page * it.size >= it.total
                                mRootView.noMore(noMore)
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // A failed load-more gives its page back so the next attempt retries it.
                        if (!isRefresh) mPage--
                    }
                })
    }
}
