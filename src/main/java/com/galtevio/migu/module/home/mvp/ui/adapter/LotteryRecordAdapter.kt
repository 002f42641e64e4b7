/*
 * Shows strings as numbered labels. The first row reads "新-" plus its text and has a red fill and
 * stroke. Later rows are prefixed with their one-based position and drawn grey on white.
 */
package com.galtevio.migu.module.home.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.setTextColorRes
import kotlinx.android.synthetic.main.item_lottery_record.view.*

class LotteryRecordAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_lottery_record) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.run {
            // Numbering is one-based, so position 0 takes the fixed prefix and position 2 shows
            // "3-".
            when (helper.adapterPosition + 1) {
                1 -> {
                    rtv_name.text = "新-$item"
                }
                else -> {
                    rtv_name.text = "${helper.adapterPosition + 1}-$item"
                }
            }
            // Fill, stroke and text color are set in both branches because recycled views keep the
            // last bind's styling.
            if (helper.adapterPosition == 0) {
                rtv_name.delegate.backgroundColor = resources.getColor(R.color.public_color_red)
                rtv_name.delegate.strokeColor = resources.getColor(R.color.public_color_red)
                rtv_name.setTextColorRes(R.color.white)
            } else {
                rtv_name.delegate.backgroundColor = resources.getColor(R.color.white)
                rtv_name.delegate.strokeColor = resources.getColor(R.color.public_color_999999)
                rtv_name.setTextColorRes(R.color.public_color_666666)
            }
        }
    }
}
