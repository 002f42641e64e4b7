/*
 * Drives the high-reward task screen. It fetches the newest task and paged task lists from the
 * model, runs each request through RxUtils.applySchedulers bound to the view, and pushes the
 * results to the view. Failures go through ErrorHandleSubscriber to the injected RxErrorHandler.
 * Both list methods share one page counter, so a refresh resets it for whichever list is loaded
 * next.
 */
package com.galtevio.migu.module.task.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.task.mvp.contract.HighBonusesContract
import com.galtevio.migu.module.task.mvp.model.entity.NewestTask
import com.galtevio.migu.module.task.mvp.model.entity.TaskList

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 高额奖励界面中间层
 */
@FragmentScope
class HighBonusesPresenter @Inject constructor(model: HighBonusesContract.Model, rootView: HighBonusesContract.View)
    : BasePresenter<HighBonusesContract.Model, HighBonusesContract.View>(model, rootView) {

    /**
     * Field-injected after construction, so it must be set before any request method runs; every
     * subscriber here is built with it.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * Page for whichever list method last ran: it starts at 1, refresh sets it back to 1, and
     * load-more increments it before the request is sent.
     */
    private var mPage = 1

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {

    }

    /**
     * 获取高额奖励最新任务
     */
    fun getHighNewestTask(taskType: Int = 1) {
        // Only onNext is overridden, so a failure goes to ErrorHandleSubscriber and the view gets
        // no call from here.
        mModel.getHighNewestTask(taskType).compose(RxUtils.applySchedulers(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseJson<NewestTask>>(mErrorHandler) {
            override fun onNext(result: BaseJson<NewestTask>) {
                mRootView.showHighBonusesNewTask(result.data)
            }
        })
    }
    /**
     * 获取高额奖励任务列表
     */
    fun getHighTaskList(isRefresh: Boolean, taskType: Int, type: Int = 1) {
        // The counter changes before the request so the model receives the page being asked for,
        // e.g. page 2 on the first load-more after a refresh.
        if (isRefresh) {
            mPage = 1
        } else {
            mPage++
        }

        mModel.getHighTaskList(mPage, taskType, type).compose(RxUtils.applySchedulers(mRootView)).subscribe(object : ErrorHandleSubscriber<PageJson<TaskList>>(mErrorHandler) {
            override fun onNext(result: PageJson<TaskList>) {
                val page = result.data
                when {
                    // A total of 0 shows state 2 and leaves the list untouched; a null page
                    // matches neither branch, so the view gets no callback at all.
                    page?.total == 0 -> {
                        mRootView.showState(2)
                        mRootView.complete(isRefresh)
                    }
                    page != null -> {
                        mRootView.showHighTaskList(isRefresh, page.items)
                        mRootView.showState(0)
                        mRootView.complete(isRefresh)
                        // Worked example: page 2, size 10, total 20 gives 20 >= 20, so there are
                        // no more pages; total 25 gives false.
                        mRootView.noMore(page.page * page.size >= page.total)
                    }
                }
            }

            // A failed load-more steps the counter back so the next attempt asks for the same page
            // again; a failed refresh leaves it at 1.
            override fun onError(t: Throwable) {
                if (!isRefresh) {
                    mPage--
                }
                super.onError(t)
            }
        })
    }

    /**
     * 获取我的高额奖励任务
     */
    fun getHighMyTask(isRefresh: Boolean, type: Int = 1) {
        if (isRefresh) {
            mPage = 1
        } else {
            mPage++
        }
        mModel.getHighMyTask(mPage, type).compose(RxUtils.applySchedulers(mRootView)).subscribe(object : ErrorHandleSubscriber<PageJson<TaskList>>(mErrorHandler) {
            override fun onNext(result: PageJson<TaskList>) {
                val page = result.data
                when {
                    // Same handling as getHighTaskList: total 0 shows state 2, a non-null page is
                    // shown with state 0, and noMore follows page * size >= total.
                    page?.total == 0 -> {
                        mRootView.showState(2)
                        mRootView.complete(isRefresh)
                    }
                    page != null -> {
                        mRootView.showHighTaskList(isRefresh, page.items)
                        mRootView.showState(0)
                        mRootView.complete(isRefresh)
                        mRootView.noMore(page.page * page.size >= page.total)
                    }
                }

            }
        })
    }
}
