/*
 * Shows each TaskNotice title in a row and colours the text from the item's color string, or with
 * a grey fallback when that string is null or empty.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.setTextColorRes
import com.galtevio.migu.module.task.mvp.model.entity.TaskNotice
import kotlinx.android.synthetic.main.item_fast_task_notice.view.*

class FastTaskNoticeAdapter : BaseQuickAdapter<TaskNotice, BaseViewHolder>(R.layout.item_fast_task_notice) {

    override fun convert(helper: BaseViewHolder, item: TaskNotice) {
        with(helper.itemView) {
            tv_notice_desc.text = item.title
            if (item.color.isNullOrEmpty()){
                tv_notice_desc.setTextColorRes(R.color.public_color_999999)
            }else{
                // A '#' is added in front, so color must be bare hex such as "FF8800".
                // Color.parseColor throws IllegalArgumentException on a malformed value, for
                // example one that already starts with '#'.
                tv_notice_desc.setTextColor(Color.parseColor("#${item.color}"))
            }
        }
    }

}
