/*
 * Binds Entrance items to rows showing an image, a name and an activity description. Whether the
 * description text is non-null and non-empty is passed to isVisible on the description view.
 */
package com.galtevio.migu.module.home.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dbflow5.StringUtils
import com.galtevio.migu.R
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.home.mvp.model.entity.Entrance
import kotlinx.android.synthetic.main.item_entrance.view.*

class EntranceAdapter : BaseQuickAdapter<Entrance, BaseViewHolder>(R.layout.item_entrance) {

    override fun convert(helper: BaseViewHolder, item: Entrance) {
        with(helper.itemView) {
            iv_image.loadImage(item.image)
            tv_name.text = item.name
            rtv_active_desc.text = item.active_desc
            // Evaluated on every bind, so a reused row gets the flag for its current item rather
            // than a previous one.
            rtv_active_desc.isVisible(StringUtils.isNotNullOrEmpty(item.active_desc))
        }
    }
}
