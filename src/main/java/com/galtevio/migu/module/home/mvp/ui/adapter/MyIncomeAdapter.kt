/*
 * Binds each Scorelist entry to a row with avatar, member name, creation time and a contribution
 * line whose amount is colored.
 */
package com.galtevio.migu.module.home.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.HtmlUtil
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.home.mvp.model.entity.Scorelist
import kotlinx.android.synthetic.main.item_my_income.view.*

class MyIncomeAdapter : BaseQuickAdapter<Scorelist, BaseViewHolder>(R.layout.item_my_income) {

    override fun convert(helper: BaseViewHolder, item: Scorelist) {
        helper.itemView.run {
            iv_image.loadImage(item.head_img)
            tv_user_name.text = item.member_name
            // HtmlUtil.fromHtml reads the font tag, so only the "￥" amount takes #FD2F5F and the
            // label before it keeps the view's color.
            tv_money.text = HtmlUtil.fromHtml("贡献<font color='#FD2F5F'> ￥${item.score}</font>")
            tv_time.text = item.create_time
        }
    }
}
