/*
 * Pairs a model that fetches hot recommendation strings and searches games by app name with a view
 * that shows each of the two results.
 */
package com.galtevio.migu.module.task.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.model.entity.GameSearch

import io.reactivex.Observable

interface GameSearchContract {
    interface Model : IModel {
        /**
         * The payload is a plain list of strings, passed unchanged to showHotRecommend.
         */
        fun getHotRecommend(): Observable<BaseJson<List<String>>>
        fun gameSearch(appName: String): Observable<BaseJson<GameSearch>>
    }

    interface View : IView {
        /**
         * This view has no complete or state callback, so it only learns of successful results.
         */
        fun showHotRecommend(data: List<String>)
        fun showGameSearch(data: GameSearch)
    }
}
