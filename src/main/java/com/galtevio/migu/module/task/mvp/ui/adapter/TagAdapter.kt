/*
 * Binds each plain string straight into the tag text of one row, with no formatting or click
 * handling.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import kotlinx.android.synthetic.main.item_tag.view.*

class TagAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag) {

    override fun convert(helper: BaseViewHolder, item: String) {
        with(helper.itemView) {
            tv_tag.text = item
        }
    }
}
