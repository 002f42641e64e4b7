/*
 * Loads task records page by page into the view. getTaskRecord moves the shared page counter mPage
 * and requests that page from the model. On success it shows either the empty state or the items,
 * plus the content state, the finished indicator and whether more pages remain. A failed load-more
 * steps mPage back.
 */
package com.galtevio.migu.module.my.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.my.mvp.contract.TaskRecordContract
import com.galtevio.migu.module.my.mvp.model.entity.TaskRecord

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import javax.inject.Inject

@ActivityScope
class TaskRecordPresenter @Inject constructor(model: TaskRecordContract.Model, rootView: TaskRecordContract.View)
    : BasePresenter<TaskRecordContract.Model, TaskRecordContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    private var mPage = 1

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }

    /**
     * 获取任务记录
     */
    fun getTaskRecord(isRefresh: Boolean) {
        if (isRefresh) mPage = 1 else mPage++
        mModel.getTaskRecord(mPage)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<PageJson<TaskRecord>>(mErrorHandler) {
                    override fun onError(t: Throwable) {
                        // Rolling back before handing off to the error handler means the counter
                        // is already restored when the failure is reported. A failed refresh
                        // leaves mPage at 1.
                        if (!isRefresh) mPage--
                        super.onError(t)
                    }

                    override fun onNext(data: PageJson<TaskRecord>) {
                        data.data?.let {
                            if (it.total == 0) {
                                // empty state
                                mRootView.showState(2)
                            } else {
                                mRootView.showTaskRecordList(isRefresh, it.items)
                                // content state
                                mRootView.showState(0)
                                mRootView.complete(isRefresh)
                                // When page * size reaches total, the last page is in: with size
                                // 20 and total 40, page 2 gives 40 >= 40 and sets noMore to true.
                                val noMore = it.page * it.size >= it.total
                                mRootView.noMore(noMore)
                            }
                        }
                    }
                })
    }
}
