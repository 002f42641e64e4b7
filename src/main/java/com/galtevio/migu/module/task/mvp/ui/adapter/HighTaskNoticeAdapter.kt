/*
 * Binds each TaskNotice to an item_task_notice row. Its title is shown in a default color, or in a
 * color the item supplies as a hex string.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.setTextColorRes
import com.galtevio.migu.module.task.mvp.model.entity.TaskNotice

class HighTaskNoticeAdapter : BaseQuickAdapter<TaskNotice, BaseViewHolder>(R.layout.item_task_notice) {

    override fun convert(helper: BaseViewHolder, item: TaskNotice) {
        with(helper.itemView) {
            this.findViewById<TextView>(R.id.tv_notice_desc).text = item.title
            // A null or empty color falls back to the resource color, so Color.parseColor never
            // sees a bare "#".
            if (item.color.isNullOrEmpty()) {
                this.findViewById<TextView>(R.id.tv_notice_desc).setTextColorRes(R.color.public_color_999999)
            } else {
                // item.color is expected as hex digits without the leading #: for example, FF0000
                // becomes #FF0000. Color.parseColor throws IllegalArgumentException for text it
                // cannot parse.
                this.findViewById<TextView>(R.id.tv_notice_desc).setTextColor(Color.parseColor("#${item.color}"))
            }
        }
    }
}
