/*
 * Binds each TaskList into an item_fast_newest row: the logo loaded from app_logo, the period
 * label, the app name, and the amount with a 元 suffix. Unlike FastRecommendAdapter, it keeps no
 * tab state, so every row shows the same fields whatever screen it is used on.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.galtevio.migu.R
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.task.mvp.model.entity.TaskList
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 快惠任务
 */
class FastNewestAdapter : BaseQuickAdapter<TaskList, BaseViewHolder>(R.layout.item_fast_newest) {

    /**
     * The string template writes "null元" if money is null.
     */
    override fun convert(helper: BaseViewHolder, item: TaskList) {
        val itemView = helper.itemView
        //图标
        itemView.findViewById<RoundedImageView>(R.id.iv_image).loadImage(item.app_logo)
        //期数
        itemView.findViewById<RoundTextView>(R.id.tv_periods).text = item.task_periods
        //名称
        itemView.findViewById<TextView>(R.id.tv_app_name).text = item.app_name
        //金额
        itemView.findViewById<TextView>(R.id.tv_withdraw_deposit_money).text = "${item.money}元"

    }
}
