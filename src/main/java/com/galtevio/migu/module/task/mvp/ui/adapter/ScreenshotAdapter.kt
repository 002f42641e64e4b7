/*
 * Shows one row per ExampleImg, pairing a sample image with the user's uploaded screenshot and
 * numbering rows from 1. When member_img is null or empty, the camera icon and frame replace the
 * screenshot as an upload prompt. Taps on the sample image or the upload area go to the onCallback
 * function along with the position. The caller tells the two targets apart by the view it
 * receives.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.task.mvp.model.entity.ExampleImg
import kotlinx.android.synthetic.main.item_screenshot.view.*

class ScreenshotAdapter: BaseQuickAdapter<ExampleImg, BaseViewHolder>(R.layout.item_screenshot) {

    private var mCallback: ((View, Int) -> Unit)? = null

    fun onCallback(method: (View, Int) -> Unit) {
        mCallback = method
    }

    override fun convert(helper: BaseViewHolder, item: ExampleImg) {
        with(helper.itemView) {
            // adapterPosition is zero-based, so the first row is labelled 示例图1.
            val postion = helper.adapterPosition + 1
            tv_example_image.text = "示例图$postion"
            iv_example_image.loadImage(item.img_url)
            // Loaded even when member_img is empty, because the visibility lines below hide this
            // view in that case.
            iv_screenshot_image.loadImage(item.member_img)
            // Show the uploaded screenshot if present, otherwise the upload placeholder
            iv_screenshot_image.isVisible(!item.member_img.isNullOrEmpty())
            iv_upload_camera.isVisible(item.member_img.isNullOrEmpty())
            rtv_frame.isVisible(item.member_img.isNullOrEmpty())
            click(iv_example_image, fl_upload_screenshot) {
                when (it) {
                    iv_example_image, fl_upload_screenshot -> {
                        // The same function serves both targets, and the position is read at tap
                        // time.
                        mCallback?.invoke(it, helper.adapterPosition)
                    }
                }
            }
        }
    }
}
