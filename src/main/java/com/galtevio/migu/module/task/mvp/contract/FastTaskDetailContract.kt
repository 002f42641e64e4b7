/*
 * Pairs a model for one fast task, reached by task number, with a view that shows its details and
 * confirms receiving the task or its reward.
 */
package com.galtevio.migu.module.task.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.model.entity.FastTaskDetail

import io.reactivex.Observable

interface FastTaskDetailContract {
    interface Model : IModel {
        /**
         * useTime is passed as a String alongside the task number and is sent together with it in
         * the same detail request.
         */
        fun getFastTaskDetail(taskNo: String, useTime: String): Observable<BaseJson<FastTaskDetail>>
        /**
         * Both action calls wrap an untyped Any payload, so only success or failure carries
         * meaning; the view's matching success callbacks take no data.
         */
        fun receiveTask(taskNo: String): Observable<BaseJson<Any>>
        fun receiveReward(taskNo: String): Observable<BaseJson<Any>>
    }

    interface View : IView {
        fun complete()
        fun showFastTaskDetail(data: FastTaskDetail)
        fun receiveTaskSuccess()
        fun receiveRewardSuccess()
    }
}
