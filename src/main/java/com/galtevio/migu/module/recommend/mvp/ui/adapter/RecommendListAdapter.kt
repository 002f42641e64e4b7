/*
 * Binds RecommendList items to image cards in a list. Each card loads its item's img, and the
 * first and last cards get wider outer margins than the inner ones.
 */
package com.galtevio.migu.module.recommend.mvp.ui.adapter

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.dp2px
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.recommend.mvp.model.entity.RecommendList

import kotlinx.android.synthetic.main.item_recommend_page.view.*

class RecommendListAdapter : BaseQuickAdapter<RecommendList, BaseViewHolder> {

    constructor() : super(R.layout.item_recommend_page)

    override fun convert(helper: BaseViewHolder, item: RecommendList) {
        // Throws ClassCastException if the item view's layout params carry no margins.
        val params = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Both margins are set in every branch because holders are reused. With three items,
        // position 0 gets 15/8 dp, position 1 gets 8/8 and position 2 gets 8/15, so neighbours sit
        // 16 dp apart. A single item gets 15 dp on both sides.
        if (helper.adapterPosition == 0) {
            params.leftMargin = mContext.dp2px(15)
        } else {
            params.leftMargin = mContext.dp2px(8)
        }

        if (helper.adapterPosition == itemCount - 1) {
            params.rightMargin = mContext.dp2px(15)
        } else {
            params.rightMargin = mContext.dp2px(8)
        }
        helper.itemView.layoutParams = params

        helper.itemView.iv_recommend_image.loadImage(item.img)

    }
}
