/*
 * Binds AttentionList rows: an image resource looked up by the name in attention_image, the
 * account name, and a "+N元" reward. Before binding the content, it sets the row's bottom margin so
 * that only the last row has a 10dp gap below it.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.utils.ArmsUtils
import com.galtevio.migu.R
import com.galtevio.migu.common.dp2px
import com.galtevio.migu.module.task.mvp.model.entity.AttentionList
import com.makeramen.roundedimageview.RoundedImageView

class AttentionListAdapter : BaseQuickAdapter<AttentionList, BaseViewHolder>(R.layout.item_attention_list) {

    override fun convert(helper: BaseViewHolder, item: AttentionList) {
        val params = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // With 5 items, only position 4 gets 10dp. The else branch resets the margin to 0, because
        // a recycled view that once held the last row would otherwise keep the gap.
        if (helper.adapterPosition == itemCount - 1) {
            params.bottomMargin = mContext.dp2px(10)
        } else {
            params.bottomMargin = 0
        }
        helper.itemView.layoutParams = params
        with(helper.itemView) {
            //背景
            findViewById<RoundedImageView>(R.id.iv_image).setImageResource(ArmsUtils.findImageByName(mContext, item.attention_image))
            //公众号名称
            findViewById<TextView>(R.id.tv_attention_name).text = item.attention_name
            //奖励金额
            findViewById<TextView>(R.id.tv_money).text = "+${item.money}元"
        }
    }
}
