/*
 * Binds each trial-play task row with its app logo, app name, reward amount and subtitle. A badge
 * icon is chosen for the right of the name from the item's app_tab value.
 */
package com.galtevio.migu.module.home.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.task.mvp.model.entity.TaskList
import kotlinx.android.synthetic.main.item_try_play_red_packet.view.*

/**
 * @Description : 试玩领红包 适配器
 */
class TryPlayRedPacketAdapter : BaseQuickAdapter<TaskList, BaseViewHolder>(R.layout.item_try_play_red_packet) {

    override fun convert(helper: BaseViewHolder, item: TaskList) {
        helper.itemView.apply {

            iv_task_image.loadImage(item.app_logo)
            tv_task_name.text = item.app_name
            tv_task_money.text = "+${item.money}元"
            tv_task_desc.text = item.task_subtitle

            // 判断标题角标显示
            when (item.app_tab) {
                1 -> { // 高返点
                    // Only the right-hand drawable slot gets the badge; a zero in the other slots
                    // leaves them empty.
                    tv_task_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_high_rebate, 0)
                }
                2 -> { // 高爆点
                    tv_task_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_high_explode_rate, 0)
                }
                3 -> { // 抢先快
                    tv_task_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_be_ahead_fast, 0)
                }
                else -> {
                    // Clearing matters because row views are recycled: a view that earlier showed
                    // a badge would keep it for a task whose app_tab is not 1, 2 or 3.
                    tv_task_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }
    }
}
