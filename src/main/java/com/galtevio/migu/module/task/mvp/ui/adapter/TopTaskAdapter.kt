/*
 * Binds each task into an item_top_task row: it loads the app logo and shows the period text, the
 * app name and the money with a 元 suffix.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.task.mvp.model.entity.TaskList
import kotlinx.android.synthetic.main.item_top_task.view.*

/**
 * 首页任务显示列表适配器
 */
class TopTaskAdapter : BaseQuickAdapter<TaskList, BaseViewHolder>(R.layout.item_top_task) {
  override fun convert(helper: BaseViewHolder, item: TaskList) {
    with(helper.itemView) {
      // 图标
      iv_image.loadImage(item.app_logo)
      // 任务期数
      tv_periods.text = item.task_periods
      // Hides the period label when task_periods is null or empty, so rows without a period show
      // no blank field.
      tv_periods.isVisible(!item.task_periods.isNullOrEmpty())
      // 应用名称
      tv_app_name.text = item.app_name
      // 金额
      tv_withdraw_deposit_money.text = "${item.money}元"
    }
  }
}
