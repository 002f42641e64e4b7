/*
 * Pairs a fast-task model, which fetches the newest task, a paged task list and a paged list of
 * the user's own tasks, with a view that renders each and tracks loading state and paging.
 */
package com.galtevio.migu.module.task.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.task.mvp.model.entity.NewestTask
import com.galtevio.migu.module.task.mvp.model.entity.TaskList

import io.reactivex.Observable

interface SpeedinessContract {
    interface Model : IModel {
        /**
         * Takes a parameter named type, where the high-bonus contract passes taskType for the same
         * call.
         */
        fun getFastNewestTask(type: Int): Observable<BaseJson<NewestTask>>
        /**
         * Paged list filtered by both taskType and type; page picks the slice wrapped in PageJson.
         */
        fun getFastTaskList(page: Int, taskType: Int, type: Int): Observable<PageJson<TaskList>>
        /**
         * The user's own tasks are filtered by page and type only.
         */
        fun getFastMyTask(page: Int, type: Int): Observable<PageJson<TaskList>>
    }

    interface View : IView {
        fun complete(isRefresh: Boolean)
        fun showState(state: Int)
        /**
         * The data parameters here and on the two list methods are nullable, so a view
         * implementation must accept a null task or null item list.
         */
        fun showFastNewTask(data: NewestTask?)
        fun showFastTaskList(isRefresh: Boolean, items: MutableList<TaskList>?)
        fun showFastMyTask(isRefresh: Boolean, items: MutableList<TaskList>?)
        /**
         * Tells the view whether further pages remain.
         */
        fun noMore(noMore: Boolean)
    }
}
