/*
 * Defines the home screen's Model and View. The Model loads the index data, a paged list of
 * HomeArticleDeposit items and a sign-in request. The View shows each result and gets a state Int,
 * a completion flag and a no-more flag for the list.
 */
package com.galtevio.migu.module.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.home.mvp.model.entity.Home
import com.galtevio.migu.module.home.mvp.model.entity.HomeArticleDeposit

import io.reactivex.Observable

interface HomeContract {
    interface Model : IModel {
        fun getHomeIndex(): Observable<BaseJson<Home>>
        /**
         * Returns PageJson rather than BaseJson, with the page to fetch given as an Int.
         */
        fun getWithdrawDeposit(page: Int): Observable<PageJson<HomeArticleDeposit>>
        fun signIn(): Observable<BaseJson<Any>>
    }

    interface View : IView {
        fun showHomeIndex(data: Home)
        fun showWithdrawDeposit(isRefresh: Boolean, items: List<HomeArticleDeposit>)
        fun signInSuccess()
        fun showState(state: Int)
        fun complete(isRefresh: Boolean)
        fun noMore(noMore: Boolean)
    }
}
