/*
 * Binds each winning-record row with an avatar, a display name, the won item's type and the win
 * count followed by a unit suffix.
 */
package com.galtevio.migu.module.home.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.home.mvp.model.entity.RankListInfo
import kotlinx.android.synthetic.main.item_winning_record.view.*

/**
 * @Description : 中奖记录 适配器
 */
class WinningRecordAdapter : BaseQuickAdapter<RankListInfo, BaseViewHolder>(R.layout.item_winning_record) {

    override fun convert(helper: BaseViewHolder, item: RankListInfo) {
        helper.itemView.apply {
            if (item.HeadImg.contains(".jp")) {
                // Only image URLs containing ".jp", such as .jpg or .jpeg paths, are loaded; any
                // other value falls back to the bundled default head image.
                civ_avatar.loadImage(item.HeadImg)
            } else {
                civ_avatar.setImageResource(R.mipmap.head_img)
            }

            if (item.Name == null || item.Name!!.isEmpty()) {
                // A null or empty name falls back to the numeric user id.
                tv_user_name.text = item.Uid.toString()
            } else {
                tv_user_name.text = item.Name
            }

            rtv_winning_name.text = item.CarType
            tv_winning_gold_coin.text = "${item.Winnum}万"
        }
    }
}
