/*
 * Fills each reading-task row with the ReadTask's logo, name, description and money, and registers
 * no click handling.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.task.mvp.model.entity.ReadTask
import kotlinx.android.synthetic.main.item_read_task.view.*

class ReadTaskAdapter: BaseQuickAdapter<ReadTask, BaseViewHolder>(R.layout.item_read_task) {

    override fun convert(helper: BaseViewHolder, item: ReadTask) {
        with(helper.itemView) {
            iv_image.loadImage(item.app_logo)
            tv_task_name.text = item.app_name
            tv_task_desc.text = item.desc
            // Only a plus sign is added here, with no currency suffix, so money 2 shows as +2.
            tv_task_money.text = "+${item.money}"
        }
    }
}
