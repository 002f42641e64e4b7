/*
 * Binds ReadEarnings items to rows that show a task name, a time and a signed coin amount colored
 * by direction. The first row gets a 10dp top margin so it stands apart from the list edge.
 */
package com.galtevio.migu.module.my.mvp.ui.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.dp2px
import com.galtevio.migu.common.setTextColorRes
import com.galtevio.migu.module.my.mvp.model.entity.ReadEarnings
import kotlinx.android.synthetic.main.item_read_earnings_list.view.*

/**
 * @Description  阅读收益Adapter
 */
class ReadEarningsListAdapter : BaseQuickAdapter<ReadEarnings, BaseViewHolder>(R.layout.item_read_earnings_list) {

    override fun convert(helper: BaseViewHolder, item: ReadEarnings) {

        val marginLp = helper.itemView.layoutParams
        marginLp as ViewGroup.MarginLayoutParams
        // Positions other than 0 are set back to a 0 top margin, because a recycled view may still
        // carry the 10dp value.
        if (helper.adapterPosition == 0) marginLp.topMargin = dp2px(mContext, 10) else marginLp.topMargin = 0
        helper.itemView.layoutParams = marginLp

        helper.itemView.apply {

            tv_task_name.text = item.task_name
            tv_task_time.text = item.time

            // A direction_type of 0 is shown as a deduction, so coin 30 becomes -30金币 in green,
            // while 1 becomes +30金币 in red. Any other value leaves the coin text and color
            // unchanged.
            when (item.direction_type) {

                0 -> {

                    tv_task_gold_coin.text = "-${item.coin}金币"
                    tv_task_gold_coin.setTextColorRes(R.color.public_color_00FF00)
                }
                1 -> {

                    tv_task_gold_coin.text = "+${item.coin}金币"
                    tv_task_gold_coin.setTextColorRes(R.color.public_color_F42032)
                }
            }
        }
    }
}
