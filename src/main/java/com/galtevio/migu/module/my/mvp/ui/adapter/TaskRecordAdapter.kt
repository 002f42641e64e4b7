/*
 * Binds each TaskRecord to a row showing the task name, the s_date value as the time, and the
 * money amount.
 */
package com.galtevio.migu.module.my.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.module.my.mvp.model.entity.TaskRecord
import kotlinx.android.synthetic.main.item_task_record.view.*

/**
 * @Description  任务记录Adapter
 */
class TaskRecordAdapter : BaseQuickAdapter<TaskRecord, BaseViewHolder>(R.layout.item_task_record) {

    override fun convert(helper: BaseViewHolder, item: TaskRecord) {

        helper.itemView.apply {

            tv_user_name.text = item.task_name
            tv_task_time.text = item.s_date
            // The amount is prefixed with a full-width yen sign, so money 1.5 shows as ￥1.5.
            tv_task_money.text = "￥${item.money}"
        }
    }
}
