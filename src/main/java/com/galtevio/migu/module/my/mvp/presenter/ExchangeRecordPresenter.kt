/*
 * Loads the exchange-record list page by page for a view that supports both refresh and load-more.
 * mPage holds the number of the page requested last, and getExchangeRecord either resets it or
 * advances it before fetching that page. On a result, the view gets either state 2 for an empty
 * list, or the items with isRefresh, state 0, completion of the refresh or load, and whether more
 * pages remain.
 */
package com.galtevio.migu.module.my.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.my.mvp.contract.ExchangeRecordContract
import com.galtevio.migu.module.my.mvp.model.entity.ExchangeRecord
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 兑换记录
 */
@ActivityScope
class ExchangeRecordPresenter

@Inject constructor(model: ExchangeRecordContract.Model, rootView: ExchangeRecordContract.View)
    : BasePresenter<ExchangeRecordContract.Model, ExchangeRecordContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    // This is a 1-based page counter, and only a refresh resets it.
    private var mPage = 1

    fun getExchangeRecord(isRefresh: Boolean){
        // A refresh always asks for page 1. Otherwise the counter advances before the request, so
        // two load-mores after a refresh ask for pages 2 and 3.
        if(isRefresh)mPage = 1 else ++mPage
        mModel.getExchangeRecord(mPage)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<PageJson<ExchangeRecord>>(mErrorHandler){
                    override fun onNext(result: PageJson<ExchangeRecord>) {
                        // A result with null data changes nothing in the view.
                        result.data?.let {
                            // When total is 0, only state 2 is shown, and complete and noMore are
                            // not called on this path.
                            if (it.total == 0)
                                mRootView.showState(2)
                            else {
                                mRootView.showExchangeRecord(isRefresh,it.items)
                                mRootView.showState(0)
                                mRootView.complete(isRefresh)
                                // Worked example: page 3, size 10 and total 25 give 30 >= 25, so
                                // there are no more pages. Page 2 gives 20, so more pages remain.
                                mRootView.noMore(it.page * it.size >= it.total)
                            }
                        }
                    }

                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate(){

    }

}
