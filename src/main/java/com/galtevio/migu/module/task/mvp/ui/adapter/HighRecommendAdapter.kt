/*
 * Binds each TaskList to an item_high_recommend row. The action label is chosen from category_id,
 * the description from the adapter-wide tab index, and a badge icon at the end of the app name
 * from app_tab. The tab index is the only shared state: setTabIndex stores it and convert reads it
 * for every row. Each when block writes its views in every branch, so a recycled row never keeps
 * an earlier item's label, text or icon.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.HtmlUtil
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.common.setTextColorRes
import com.galtevio.migu.module.task.mvp.model.entity.TaskList
import com.makeramen.roundedimageview.RoundedImageView

class HighRecommendAdapter : BaseQuickAdapter<TaskList, BaseViewHolder>(R.layout.item_high_recommend) {

    /**
     * Tab index read by convert. Its default of 0 falls to the else branch, which shows the
     * subtitle.
     */
    private var mTabIndex = 0

    override fun convert(helper: BaseViewHolder, item: TaskList) {

        with(helper.itemView) {
            this.findViewById<RoundedImageView>(R.id.iv_image).loadImage(item.app_logo)
            this.findViewById<RoundTextView>(R.id.tv_periods).text = item.task_periods
            this.findViewById<RoundTextView>(R.id.tv_periods).isVisible(!item.task_periods.isNullOrEmpty())
            this.findViewById<TextView>(R.id.tv_app_name).text = item.app_name
            this.findViewById<TextView>(R.id.tv_withdraw_deposit_money).text = "+" + item.money + "元"

            // Category ids 2 and 3 share one label. Every other id, including unknown ones, gets
            // the other label.
            when (item.category_id) {
                2, 3 -> {
                    this.findViewById<RoundTextView>(R.id.rtv_context).text = "三分钟赚"
                }
                else -> {
                    this.findViewById<RoundTextView>(R.id.rtv_context).text = "马上赚"
                }
            }
            // Tab 1 and the else branch do the same thing; only tab 4 replaces the subtitle.
            when (mTabIndex) {
                1 -> {
                    this.findViewById<TextView>(R.id.tv_task_desc).text = item.task_subtitle
                    this.findViewById<TextView>(R.id.tv_task_desc).setTextColorRes(R.color.public_color_999999)
                    this.findViewById<TextView>(R.id.tv_withdraw_deposit_money).isVisible(true)
                }
                // This tab shows the remaining days instead of the subtitle
                4 -> {
                    // remaining_time is wrapped in spaces inside a font tag and the whole string
                    // goes to HtmlUtil.fromHtml. For example, 5 becomes " 5 " inside the tag.
                    this.findViewById<TextView>(R.id.tv_task_desc).text = HtmlUtil.fromHtml("剩余时间<font color='#000000'> " + item.remaining_time + " </font>天")
                    this.findViewById<TextView>(R.id.tv_task_desc).setTextColorRes(R.color.public_color_999999)
                    this.findViewById<TextView>(R.id.tv_withdraw_deposit_money).isVisible(true)
                }
                else -> {
                    this.findViewById<TextView>(R.id.tv_task_desc).text = item.task_subtitle
                    this.findViewById<TextView>(R.id.tv_task_desc).setTextColorRes(R.color.public_color_999999)
                    this.findViewById<TextView>(R.id.tv_withdraw_deposit_money).isVisible(true)
                }
            }
            when (item.app_tab) {
                1 -> {
                    this.findViewById<TextView>(R.id.tv_app_name)
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_high_rebate, 0)
                }
                2 -> {
                    this.findViewById<TextView>(R.id.tv_app_name)
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_high_explode_rate, 0)
                }
                3 -> {
                    this.findViewById<TextView>(R.id.tv_app_name)
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_be_ahead_fast, 0)
                }
                else -> {
                    // Passing 0 for all four drawables clears any icon left over from a previously
                    // bound item.
                    this.findViewById<TextView>(R.id.tv_app_name)
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                }
            }
        }
    }

    /**
     * Stores the tab index without notifying the adapter. Rows already on screen keep their old
     * description until they are bound again.
     */
    fun setTabIndex(tabIndex: Int) {
        this.mTabIndex = tabIndex
    }
}
