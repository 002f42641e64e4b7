/*
 * Pairs a model returning pages of ReadTask items by page number with a view that shows them,
 * reports loading state and signals the end of the list.
 */
package com.galtevio.migu.module.task.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.task.mvp.model.entity.ReadTask

import io.reactivex.Observable

interface ReadContract {
    interface Model : IModel {
        /**
         * page is the only parameter, so no type filter applies to the read task list.
         */
        fun getReadTaskList(page: Int): Observable<PageJson<ReadTask>>
    }

    interface View : IView {
        fun complete(isRefresh: Boolean)
        fun showState(state: Int)
        /**
         * isRefresh separates a first or reloaded page from an appended one.
         */
        fun showReadTaskList(isRefresh: Boolean, items: List<ReadTask>)
        fun noMore(noMore: Boolean)
    }
}
