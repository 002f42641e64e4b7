/*
 * Lays out the paged message list. The Model returns one PageJson of MessageList entries per page
 * number, and the View gets the items plus no-more, load state and refresh-complete signals.
 */
package com.galtevio.migu.module.my.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.galtevio.migu.common.entity.PageJson
import com.galtevio.migu.module.my.mvp.model.entity.MessageList

import io.reactivex.Observable

/**
 * @Title: MessageListContract
 * @Description: 消息列表 contract
 */
interface MessageListContract {
    interface Model : IModel {
        //获取消息列表
        fun getMessageList(page:Int): Observable<PageJson<MessageList>>
    }

    /**
     * This is the same four-callback paging shape as the exchange and task record contracts.
     */
    interface View : IView {
        //显示消息列表数据
        fun showMessageList(isRefresh: Boolean, items: List<MessageList>)
        // 是否还有更多数据
        fun noMore(noMore: Boolean)
        // 网络加载状态
        fun showState(state: Int)
        // 控制刷新
        fun complete(isRefresh: Boolean)
    }
}
