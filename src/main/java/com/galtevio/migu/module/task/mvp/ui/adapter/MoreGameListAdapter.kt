/*
 * Binds each MoreGame entry's logo, name and money text into a list row. Taps on the row's trial
 * button go to the single function set through onCallback, which receives the tapped view and the
 * row's adapter position.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.task.mvp.model.entity.MoreGame
import kotlinx.android.synthetic.main.item_more_game_list.view.*

class MoreGameListAdapter: BaseQuickAdapter<MoreGame, BaseViewHolder>(R.layout.item_more_game_list) {

    // Null until onCallback is called, so the safe call below drops any trial-button tap made
    // before a caller registers.
    private var mCallback: ((View, Int) -> Unit)? = null

    fun onCallback(method: (View, Int) -> Unit) {
        mCallback = method
    }

    override fun convert(helper: BaseViewHolder, item: MoreGame) {
        with(helper.itemView) {
            iv_image.loadImage(item.app_logo)
            tv_game_name.text = item.app_name
            tv_game_money.text = item.money
            click(rtv_go_trial) {
                when (it) {
                    rtv_go_trial -> {
                        // adapterPosition is read inside the handler, so it reflects where the
                        // holder sits when tapped rather than where it was bound.
                        mCallback?.invoke(it, helper.adapterPosition)
                    }
                }
            }
        }
    }
}
