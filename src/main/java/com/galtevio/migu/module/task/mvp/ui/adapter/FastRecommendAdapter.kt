/*
 * Binds TaskList rows in item_fast_recommend and switches part of the layout on a tab index set
 * from outside. When mTabIndex is 1, the row shows the remaining-days text and hides the
 * label/copies row. Any other value shows the label and copies and hides the remaining-days text.
 * setTabIndex only stores the value, so rows already on screen change only when they are bound
 * again.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.HtmlUtil
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.task.mvp.model.entity.TaskList
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 快惠任务
 */
class FastRecommendAdapter : BaseQuickAdapter<TaskList, BaseViewHolder>(R.layout.item_fast_recommend) {

    private var mTabIndex: Int = 0

    override fun convert(helper: BaseViewHolder, item: TaskList) {
        val itemView = helper.itemView
        //图标
        itemView.findViewById<RoundedImageView>(R.id.iv_image).loadImage(item.app_logo)
        //期数
        itemView.findViewById<RoundTextView>(R.id.tv_periods).text = item.task_periods
        // The badge is hidden when task_periods is null or empty, because the null-safe call
        // compares null to true and yields false.
        itemView.findViewById<RoundTextView>(R.id.tv_periods).isVisible(item.task_periods?.isNotEmpty() == true)

        //名称
        itemView.findViewById<TextView>(R.id.tv_app_name).text = item.app_name
        //金额
        itemView.findViewById<TextView>(R.id.tv_withdraw_deposit_money).text =
            HtmlUtil.fromHtml("体验奖励<br/>+${item.money}元")
        itemView.findViewById<LinearLayout>(R.id.ll_task_label_copies).isVisible(mTabIndex != 1)
        //剩余时间
        itemView.findViewById<TextView>(R.id.tv_task_desc).isVisible(mTabIndex == 1)

        // Only the views visible for the current tab get new text. The hidden ones keep whatever a
        // recycled view held before.
        if (mTabIndex != 1) {
            itemView.findViewById<RoundTextView>(R.id.tv_task_label).text = item.task_periods
            itemView.findViewById<RoundTextView>(R.id.tv_task_copies).text = item.task_total
        } else {
            // The HTML colors just the day count black, for example "剩余时间 3 天".
            itemView.findViewById<TextView>(R.id.tv_task_desc).text =
                HtmlUtil.fromHtml("剩余时间<font color='#000000'> ${item.remaining_time} </font>天")
        }
    }

    fun setTabIndex(tabIndex: Int) {
        mTabIndex = tabIndex
    }
}
