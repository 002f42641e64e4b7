/*
 * Fills each GameSearchList row with the cover image, name, category name and creation time. The
 * describe field goes into the view named tv_price.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.task.mvp.model.entity.GameSearchList
import kotlinx.android.synthetic.main.item_game_search.view.*

class GameSearchAdapter : BaseQuickAdapter<GameSearchList, BaseViewHolder>(R.layout.item_game_search) {

    override fun convert(helper: BaseViewHolder, item: GameSearchList) {
        with(helper.itemView) {
            iv_cover_img.loadImage(item.cover_img)
            tv_title.text = item.name
            tv_category_name.text = item.category_name
            tv_create_time.text = item.create_time
            // The text shown here comes from describe; no price field of the item is read.
            tv_price.text = item.describe

        }
    }

}
