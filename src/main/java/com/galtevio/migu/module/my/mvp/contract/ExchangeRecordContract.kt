/*
 * Pairs a Model that loads exchange records one page per call, as an Observable of PageJson, with
 * a View that takes the items, a no-more flag, load state and refresh completion.
 */
package com.galtevio.migu.module.my.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.my.mvp.model.entity.ExchangeRecord

import io.reactivex.Observable

/**
 * @Title: ExchangeRecordContract
 * @Description: ExchangeRecord contract
 */
interface ExchangeRecordContract {
    interface Model : IModel {
        // 获取金币兑换记录
        fun getExchangeRecord(page: Int): Observable<PageJson<ExchangeRecord>>
    }

    /**
     * isRefresh appears in both showExchangeRecord and complete, tying each list update to the
     * matching refresh control.
     */
    interface View : IView {

        // 金币兑换记录
        fun showExchangeRecord(isRefresh: Boolean, items: List<ExchangeRecord>)

        // 是否还有更多数据
        fun noMore(noMore: Boolean)

        // 网络加载状态
        fun showState(state: Int)

        // 控制刷新
        fun complete(isRefresh: Boolean)
    }
}
