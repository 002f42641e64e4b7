/*
 * Shows a guide popup that cannot be cancelled, with an image and a close icon. A click on either
 * reports the tapped view and the stored GuidePopup to a callback supplied by the caller. Callers
 * set the data through setData and the callback through onCallback before showing the dialog.
 * setUiBeforShow then applies the bitmap and the close-icon visibility. No click handler here
 * calls dismiss, so closing is left to the callback.
 */
package com.galtevio.migu.module.my.mvp.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.flyco.dialog.widget.base.BaseDialog
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.module.home.mvp.model.entity.GuidePopup
import kotlinx.android.synthetic.main.dialog_cash_red_packet.*

class CashRedPacketGuideDialog(context: Context) : BaseDialog<CashRedPacketGuideDialog>(context) {

    private var mGuidePopup: GuidePopup? = null
    private var mBitmap: Bitmap? = null
    private var mCallback: ((View, GuidePopup) -> Unit)? = null

    fun onCallback(method: (View, GuidePopup) -> Unit) {

        mCallback = method
    }

    override fun onCreateView(): View = layoutInflater.inflate(R.layout.dialog_cash_red_packet, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside touches are both disabled, so only code such as the callback
        // can close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        click(iv_image, iv_close) {
            if (it == iv_image || it == iv_close) {

                val guidePopup = mGuidePopup
                // A click is dropped unless both the popup data and a callback have been set.
                if (guidePopup != null && mCallback != null) {

                    mCallback?.invoke(it, guidePopup)
                }
            }
        }
    }

    // This only stores the values, and they reach the views in setUiBeforShow, so it has to be
    // called before the dialog is shown.
    fun setData(guidePopup: GuidePopup?, bitmap: Bitmap?) {
        mGuidePopup = guidePopup
        mBitmap = bitmap
    }


    override fun setUiBeforShow() {

        // Close button is hidden when the popup status is 2
        iv_close.isVisible(mGuidePopup == null || mGuidePopup?.status != 2)

        // A null bitmap skips setImageBitmap, so the image view keeps whatever it had when
        // inflated.
        mBitmap?.let { iv_image.setImageBitmap(it) }
    }
}
