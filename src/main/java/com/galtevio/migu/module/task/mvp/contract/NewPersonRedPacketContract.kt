/*
 * Pairs a new-user red packet model, which fetches the packet, claims one reward by id and claims
 * an overall award, with a view that shows the packet and confirms each claim.
 */
package com.galtevio.migu.module.task.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.task.mvp.model.entity.NewPersonRedPacket

import io.reactivex.Observable

interface NewPersonRedPacketContract {
    interface Model : IModel {
        fun getNewPersonRedPacket(): Observable<BaseJson<NewPersonRedPacket>>
        /**
         * rewardId selects which reward to claim; the result holds no typed data, so
         * getRedPacketSuccess takes no arguments.
         */
        fun getRedPacket(rewardId: String): Observable<BaseJson<Any>>
        /**
         * Takes no argument, so which award it claims is not chosen by the caller.
         */
        fun getRedPacketAward(): Observable<BaseJson<Any>>
    }

    interface View : IView {
        fun complete()
        fun showNewPersonRedPacket(data: NewPersonRedPacket)
        fun getRedPacketSuccess()
        fun getRedPacketAwardSuccess()
    }
}
