/*
 * Pairs the lottery screen's data source with its display callbacks. The Model exposes three
 * requests keyed by a uid string, each returning an Observable of BaseJson. The View receives the
 * unwrapped LotteryData, or a plain success or complete signal.
 */
package com.galtevio.migu.module.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.model.entity.LotteryData

import io.reactivex.Observable

interface ConstantlyLotteryContract {
    interface Model : IModel {
        fun getLotteryData(uid: String): Observable<BaseJson<LotteryData>>
        fun bet(uid: String, betInfo: String): Observable<BaseJson<Any>>
        fun convertibility(uid: String, type: Int, money: String): Observable<BaseJson<Any>>
    }

    interface View : IView {
        fun showLotteryData(data: LotteryData)
        fun betSuccess()
        fun convertibilitySuccess()
        fun complete()
    }
}
