/*
 * Draws a row of indicator dots, one per RecommendList item. The dot at mDotPosition is coloured
 * with public_color_red and all others with public_color_CCCCCC, and setDotPosition moves the
 * highlight.
 */
package com.galtevio.migu.module.recommend.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.getColorRes
import com.galtevio.migu.module.recommend.mvp.model.entity.RecommendList

import kotlinx.android.synthetic.main.item_recommend_list_dot.view.*

class RecommendListDotAdapter : BaseQuickAdapter<RecommendList, BaseViewHolder> {

    // Starts at 0 so the first dot is highlighted. A value outside the item range leaves every dot
    // in the unselected colour.
    private var mDotPosition: Int = 0

    constructor() : super(R.layout.item_recommend_list_dot)

    override fun convert(helper: BaseViewHolder, item: RecommendList) {
        val itemView = helper.itemView

        if (mDotPosition == helper.adapterPosition) {
            itemView.rtv_recommend_dot.delegate.backgroundColor = mContext.getColorRes(R.color.public_color_red)
        } else {
            itemView.rtv_recommend_dot.delegate.backgroundColor = mContext.getColorRes(R.color.public_color_CCCCCC)
        }
    }

    fun setDotPosition(dotPosition: Int) {
        mDotPosition = dotPosition
        // Rebinds every holder, so the old highlighted dot is reset as well as the new one drawn.
        notifyDataSetChanged()
    }
}
