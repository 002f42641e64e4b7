/*
 * Paged task record list. The Model returns one PageJson of TaskRecord per page, and the View gets
 * the items with an isRefresh flag, a no-more flag, load state and refresh completion.
 */
package com.galtevio.migu.module.my.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.my.mvp.model.entity.TaskRecord

import io.reactivex.Observable

/**
 * @Title: TaskRecordContract
 * @Description: 任务记录 contract
 */
interface TaskRecordContract {
    interface Model : IModel {
        // 获取任务记录
        fun getTaskRecord(page: Int): Observable<PageJson<TaskRecord>>
    }

    interface View : IView {
        // 显示任务记录列表
        fun showTaskRecordList(isRefresh: Boolean, items: List<TaskRecord>)

        // 是否还有更多数据
        fun noMore(noMore: Boolean)

        // 网络加载状态
        fun showState(state: Int)

        // 控制刷新
        fun complete(isRefresh: Boolean)
    }
}
