/*
 * Fills message rows from MessageList items with the message text and creation time. Only the
 * first row gets a top margin that separates it from the list edge. The trumpet icon shows whether
 * the message was read.
 */
package com.galtevio.migu.module.my.mvp.ui.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.dp2px
import com.galtevio.migu.module.my.mvp.model.entity.MessageList
import kotlinx.android.synthetic.main.item_message_list.view.*

/**
 * @Description  消息列表Adapter
 */
class MessageListAdapter : BaseQuickAdapter<MessageList, BaseViewHolder>(R.layout.item_message_list) {

    override fun convert(helper: BaseViewHolder, item: MessageList) {

        // The cast assumes the row's layout params are MarginLayoutParams. Position 0 gets a 10dp
        // top margin and every other position is reset to 0, so a recycled first row loses its
        // margin.
        val marginLp = helper.itemView.layoutParams
        marginLp as ViewGroup.MarginLayoutParams
        if (helper.adapterPosition == 0) marginLp.topMargin = dp2px(mContext, 10) else marginLp.topMargin = 0
        helper.itemView.layoutParams = marginLp

        helper.itemView.apply {

            tv_message.text = item.msg
            tv_message_time.text = item.create_time

            // A read_status of 1 picks the selected trumpet icon, and any other value shows the
            // plain icon.
            if (item.read_status == 1) iv_message_trumpet.setImageResource(R.mipmap.ic_message_trumpet_selected) else iv_message_trumpet.setImageResource(R.mipmap.ic_message_trumpet)
        }
    }
}
