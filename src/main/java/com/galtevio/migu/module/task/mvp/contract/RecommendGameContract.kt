/*
 * Pairs a model that requests gold coins for a game session with a view that receives the
 * resulting coin value.
 */
package com.galtevio.migu.module.task.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson

import io.reactivex.Observable

interface RecommendGameContract {
    interface Model : IModel {
        /**
         * All four inputs are Strings, including playTime and time, and the reply is a
         * String-to-String map.
         */
        fun getGoldCoin(gameId: String, playTime: String, time: String, keyCode: String): Observable<BaseJson<Map<String, String>>>
    }

    interface View : IView {
        /**
         * goldCoin is nullable, so the view must cope with a missing value.
         */
        fun getGoldCoinSuccess(goldCoin: String?)
    }
}
