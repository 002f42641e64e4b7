/*
 * Describes the gold-coin earnings screen. The Model fetches the user's coin info, runs a coin
 * conversion and loads paged earnings records, all as RxJava Observables. The View shows each
 * result and tracks paging, load state and refresh.
 */
package com.galtevio.migu.module.my.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.BaseJson
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.my.mvp.model.entity.GoldCoinInfo
import com.galtevio.migu.module.my.mvp.model.entity.ReadEarnings

import io.reactivex.Observable

/**
 * @Title: GoldCoinEarningsContract
 * @Description: 阅读收益 contract
 */
interface GoldCoinEarningsContract {
    /**
     * Only getReadEarningsList takes a page number, and the other two calls have no parameters.
     */
    interface Model : IModel {
        // 获取用户金币信息
        fun getUserGoldCoinInfo(): Observable<BaseJson<GoldCoinInfo>>

        // 金币兑换
        fun conversionGoldCoin(): Observable<BaseJson<Any>>

        // 获取阅读收益记录
        fun getReadEarningsList(page: Int): Observable<PageJson<ReadEarnings>>
    }

    /**
     * These paging callbacks match the other list contracts: items with isRefresh, then noMore,
     * showState and complete.
     */
    interface View : IView {
        // 显示用户金币信息
        fun showUserGoldCoinInfo(data: GoldCoinInfo)

        // 金币兑换成功
        fun conversionGoldCoinSuccess()

        // 显示阅读收益列表数据
        fun showReadEarningsList(isRefresh: Boolean, items: List<ReadEarnings>)

        // 是否还有更多数据
        fun noMore(noMore: Boolean)

        // 网络加载状态
        fun showState(state: Int)

        // 控制刷新
        fun complete(isRefresh: Boolean)
    }
}
