/*
 * Binds one sign-in day per row. Each row shows its money and day number. A connecting line is
 * drawn on its left for every row except the first. The checked or unchecked red-packet background
 * is picked from the item's status.
 */
package com.galtevio.migu.module.home.mvp.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.module.home.mvp.model.entity.SignInList
import kotlinx.android.synthetic.main.item_sign_in.view.*

/**
 * @Description : 签到 适配器
 */
class SignInAdapter : BaseQuickAdapter<SignInList, BaseViewHolder>(R.layout.item_sign_in) {

    override fun convert(helper: BaseViewHolder, item: SignInList) {
        helper.itemView.apply {

            tv_money.text = "${item.money}元"
            tv_day.text = "第${item.day}天"

            // 判断左侧线条，如果当前为第一项则 View 为 INVISIBLE，否则显示
            if (helper.adapterPosition > 0) {
                pl_left_line.isVisible(true)
            } else {
                // INVISIBLE rather than GONE keeps the line's space, so the first row lines up
                // with the rows after it.
                pl_left_line.visibility = View.INVISIBLE
            }

            // 是否已签到，已签到显示选择红包，未签到显示未选中红包
            if (item.status != 0) { // 不等于 0，已签到
                // Any non-zero status counts as signed in, not only one particular value.
                iv_back_red_packet.setImageResource(R.mipmap.bg_sign_in_red_packet_selected)
            } else { // 未签到
                iv_back_red_packet.setImageResource(R.mipmap.bg_sign_in_red_packet)
            }
        }
    }
}
