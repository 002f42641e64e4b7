/*
 * Displays a non-cancelable guide popup image and reports taps on the image or its close button to
 * one callback, together with the stored GuidePopup. setData supplies the popup and bitmap, and
 * setUiBeforShow then applies them, so setData must be called first.
 */
package com.galtevio.migu.module.home.mvp.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.flyco.dialog.widget.base.BaseDialog
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.module.home.mvp.model.entity.GuidePopup

class HomeGuideDialog(context: Context) : BaseDialog<HomeGuideDialog>(context) {
    private var mGuidePopup: GuidePopup? = null
    private var mBitmap: Bitmap? = null
    private var mCallback: ((View, GuidePopup) -> Unit)? = null
    fun onCallback(method: (View, GuidePopup) -> Unit) {
        mCallback = method
    }

    override fun onCreateView(): View {
        val rootView = layoutInflater.inflate(R.layout.dialog_home_guide, null, false)
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        click(
            findViewById<ImageView>(R.id.iv_image),
            findViewById<ImageView>(R.id.iv_close)
        ) {
            when (it) {
                // Both taps are dropped while no GuidePopup is set, because the callback needs a
                // non-null popup to pass along.
                findViewById<ImageView>(R.id.iv_image) -> mGuidePopup?.let { popup -> mCallback?.invoke(it, popup) }
                findViewById<ImageView>(R.id.iv_close) -> mGuidePopup?.let { popup -> mCallback?.invoke(it, popup) }
            }
        }
    }

    fun setData(guidePopup: GuidePopup?, bitmap: Bitmap?) {
        mGuidePopup = guidePopup
        mBitmap = bitmap
    }

    override fun setUiBeforShow() {
        // The close button is shown when there is no popup or its status is anything but 2, and
        // hidden only for status 2.
        findViewById<ImageView>(R.id.iv_close).isVisible(mGuidePopup == null || mGuidePopup?.status != 2)
        // A null bitmap leaves whatever image the layout already has.
        mBitmap?.let {
            findViewById<ImageView>(R.id.iv_image).setImageBitmap(it)
        }
    }
}
