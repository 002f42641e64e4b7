/*
 * Binds each NewPersonTask to a row with its icon, name, description, reward money and button
 * text. The status value decides whether the action button or the completed label is shown.
 */
package com.galtevio.migu.module.home.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.home.mvp.model.entity.NewPersonTask
import kotlinx.android.synthetic.main.item_new_person_task.view.*

class NewPersonTaskAdapter : BaseQuickAdapter<NewPersonTask, BaseViewHolder>(R.layout.item_new_person_task) {

    override fun convert(helper: BaseViewHolder, item: NewPersonTask) {
        helper.itemView.run {
            iv_task_image.loadImage(item.icon)
            tv_task_name.text = item.name
            tv_task_rule.text = item.desc
            tv_task_money.text = item.money
            rtv_go_complete.text = item.button

            // Status 0 passes true only for the button, and status 1 passes true only for the
            // completed label. Any other status passes false to both.
            rtv_go_complete.isVisible(item.status == 0)
            tv_is_complete.isVisible(item.status == 1)
        }
    }
}
