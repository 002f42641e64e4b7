/*
 * Loads a newest task and two paged task lists from the model and pushes each result to the view.
 * Both paged loaders share the single mPage counter. A refresh in either one resets it to 1, and a
 * load-more in either one advances it from wherever the other left it. A load-more that fails
 * rolls the counter back. Each non-null page result ends with complete(), and non-empty pages also
 * report a noMore flag.
 */
package com.galtevio.migu.module.task.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.task.mvp.contract.SpeedinessContract
import com.galtevio.migu.module.task.mvp.model.entity.NewestTask
import com.galtevio.migu.module.task.mvp.model.entity.TaskList
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@FragmentScope
class SpeedinessPresenter @Inject constructor(model: SpeedinessContract.Model, view: SpeedinessContract.View)
    : BasePresenter<SpeedinessContract.Model, SpeedinessContract.View>(model, view) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * Page number of the latest paged request. It starts at 1 and is read and written by both
     * getFastTaskList and getFastMyTask.
     */
    private
    var mPage = 1

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }

    /**
     * Fetches one NewestTask for the given type and hands result.data to the view as it is. No
     * state or complete() call is made here.
     */
    fun getFastNewestTask(type: Int = 2) {
        mModel.getFastNewestTask(type)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<NewestTask>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<NewestTask>) {
                        mRootView.showFastNewTask(result.data)
                    }

                })
    }

    fun getFastTaskList(isRefresh: Boolean, taskType: Int, type: Int = 2) {
        // A refresh always asks for page 1. Any other call asks for the page after the last one
        // requested that did not fail.
        if (isRefresh) mPage = 1 else
            mPage++

        mModel.getFastTaskList(mPage, taskType, type)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<PageJson<TaskList>>(mErrorHandler) {
                    // A failed refresh leaves mPage at 1. In either case super still passes the
                    // error to the injected handler.
                    override fun onError(t: Throwable) {
                        if (!isRefresh) mPage--
                        super.onError(t)
                    }

                    override fun onNext(result: PageJson<TaskList>) {
                        // A null data body produces no view calls, so neither a state change nor
                        // complete() is signalled.
                        result.data?.let {
                            // An empty result shows state 2 and skips the list, and noMore is not
                            // called in this branch.
                            if (it.total == 0) {
                                mRootView.showState(2)
                                mRootView.complete(isRefresh)
                            } else {
                                mRootView.showFastTaskList(isRefresh, it.items)
                                mRootView.showState(0)
                                mRootView.complete(isRefresh)
                                // noMore is true once the pages received cover the total. For
                                // example, page 2, size 10, total 20 gives 20 >= 20, which is
                                // true, while page 1, size 10, total 25 gives 10 >= 25, which is
                                // false.
                                mRootView.noMore(it.page * it.size >= it.total)
                            }
                        }
                    }

                })
    }

    /**
     * Uses the same paging and display steps as getFastTaskList, but fetches through getFastMyTask
     * with no taskType and shows the items with showFastMyTask. It moves the same mPage counter.
     */
    fun getFastMyTask(isRefresh: Boolean, type: Int = 2) {
        if (isRefresh) mPage = 1 else
            mPage++

        mModel.getFastMyTask(mPage, type)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<PageJson<TaskList>>(mErrorHandler) {
                    override fun onError(t: Throwable) {
                        if (!isRefresh) mPage--
                        super.onError(t)
                    }

                    override fun onNext(result: PageJson<TaskList>) {
                        result.data?.let {
                            if (it.total == 0) {
                                mRootView.showState(2)
                                mRootView.complete(isRefresh)
                            } else {
                                mRootView.showFastMyTask(isRefresh, it.items)
                                mRootView.showState(0)
                                mRootView.complete(isRefresh)
                                mRootView.noMore(it.page * it.size >= it.total)
                            }
                        }
                    }

                })
    }
}
