/*
 * Binds each HighTaskTabDetail to an item_task_detail_list row. It styles a numbered round badge
 * and the status, money and title texts by item.status, then fills in the texts. Status 0 draws an
 * outlined badge in public_color_FD2F5F, and 1 a filled badge in that color with white text and no
 * stroke. Status 2 draws a public_color_999999 outline and gives every text that color. The badge
 * number comes from the holder's position rather than from the item, so it reflects where the row
 * sits in the list.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.galtevio.migu.R
import com.galtevio.migu.common.getColorRes
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.setTextColorRes
import com.galtevio.migu.module.task.mvp.model.entity.HighTaskTabDetail

class HighTaskDetailListAdapter : BaseQuickAdapter<HighTaskTabDetail, BaseViewHolder>(R.layout.item_task_detail_list) {

    override fun convert(helper: BaseViewHolder, item: HighTaskTabDetail) {
        with(helper.itemView) {
            when (item.status) {
                0 -> {
                    // Background, text color, stroke width and stroke color are all set in each
                    // branch because a recycled view keeps them from its last bind. Setting only
                    // some of them would mix the styles of different statuses.
                    this.findViewById<RoundTextView>(R.id.rtv_is_complete).delegate.backgroundColor = mContext.getColorRes(R.color.public_color_transparent)
                    this.findViewById<RoundTextView>(R.id.rtv_is_complete).setTextColorRes(R.color.public_color_FD2F5F)
                    this.findViewById<RoundTextView>(R.id.rtv_is_complete).delegate.strokeWidth = 1
                    this.findViewById<RoundTextView>(R.id.rtv_is_complete).delegate.setStrokeColor(mContext.getColorRes(R.color.public_color_FD2F5F))
                    this.findViewById<TextView>(R.id.tv_task_status).setTextColorRes(R.color.public_color_FD2F5F)
                    this.findViewById<TextView>(R.id.tv_task_money).setTextColorRes(R.color.public_color_FD2F5F)
                    this.findViewById<TextView>(R.id.tv_task_title).setTextColorRes(R.color.public_color_232323)
                }
                1 -> {
                    this.findViewById<RoundTextView>(R.id.rtv_is_complete).delegate.backgroundColor = mContext.getColorRes(R.color.public_color_FD2F5F)
                    this.findViewById<RoundTextView>(R.id.rtv_is_complete).setTextColorRes(R.color.white)
                    // Stroke width 0 removes the outline, so only the filled background shows.
                    this.findViewById<RoundTextView>(R.id.rtv_is_complete).delegate.strokeWidth = 0
                    this.findViewById<RoundTextView>(R.id.rtv_is_complete).delegate.setStrokeColor(mContext.getColorRes(R.color.public_color_transparent))
                    this.findViewById<TextView>(R.id.tv_task_status).setTextColorRes(R.color.public_color_FD2F5F)
                    this.findViewById<TextView>(R.id.tv_task_money).setTextColorRes(R.color.public_color_FD2F5F)
                    this.findViewById<TextView>(R.id.tv_task_title).setTextColorRes(R.color.public_color_232323)
                }
                2 -> {
                    this.findViewById<RoundTextView>(R.id.rtv_is_complete).delegate.backgroundColor = mContext.getColorRes(R.color.public_color_transparent)
                    this.findViewById<RoundTextView>(R.id.rtv_is_complete).setTextColorRes(R.color.public_color_999999)
                    this.findViewById<RoundTextView>(R.id.rtv_is_complete).delegate.strokeWidth = 1
                    this.findViewById<RoundTextView>(R.id.rtv_is_complete).delegate.setStrokeColor(mContext.getColorRes(R.color.public_color_999999))
                    this.findViewById<TextView>(R.id.tv_task_status).setTextColorRes(R.color.public_color_999999)
                    this.findViewById<TextView>(R.id.tv_task_money).setTextColorRes(R.color.public_color_999999)
                    this.findViewById<TextView>(R.id.tv_task_title).setTextColorRes(R.color.public_color_999999)
                }
            }
            // Numbering is 1-based from the adapter position: the first row shows 1 and the third
            // shows 3.
            this.findViewById<RoundTextView>(R.id.rtv_is_complete).text = (helper.adapterPosition + 1).toString()
            this.findViewById<TextView>(R.id.tv_task_title).text = item.item_name
            this.findViewById<TextView>(R.id.tv_task_desc).text = item.item_remark
            // Visibility is worked out again from item_remark on every bind, since a recycled row
            // may have shown another item's remark.
            this.findViewById<TextView>(R.id.tv_task_desc).isVisible(!item.item_remark.isNullOrEmpty())
            this.findViewById<TextView>(R.id.tv_task_money).text = "+" + item.item_money + "元"
            this.findViewById<TextView>(R.id.tv_task_status).text = item.status_text
            // Like the remark, the status text's visibility is reset per bind from whether
            // status_text has content.
            this.findViewById<TextView>(R.id.tv_task_status).isVisible(!item.status_text.isNullOrEmpty())
        }
    }
}
