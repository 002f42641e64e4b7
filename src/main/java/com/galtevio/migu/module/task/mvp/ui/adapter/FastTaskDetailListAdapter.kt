/*
 * Binds each FastTaskTabDetail to one row of item_fast_task_detail_list. It picks a colour scheme
 * from the numeric status. It fills a 1-based index, the title, the remark and the money, and
 * shows status_text either on a tappable button or as plain text, chosen by is_screenshot.
 * BaseQuickAdapter calls convert whenever a row is bound, and a tap on the button opens
 * UploadScreenshotActivity with that row's item id.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.common.getColorRes
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.setTextColorRes
import com.galtevio.migu.module.task.mvp.model.entity.FastTaskTabDetail
import com.galtevio.migu.module.task.mvp.ui.activity.UploadScreenshotActivity
import kotlinx.android.synthetic.main.item_fast_task_detail_list.view.*

class FastTaskDetailListAdapter : BaseQuickAdapter<FastTaskTabDetail, BaseViewHolder>(R.layout.item_fast_task_detail_list) {

    // Rows are recycled, so each property set in one branch is also set in the others. A status
    // outside 0 to 5 matches no branch, so that row keeps whatever colours the view last had.
    override fun convert(helper: BaseViewHolder, item: FastTaskTabDetail) {

        with(helper.itemView) {
            // Status 0 gives an outlined orange badge on a transparent background. Status 1 or 3
            // gives a filled orange badge with white text. Status 2, 4 or 5 turns the badge,
            // button, status, money, description and title grey, and the button background becomes
            // CCCCCC.
            when (item.status) {
                0 ->{
                    rtv_is_complete.delegate.backgroundColor = getColorRes(mContext, R.color.public_color_transparent)
                    rtv_is_complete.setTextColorRes(R.color.public_color_FF8800)
                    rtv_is_complete.delegate.strokeColor = getColorRes(mContext, R.color.public_color_FF8800)
                    rtv_commit_screenshot.delegate.backgroundColor = getColorRes(mContext, R.color.public_color_FF8800)
                    rtv_commit_screenshot.setTextColorRes(R.color.white)
                    tv_task_status.setTextColorRes(R.color.public_color_FF8800)
                    tv_task_money.setTextColorRes(R.color.public_color_FF8800)
                    tv_task_desc.setTextColorRes(R.color.public_color_FF8800)
                    tv_task_title.setTextColorRes(R.color.public_color_232323)
                }
                1, 3 ->{
                    rtv_is_complete.delegate.backgroundColor = getColorRes(mContext, R.color.public_color_FF8800)
                    rtv_is_complete.setTextColorRes(R.color.white)
                    rtv_is_complete.delegate.strokeColor = getColorRes(mContext, R.color.public_color_FF8800)
                    rtv_commit_screenshot.delegate.backgroundColor = getColorRes(mContext, R.color.public_color_FF8800)
                    rtv_commit_screenshot.setTextColorRes(R.color.white)
                    tv_task_status.setTextColorRes(R.color.public_color_FF8800)
                    tv_task_money.setTextColorRes(R.color.public_color_FF8800)
                    tv_task_desc.setTextColorRes(R.color.public_color_FF8800)
                    tv_task_title.setTextColorRes(R.color.public_color_232323)
                }
                2, 4, 5 ->{
                    rtv_is_complete.delegate.backgroundColor = getColorRes(mContext, R.color.public_color_transparent)
                    rtv_is_complete.setTextColorRes(R.color.public_color_999999)
                    rtv_is_complete.delegate.strokeColor = getColorRes(mContext, R.color.public_color_999999)
                    rtv_commit_screenshot.delegate.backgroundColor = getColorRes(mContext, R.color.public_color_CCCCCC)
                    rtv_commit_screenshot.setTextColorRes(R.color.public_color_999999)
                    tv_task_status.setTextColorRes(R.color.public_color_999999)
                    tv_task_money.setTextColorRes(R.color.public_color_999999)
                    tv_task_desc.setTextColorRes(R.color.public_color_999999)
                    tv_task_title.setTextColorRes(R.color.public_color_999999)
                }
            }
            // adapterPosition is zero-based, so the row at position 0 shows "1", position 4 shows
            // "5", and so on.
            rtv_is_complete.text = (helper.adapterPosition + 1).toString()
            tv_task_title.text = item.item_name
            tv_task_desc.text = item.item_remark
            // Gets true only when the remark is neither null nor empty.
            tv_task_desc.isVisible(!item.item_remark.isNullOrEmpty())

            // Example: an item_money of 12 is shown as "+12元".
            tv_task_money.text = "+${item.item_money}元"
            // This condition and the one for tv_task_status test opposite values of is_screenshot,
            // so at most one of the two views gets true. For example, is_screenshot 1 with
            // status_text "X" gives the button, while is_screenshot 0 gives the plain text. If
            // status_text is null or empty, both views get false.
            rtv_commit_screenshot.isVisible(item.is_screenshot == 1 && !item.status_text.isNullOrEmpty())
            rtv_commit_screenshot.text = item.status_text


            tv_task_status.text = item.status_text
            tv_task_status.isVisible(item.is_screenshot != 1 && !item.status_text.isNullOrEmpty())

            // The click handler is set again on every bind so that it captures the current item. A
            // recycled row therefore opens the screenshot page for the id it now shows. The when
            // matches the tapped view by identity.
            arrayOf<View>(rtv_commit_screenshot).click {
                when(it){
                    rtv_commit_screenshot->{
                        UploadScreenshotActivity.start(mContext,item.id)
                    }
                }
            }
        }
    }

}
