/*
 * Shows amounts as "￥" options and tracks one selected index. The selected option gets a reddish
 * text and stroke, and the others are grey. check moves the selection and redraws the list, and
 * getCheckItem returns the item at the selected index.
 */
package com.galtevio.migu.module.home.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.getColorRes
import kotlinx.android.synthetic.main.item_money_select.view.*

class MoneySelectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_money_select) {

    // Starts at 4, so the fifth amount is preselected. Until check is called, getCheckItem needs
    // at least five items.
    private var checkIndex = 4

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.run {
            rtv_withdraw_money.text = "￥$item"
            if (checkIndex == helper.adapterPosition) {
                rtv_withdraw_money.setTextColor(getColorRes(mContext, R.color.public_color_E05B69))
                rtv_withdraw_money.delegate.strokeColor = getColorRes(mContext, R.color.public_color_E05B69)
            } else {
                rtv_withdraw_money.setTextColor(getColorRes(mContext, R.color.public_color_979797))
                rtv_withdraw_money.delegate.strokeColor = getColorRes(mContext, R.color.public_color_D6D6D6)
            }
        }
    }

    fun check(index: Int) {
        checkIndex = index
        notifyDataSetChanged()
    }

    fun getCheckItem(): String {
        // The !! throws if checkIndex has no item.
        return getItem(checkIndex)!!
    }
}
