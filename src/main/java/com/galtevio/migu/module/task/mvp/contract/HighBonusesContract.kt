/*
 * Pairs a high-bonus task model, which fetches the newest task, a paged task list and a paged list
 * of the user's own tasks, with a view that renders each and tracks loading state and paging.
 */
package com.galtevio.migu.module.task.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.task.mvp.model.entity.NewestTask
import com.galtevio.migu.module.task.mvp.model.entity.TaskList

import io.reactivex.Observable

interface HighBonusesContract {
    interface Model : IModel {
        fun getHighNewestTask(taskType: Int): Observable<BaseJson<NewestTask>>
        /**
         * Paged list filtered by both taskType and type; page selects which slice the PageJson
         * wraps.
         */
        fun getHighTaskList(page: Int, taskType: Int, type: Int): Observable<PageJson<TaskList>>
        /**
         * The user's own tasks are paged by page and type only, with no taskType filter.
         */
        fun getHighMyTask(page: Int, type: Int): Observable<PageJson<TaskList>>
    }

    interface View : IView {
        fun complete(isRefresh: Boolean)
        fun showState(state: Int)
        /**
         * The data parameters here and on the two list methods are nullable, so a view
         * implementation must handle a null task or null item list.
         */
        fun showHighBonusesNewTask(data: NewestTask?)
        fun showHighTaskList(isRefresh: Boolean, items: MutableList<TaskList>?)
        fun showHighMyTask(isRefresh: Boolean, items: MutableList<TaskList>?)
        /**
         * Signals whether further pages remain, letting the view stop asking for more.
         */
        fun noMore(noMore: Boolean)
    }
}
