/*
 * Pairs a model that returns pages of Article items as an Observable with a view that takes the
 * items, a load state and end-of-list signals.
 */
package com.galtevio.migu.module.task.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.task.mvp.model.entity.Article

import io.reactivex.Observable

interface ArticleContract {
    interface Model : IModel {
        /**
         * type is a String here, while the other list contracts take their type filters as Int.
         */
        fun getArticleList(page: Int, taskType: Int, type: String): Observable<PageJson<Article>>
    }

    interface View : IView {
        fun showState(state: Int)
        fun complete(isRefresh: Boolean)
        /**
         * isRefresh tells the view whether the items start a fresh list or extend the current one.
         */
        fun showArticleList(isRefresh: Boolean, items: MutableList<Article>)
        fun noMore(noMore: Boolean)
    }
}
