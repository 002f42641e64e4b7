/*
 * Binds each TaskList to an item_high_newest row by looking up its views and filling in the logo,
 * the periods badge, the app name and the money amount. It keeps no state of its own, so every
 * field is written again each time a recycled row is bound.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.galtevio.migu.R
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.task.mvp.model.entity.TaskList
import com.makeramen.roundedimageview.RoundedImageView

class HighNewestAdapter : BaseQuickAdapter<TaskList, BaseViewHolder>(R.layout.item_high_newest) {

    override fun convert(helper: BaseViewHolder, item: TaskList) {
        with(helper.itemView) {
            this.findViewById<RoundedImageView>(R.id.iv_image).loadImage(item.app_logo)
            this.findViewById<RoundTextView>(R.id.tv_periods).text = item.task_periods
            // Visibility is set again on every bind because rows are recycled.
            this.findViewById<RoundTextView>(R.id.tv_periods).isVisible(!item.task_periods.isNullOrEmpty())
            this.findViewById<TextView>(R.id.tv_app_name).text = item.app_name
            this.findViewById<TextView>(R.id.tv_withdraw_deposit_money).text = item.money + "元"
        }
    }
}
