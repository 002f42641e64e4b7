/*
 * Declares the main screen's Model, which fetches a guide popup for a given type Int, claims a new
 * person red packet and loads a lottery countdown. Its View receives each result, with the popup
 * delivered together with a type Int.
 */
package com.galtevio.migu.module.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.model.entity.GuidePopup
import com.galtevio.migu.module.home.mvp.model.entity.LotteryCountdown

import io.reactivex.Observable

interface MainContract {
    interface Model : IModel {
        fun getGuidePopup(type: Int): Observable<BaseJson<GuidePopup>>
        fun receiveNewPersonRedPacket(): Observable<BaseJson<Any>>
        fun getLotteryCountdown(): Observable<BaseJson<LotteryCountdown>>
    }

    interface View : IView {
        fun showGuidePopup(popup: GuidePopup,type:Int)
        fun receiveNewPersonRedPacketSuccess()
        fun showLotteryCountdown(data: LotteryCountdown)
    }
}
