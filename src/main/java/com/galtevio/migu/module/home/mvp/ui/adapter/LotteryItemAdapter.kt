/*
 * Binds LotteryItem bets to rows and lets the screen add bet amounts to one row or to every row.
 * Checked rows show a red background with white text, and unchecked rows show the reverse. Each
 * bet method changes the items in place and adds only the room left under the 200 limit, then
 * redraws the whole list. isSelect and getTotalBetNumber read those same items back.
 */
package com.galtevio.migu.module.home.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.setTextColorRes
import com.galtevio.migu.common.toast
import com.galtevio.migu.module.home.mvp.model.entity.LotteryItem
import kotlinx.android.synthetic.main.item_lottery_item.view.*

class LotteryItemAdapter : BaseQuickAdapter<LotteryItem, BaseViewHolder>(R.layout.item_lottery_item) {

    private val mSingleBetTotalNumber = 200

    override fun convert(helper: BaseViewHolder, item: LotteryItem) {
        helper.itemView.run {
            tv_name.text = item.name
            tv_multiple.text = "赔率X${item.compensateRate}"
            tv_number.text = item.betNumber.toString()
            // Both branches set the background and both text colors, because a recycled row keeps
            // whatever the previous bind left.
            if (item.check) {
                rll_lottery.delegate.backgroundColor = resources.getColor(R.color.public_color_red)
                tv_name.setTextColorRes(R.color.white)
                tv_multiple.setTextColorRes(R.color.white)
            } else {
                rll_lottery.delegate.backgroundColor = resources.getColor(R.color.white)
                tv_name.setTextColorRes(R.color.public_color_red)
                tv_multiple.setTextColorRes(R.color.public_color_red)
            }
        }
    }

    // Adds betNumber to one row, but no more than the room left under the limit. With 150 already
    // bet and betNumber 100, shengxia is 50, so the row ends at 200. A row already at the limit
    // shows a toast and stays unchanged.
    fun select(position: Int, betNumber: Int, check: Boolean = true) {
        val lottery = getItem(position)!!
        if (lottery.betNumber >= mSingleBetTotalNumber) {
            toast(mContext, "超出最大限额！")
            return
        }

        var addNumber = betNumber
        val shengxia = mSingleBetTotalNumber - lottery.betNumber
        if (shengxia < betNumber) {
            addNumber = shengxia
        }
        // check comes from the argument, so passing false records the amount but leaves the row
        // out of getTotalBetNumber.
        lottery.check = check
        lottery.betNumber += addNumber
        notifyDataSetChanged()
    }

    // Uses the same capped addition as select on every row and checks each one it adds to. A row
    // at 200 shows a toast and is skipped, and the loop goes on to the next row.
    fun selectAll(betNumber: Int) {
        data.forEach { lottery ->
            if (lottery.betNumber >= 200) {
                toast(mContext, "超出最大限额！")
                return@forEach
            }

            var addNumber = betNumber
            val shengxia = mSingleBetTotalNumber - lottery.betNumber
            if (shengxia < betNumber) {
                addNumber = shengxia
            }
            lottery.check = true
            lottery.betNumber += addNumber
        }
        notifyDataSetChanged()
    }

    fun clearAll() {
        data.forEach { lottery ->
            lottery.check = false
            lottery.betNumber = 0
        }
        notifyDataSetChanged()
    }

    // Checked rows are cleared and zeroed, while unchecked rows get the capped addition and become
    // checked.
    fun selectOpposite(betNumber: Int) {
        data.forEach { lottery ->
            if (lottery.check) {
                lottery.check = false
                lottery.betNumber = 0
            } else {
                if (lottery.betNumber > mSingleBetTotalNumber) {
                    toast(mContext, "超出最大限额！")
                    return
                }

                var addNumber = betNumber
                val shengxia = mSingleBetTotalNumber - lottery.betNumber
                if (shengxia < betNumber) {
                    addNumber = shengxia
                }
                lottery.check = true
                lottery.betNumber += addNumber
            }
        }
        notifyDataSetChanged()
    }

    fun isSelect(): Boolean {
        data.forEach { lottery ->
            if (lottery.check) {
                return true
            }
        }
        return false
    }

    // Only checked rows count: checked 50, unchecked 30 and checked 200 give 250. An empty list
    // gives 0.
    fun getTotalBetNumber(): Int {
        var totalBetNumber = 0
        data.forEach { lottery ->
            if (lottery.check) {
                totalBetNumber += lottery.betNumber
            }
        }
        return totalBetNumber
    }
}
