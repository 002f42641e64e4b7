/*
 * Binds CurrencyInterconvert items into rows and keeps a single-choice selection in each item's
 * check flag, which convert reads to colour the row. select marks exactly one position and
 * clearAll unmarks all of them. Both redraw the whole list after changing the flags. isSelect only
 * reads the flags.
 */
package com.galtevio.migu.module.home.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.setTextColorRes
import com.galtevio.migu.module.home.mvp.model.entity.CurrencyInterconvert
import kotlinx.android.synthetic.main.item_currency_interconvert.view.*

class CurrencyInterconvertAdapter : BaseQuickAdapter<CurrencyInterconvert, BaseViewHolder>(R.layout.item_currency_interconvert) {

    override fun convert(helper: BaseViewHolder, item: CurrencyInterconvert) {
        with(helper.itemView) {
            tv_name.text = item.name
            tv_number.text = item.unitValue
            tv_unit.text = item.unitName

            // A checked row gets a red background with white name text, and an unchecked row gets
            // the reverse. Both branches set both colours so a reused holder never keeps the
            // previous item's look.
            if (item.check) {
                rll_lottery.delegate.backgroundColor = resources.getColor(R.color.public_color_red)
                tv_name.setTextColorRes(R.color.white)
            } else {
                rll_lottery.delegate.backgroundColor = resources.getColor(R.color.white)
                tv_name.setTextColorRes(R.color.public_color_red)
            }
        }
    }

    //选中
    fun select(position: Int) {
        // Sets check true only where the index equals position, so an out-of-range position leaves
        // every item unchecked.
        data.forEachIndexed { index, currencyInterconvert -> currencyInterconvert.check = position == index }
        notifyDataSetChanged()
    }

    //是否选中
    fun isSelect(): Boolean {
        // Returns false on an empty list.
        return data.any { it.check }
    }

    //清除所有
    fun clearAll() {
        // Unlike select, this needs no position, and it also works on an empty list.
        data.forEach { it.check = false }
        notifyDataSetChanged()
    }
}
