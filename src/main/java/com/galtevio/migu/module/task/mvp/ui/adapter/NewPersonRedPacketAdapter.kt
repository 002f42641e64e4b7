/*
 * Renders new-user red-packet tasks as rows whose widgets follow the item's status: 0 shows the
 * reward amount, 1 shows the claim button and 2 shows the completed label with a greyed task name.
 * The row's position against itemCount decides whether it draws a divider and rounded bottom
 * corners, so only the final row looks closed off. Taps on the claim button reach the function
 * registered through onCallback with the row position alone.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.common.dp2px
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.setTextColorRes
import com.galtevio.migu.module.task.mvp.model.entity.RedPacketItem
import kotlinx.android.synthetic.main.item_new_person_red_packet.view.*

class NewPersonRedPacketAdapter: BaseQuickAdapter<RedPacketItem, BaseViewHolder>(R.layout.item_new_person_red_packet) {

    private var mCallback: ((Int) -> Unit)? = null

    fun onCallback(method: (Int) -> Unit) {
        mCallback = method
    }

    override fun convert(helper: BaseViewHolder, item: RedPacketItem) {
        with(helper.itemView) {
            tv_task_name.text = item.task_name
            tv_money.text = "+${item.money}元"
            // These three visibility calls are mutually exclusive by status, and a status outside
            // 0 to 2 hides all three.
            tv_money.isVisible(item.status == 0)
            rtv_get_red_packet.isVisible(item.status == 1)
            tv_accomplish.isVisible(item.status == 2)
            if (item.status != 2) {
                tv_task_name.setTextColorRes(R.color.public_color_4A4A4A)
            } else {
                tv_task_name.setTextColorRes(R.color.public_color_A5A5A5)
            }
            // With itemCount 4, positions 0 to 2 draw the line and position 3 does not.
            view_line.isVisible(helper.adapterPosition != itemCount - 1)
            // Only the last item gets rounded bottom corners
            if (helper.adapterPosition == itemCount - 1) {
                // Both bottom corners take the dp2px(5) result so the list's last row closes the
                // rounded card.
                rll_item.delegate.cornerRadius_BL = dp2px(5)
                rll_item.delegate.cornerRadius_BR = dp2px(5)
            } else {
                // Explicitly zeroed because a recycled view may still carry the rounding from an
                // earlier binding as the last row.
                rll_item.delegate.cornerRadius_BL = 0
                rll_item.delegate.cornerRadius_BR = 0
            }
            click(rtv_get_red_packet) {
                when (it) {
                    rtv_get_red_packet -> {
                        // The position is read when the tap happens, not captured at bind time.
                        mCallback?.invoke(helper.adapterPosition)
                    }
                }
            }
        }
    }
}
