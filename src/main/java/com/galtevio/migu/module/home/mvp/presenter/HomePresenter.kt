/*
 * Fetches the home overview, a paged list of withdrawal-explanation articles and a sign-in action
 * from the injected model, and hands each result to the view. Each request is composed with
 * RxUtils.applySchedulers bound to the view, and failures are reported through the injected
 * RxErrorHandler by ErrorHandleSubscriber. The only state shared between calls is the page
 * counter. The paged request advances that counter before asking the model for a page, and moves
 * it back when a load-more request fails.
 */
package com.galtevio.migu.module.home.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.home.mvp.contract.HomeContract
import com.galtevio.migu.module.home.mvp.model.entity.Home
import com.galtevio.migu.module.home.mvp.model.entity.HomeArticleDeposit
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class HomePresenter @Inject
constructor(model: HomeContract.Model, view: HomeContract.View) : BasePresenter<HomeContract.Model, HomeContract.View>(model, view) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    // Page number of the latest withdrawal-explanation request. It starts at 1 and goes back to 1
    // on every refresh.
    private var mPage = 1

    /**
     * 首页概览
     */
    fun getHomeIndex() {
        mModel.getHomeIndex()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Home>>(mErrorHandler) {
                    override fun onNext(result: BaseJson<Home>) {
                        // When data is null the view is not called, so it keeps whatever it showed
                        // before.
                        if (result.data != null) {
                            mRootView.showHomeIndex(result.data!!)
                        }
                    }
                })
    }

    /**
     * 提现说明
     */
    fun getWithdrawDeposit(isRefresh: Boolean) {
        // A refresh restarts at page 1, while loading more increments first, so the first
        // load-more after a refresh asks for page 2.
        if (isRefresh) {
            mPage = 1
        } else {
            mPage++
        }

        // Remembers the page this call asked for, so onError can tell whether a later call has
        // changed mPage since.
        val requestPage = mPage
        mModel.getWithdrawDeposit(mPage)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<PageJson<HomeArticleDeposit>>(mErrorHandler) {
                    override fun onNext(result: PageJson<HomeArticleDeposit>) {
                        val data = result.data
                        if (data != null) {
                            // A total of zero means there is nothing to list: the view gets state
                            // 2 and complete, and its list is not touched.
                            if (data.total == 0) {
                                mRootView.showState(2)
                                mRootView.complete(isRefresh)
                            } else {
                                mRootView.showWithdrawDeposit(isRefresh, data.items)
                                mRootView.showState(0)
                                mRootView.complete(isRefresh)
                                // Example: with page 3, size 10 and total 25, 30 >= 25 means no
                                // more pages; on page 2, 20 < 25 means more remain.
                                val noMore = data.page * data.size >= data.total
                                mRootView.noMore(noMore)
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // Only a failed load-more is undone, and only if no newer request has
                        // moved mPage, so the next load-more retries the same page. A failed
                        // refresh leaves mPage at 1.
                        if (!isRefresh && mPage == requestPage) {
                            mPage--
                        }
                    }
                })
    }

    /**
     * 签到
     */
    fun signIn() {
        mModel.signIn()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                    // The body is not inspected, so any successful emission counts as a successful
                    // sign-in.
                    override fun onNext(result: BaseJson<Any>) {
                        mRootView.signInSuccess()
                    }
                })
    }

    // Has an empty body, so ON_CREATE triggers no work in this presenter.
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {

    }
}
