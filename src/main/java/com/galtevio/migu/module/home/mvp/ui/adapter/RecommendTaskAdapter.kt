/*
 * Binds each recommended task row: a rank number is worked out from the row's adapter position,
 * and the cover image, category, name, creation time and price description are copied straight
 * from the TaskList item.
 */
package com.galtevio.migu.module.home.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.task.mvp.model.entity.TaskList
import kotlinx.android.synthetic.main.item_recommend_task.view.*

/**
 * @Description : 推荐任务 适配器
 */
class RecommendTaskAdapter : BaseQuickAdapter<TaskList, BaseViewHolder>(R.layout.item_recommend_task) {

    override fun convert(helper: BaseViewHolder, item: TaskList) {
        helper.itemView.apply {

            // Adapter positions start at 0, so the first row shows 1, the second 2, and so on.
            val mPosition = helper.adapterPosition + 1
            tv_number.text = mPosition.toString()

            iv_cover_img.loadImage(item.cover_img)
            tv_category_name.text = item.category_name
            tv_title.text = item.name
            tv_create_time.text = item.create_time
            tv_price_desc.text = item.describe

        }
    }
}
