package com.galtevio.migu.module.recommend.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.recommend.mvp.model.entity.RecommendTask
import io.reactivex.Observable

/**
 * 如果没有特殊原因, 则 V层需要实现的接口都定义在此 [View] 或 [IView]
 * 如果没有特殊原因, 则 M层需要实现的接口都定义在此 [Model] 或 [IModel]
 *
 */

interface RecommendTaskContract {
    interface View : IView {
        /**
         * Receives one object holding the banner fields together with its task list.
         */
        fun showRecommendTaskList(data: RecommendTask)
        fun complete()
    }

    interface Model : IModel {
        /**
         * Emits a single BaseJson wrapping one RecommendTask, not a list.
         */
        fun getRecommendTaskList():Observable<BaseJson<RecommendTask>>

    }
}
