/*
 * Pairs a model that loads one read task's detail and claims its award, both by task number, with
 * a view that shows the detail and confirms the claim.
 */
package com.galtevio.migu.module.task.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.model.entity.ReadTaskDetail

import io.reactivex.Observable

interface ReadDetailContract {
    interface Model : IModel {
        fun getReadTaskDetail(taskNo: String): Observable<BaseJson<ReadTaskDetail>>
        /**
         * The award call carries an untyped Any payload, so only its success reaches the view.
         */
        fun getReadTaskAward(taskNo: String): Observable<BaseJson<Any>>
    }

    /**
     * Unlike most views here, this one has no complete callback, so it is not told when a request
     * ends.
     */
    interface View : IView {
        fun showReadTaskDetail(data: ReadTaskDetail)
        fun getReadTaskAwardSuccess()
    }
}
