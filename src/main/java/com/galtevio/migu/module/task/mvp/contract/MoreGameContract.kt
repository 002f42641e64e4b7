package com.galtevio.migu.module.task.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.task.mvp.model.entity.MoreGame

import io.reactivex.Observable

/**
 * Pairs a model returning a PageJson of MoreGame items with a view that shows them, reports
 * loading state and signals the end of the list.
 */
interface MoreGameContract {
    interface Model : IModel {
        /**
         * Takes no page argument, although the result is wrapped in PageJson like the paged
         * contracts.
         */
        fun getMoreGameList(): Observable<PageJson<MoreGame>>
    }

    interface View : IView {
        fun complete(isRefresh: Boolean)
        fun showState(state: Int)
        /**
         * Items arrive as a read-only List, unlike the MutableList used by the article and task
         * contracts.
         */
        fun showMoreGameList(isRefresh: Boolean, items: List<MoreGame>)
        fun noMore(noMore: Boolean)
    }
}
