/*
 * Supports the trial-play red packet screen. The Model loads the red packet data and a guide popup
 * picked by an Int type, and the View shows each and ends refresh.
 */
package com.galtevio.migu.module.my.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.module.home.mvp.model.entity.GuidePopup
import com.galtevio.migu.module.my.mvp.model.entity.TryPlayRedPacket

import io.reactivex.Observable

/**
 * @Title: TryPlayRedPacketContract
 * @Description: 试玩红包 contract
 */
interface TryPlayRedPacketContract {
    /**
     * GuidePopup comes from the home module's entity package, not from this module's.
     */
    interface Model : IModel {
        // 获取试玩红包列表
        fun getTryPlayRedPacketList(): Observable<BaseJson<TryPlayRedPacket>>

        // 根据类型，获取不同的引导弹窗
        fun getGuidePopup(type: Int): Observable<BaseJson<GuidePopup>>
    }

    interface View : IView {
        // 显示试玩红包列表
        fun showTryPlayRedPacketList(data: TryPlayRedPacket)

        // 控制刷新
        fun complete()

        // 显示引导弹窗
        fun showGuidePopup(popup:GuidePopup)
    }

}
