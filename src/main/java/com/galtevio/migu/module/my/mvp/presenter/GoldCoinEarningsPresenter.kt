/*
 * Backs the gold-coin earnings screen with three independent requests: the user's coin summary, a
 * coin conversion, and a paged read-earnings list. Each one forwards to the model, passes the
 * stream through RxUtils.applySchedulers(mRootView) and subscribes with an ErrorHandleSubscriber
 * on mErrorHandler, calling the view only when a result is emitted. Only the list keeps state, in
 * mPage. The list method moves mPage forward on load-more and moves it back if that load fails.
 */
package com.galtevio.migu.module.my.mvp.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.my.mvp.contract.GoldCoinEarningsContract
import com.galtevio.migu.module.my.mvp.model.entity.GoldCoinInfo
import com.galtevio.migu.module.my.mvp.model.entity.ReadEarnings
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 金币收益
 */
@ActivityScope
class GoldCoinEarningsPresenter

@Inject constructor(model: GoldCoinEarningsContract.Model, rootView: GoldCoinEarningsContract.View)
    : BasePresenter<GoldCoinEarningsContract.Model, GoldCoinEarningsContract.View>(model, rootView) {

    // This field is injected after construction. Because it is lateinit, any request made before
    // injection throws once the subscriber is built.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    // Page number of the latest read-earnings request, starting at 1. No other request touches it.
    private var mPage = 1

    fun getUserGoldCoinInfo(){
        mModel.getUserGoldCoinInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<GoldCoinInfo>>(mErrorHandler){

                    override fun onNext(result: BaseJson<GoldCoinInfo>) {
                        // result.data goes to the view without any null check.
                        mRootView.showUserGoldCoinInfo(result.data)
                    }
                })
    }

    fun conversionGoldCoin(){
        mModel.conversionGoldCoin()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler){
                    // No argument is sent and the response body is ignored, so only an emitted
                    // result triggers conversionGoldCoinSuccess.
                    override fun onNext(result: BaseJson<Any>) {
                        mRootView.conversionGoldCoinSuccess()

                    }
                })
    }

    fun getReadEarningsList(isRefresh: Boolean){
        // A refresh resets the counter to page 1. A load-more increments it first, so the request
        // carries the new page number.
        if(isRefresh)mPage = 1 else mPage++
        mModel.getReadEarningsList(mPage)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ErrorHandleSubscriber<PageJson<ReadEarnings>>(mErrorHandler){
                    override fun onNext(result: PageJson<ReadEarnings>) {
                        result.data?.let {
                            // When total is 0, only state 2 is shown, and the items, complete and
                            // noMore are all skipped.
                            if (it.total == 0)
                                mRootView.showState(2)
                            else {
                                mRootView.showReadEarningsList(isRefresh, it.items)
                                mRootView.showState(0)
                                mRootView.complete(isRefresh)
                                // Worked example: page 2, size 20 and total 35 give 40 >= 35, so
                                // noMore receives true.
                                mRootView.noMore(it.page * it.size >= it.total)
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        // This undoes the load-more increment so that the next load-more asks for
                        // the same page again. For example, a failed request for page 3 leaves
                        // mPage at 2, while a failed refresh leaves it at 1. super.onError then
                        // passes the error to mErrorHandler.
                        if (!isRefresh) mPage--
                        super.onError(t)
                    }
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate(){

    }

}
