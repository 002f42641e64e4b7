/*
 * Binds each Invitelist entry to a row showing the member name, the score prefixed with "￥" and
 * the creation time. The rows keep no selection or click state.
 */
package com.galtevio.migu.module.home.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.module.home.mvp.model.entity.Invitelist
import kotlinx.android.synthetic.main.item_my_invite.view.*

class MyInviteAdapter : BaseQuickAdapter<Invitelist, BaseViewHolder>(R.layout.item_my_invite) {

    override fun convert(helper: BaseViewHolder, item: Invitelist) {
        helper.itemView.run {
            tv_name.text = item.member_name
            tv_contribution.text = "￥${item.score}"
            tv_contribution_time.text = item.create_time
        }
    }
}
