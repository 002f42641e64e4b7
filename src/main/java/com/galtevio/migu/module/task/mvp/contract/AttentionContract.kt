/*
 * Pairs a model that yields a list of AttentionList entries with a view that displays that list
 * and is told when loading is complete.
 */
package com.galtevio.migu.module.task.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.module.task.mvp.model.entity.AttentionList

interface AttentionContract {
    interface Model : IModel {
        /**
         * Returns the list directly rather than as an Observable, so the work runs synchronously
         * on the caller's thread.
         */
        fun getAttentionList(): MutableList<AttentionList>
    }

    interface View : IView {
        fun complete()
        fun showAttentionList(data: MutableList<AttentionList>)
    }
}
