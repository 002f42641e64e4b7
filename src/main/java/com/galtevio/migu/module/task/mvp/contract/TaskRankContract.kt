/*
 * Pairs a model that fetches a TaskRank for a task and task detail with a view that shows it and
 * is told when loading ends.
 */
package com.galtevio.migu.module.task.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.model.entity.TaskRank

import io.reactivex.Observable

interface TaskRankContract {
    interface Model : IModel {
        /**
         * Both identifiers are Strings in snake_case, task_no and task_detail_id, unlike the
         * camelCase names elsewhere.
         */
        fun getTaskRank(task_no: String, task_detail_id: String): Observable<BaseJson<TaskRank>>
    }

    interface View : IView {
        fun complete()
        fun showTaskRank(data: TaskRank)
    }
}
