package com.galtevio.migu.module.recommend.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.recommend.mvp.model.entity.RecommendList
import io.reactivex.Observable

/**
 * 如果没有特殊原因, 则 V层需要实现的接口都定义在此 [View] 或 [IView]
 * 如果没有特殊原因, 则 M层需要实现的接口都定义在此 [Model] 或 [IModel]
 */

interface RecommendContract {
    interface View : IView {
        fun showRecommendList(data: MutableList<RecommendList>)
    }

    interface Model : IModel {
        /**
         * Emits the whole BaseJson wrapper rather than just the list, so status checks and
         * unwrapping happen in the caller.
         */
        fun getRecmmendList():Observable<BaseJson<MutableList<RecommendList>>>

    }
}
