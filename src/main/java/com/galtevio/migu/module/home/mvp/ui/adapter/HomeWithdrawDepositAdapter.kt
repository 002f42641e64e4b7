/*
 * Shows article deposit items in a grid, where each item's type chooses both its layout and how
 * many grid columns it spans. Types 1 and 3 share one layout, and type 2 uses another. The span
 * lookup gives type 1 one column and type 2 two. Every other type, and a missing item, gets three.
 * convert fills the same five views for every type, so both layouts need those views.
 */
package com.galtevio.migu.module.home.mvp.ui.adapter

import android.support.v7.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.home.mvp.model.entity.HomeArticleDeposit
import kotlinx.android.synthetic.main.item_home_withdraw_deposit.view.*

class HomeWithdrawDepositAdapter() : BaseMultiItemQuickAdapter<HomeArticleDeposit, BaseViewHolder>(
        ArrayList()) {

    init {
        addItemType(1, R.layout.item_home_withdraw_deposit)
        addItemType(2, R.layout.item_home_withdraw_deposits)
        addItemType(3, R.layout.item_home_withdraw_deposit)

        setSpanSizeLookup(object : BaseQuickAdapter.SpanSizeLookup {
            override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
                // getItem is treated as nullable here. A null result falls through to the last
                // branch and spans three.
                val homeArticleDeposit = getItem(position)
                // Example: in a three-column grid, three type-1 items share a row, a type-2 item
                // leaves one column free, and a type-3 item fills the row alone.
                return if (homeArticleDeposit?.type == 1) {
                    1
                } else if (homeArticleDeposit?.type == 2) {
                    2
                } else {
                    3
                }
            }
        })
    }

    // The describe field is shown in the price view, not a numeric price.
    override fun convert(helper: BaseViewHolder, item: HomeArticleDeposit) {
        with(helper.itemView) {
            iv_cover_img.loadImage(item.cover_img)
            tv_title.text = item.name
            tv_category_name.text = item.category_name
            tv_create_time.text = item.create_time
            tv_price.text = item.describe
        }
    }
}
