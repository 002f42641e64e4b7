/*
 * Renders each GameUserInfo as a single text line made of its title and value, joined by a
 * full-width colon.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.module.task.mvp.model.entity.GameUserInfo
import kotlinx.android.synthetic.main.item_game_user_info.view.*

class GameUserInfoAdapter : BaseQuickAdapter<GameUserInfo, BaseViewHolder>(R.layout.item_game_user_info) {

    private var mAdapter = RankingAdapter()

    override fun convert(helper: BaseViewHolder, item: GameUserInfo) {
        with(helper.itemView) {
            // Example: title "Level" and value "3" are shown as "Level：3".
            tv_user_info.text = "${item.title}：${item.value}"
        }
    }

}
