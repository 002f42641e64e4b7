/*
 * Renders each rule string as a numbered row. The number is the adapter position plus one and
 * appears both in its own label and as a prefix inside the gray HTML-formatted rule text.
 */
package com.galtevio.migu.module.home.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.HtmlUtil
import kotlinx.android.synthetic.main.item_sign_in_rule.view.*

/**
 * @Description : 签到规则 适配器
 */
class SignInRuleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sign_in_rule) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.apply {

            val mPositionNumber = helper.adapterPosition + 1
            tv_position.text = "$mPositionNumber."

            tv_rule_name.text = HtmlUtil.fromHtml("<font color='#666666'>$mPositionNumber.$item</font>")
        }
    }
}
