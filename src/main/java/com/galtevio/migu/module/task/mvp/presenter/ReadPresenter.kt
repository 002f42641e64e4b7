/*
 * Loads the read task list page by page for a fragment and keeps the current page in mPage. A
 * refresh restarts at page 1 and a load-more asks for the next page. A failed load-more rolls the
 * counter back. Each response drives the view's list, empty state, completion and no-more flag.
 */
package com.galtevio.migu.module.task.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.task.mvp.contract.ReadContract
import com.galtevio.migu.module.task.mvp.model.entity.ReadTask

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope
class ReadPresenter @Inject constructor(model: ReadContract.Model, rootView: ReadContract.View)
    : BasePresenter<ReadContract.Model, ReadContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    private var mPage = 1

    /**
     * Example: a refresh sets page 1, and two load-mores ask for pages 2 and 3. If page 3 fails,
     * onError returns mPage to 2, so the next load-more asks for 3 again.
     */
    fun getReadTaskList(isRefresh: Boolean) {
        if (isRefresh) {
            mPage = 1
        } else {
            mPage++
        }

        mModel.getReadTaskList(mPage).compose(RxUtils.applySchedulers<PageJson<ReadTask>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<PageJson<ReadTask>>(mErrorHandler) {
                    override fun onNext(baseJson: PageJson<ReadTask>) {
                        // With null data the method returns early, so neither the state nor
                        // complete() is updated.
                        if (baseJson.data == null) return
                        if (baseJson.data.total == 0) {
                            mRootView.showState(2)
                            mRootView.complete(isRefresh)
                        } else {
                            mRootView.showReadTaskList(isRefresh, baseJson.data.items)
                            mRootView.showState(0)
                            mRootView.complete(isRefresh)
                            // Uses the page echoed in the response. Page 3 of size 10 with total
                            // 25 gives 30 >= 25, so there is no more; page 2 gives 20 < 25.
                            mRootView.noMore(baseJson.data.page * baseJson.data.size >= baseJson.data.total)
                        }
                    }

                    override fun onError(t: Throwable) {
                        if (!isRefresh) mPage--
                        super.onError(t)
                    }
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }
}
