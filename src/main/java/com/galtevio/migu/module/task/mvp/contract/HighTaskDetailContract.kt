/*
 * Pairs a model for one high-bonus task, reached by task number, with a view that shows its
 * details and confirms receiving the task or claiming its reward.
 */
package com.galtevio.migu.module.task.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.model.entity.HighTaskDetail

import io.reactivex.Observable

interface HighTaskDetailContract {
    interface Model : IModel {
        fun getTaskDetail(taskNo: String): Observable<BaseJson<HighTaskDetail>>
        /**
         * Both actions return BaseJson of Any, so callers check only for success;
         * receiveTaskSuccess and receiveRewardSuccess carry no payload.
         */
        fun receiveTask(taskNo: String): Observable<BaseJson<Any>>
        fun receiveReward(taskNo: String): Observable<BaseJson<Any>>
    }

    interface View : IView {
        fun complete()
        fun showTaskDetail(data: HighTaskDetail)
        fun receiveTaskSuccess()
        fun receiveRewardSuccess()
    }
}
