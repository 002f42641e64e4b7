/*
 * Shows a non-cancelable gift-pack image that closes itself when the image is tapped, with no
 * callback to the caller.
 */
package com.galtevio.migu.module.home.mvp.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.flyco.dialog.widget.base.BaseDialog
import com.galtevio.migu.R
import com.galtevio.migu.common.click

class SignInGiftPacksDialog(context: Context) : BaseDialog<SignInGiftPacksDialog>(context) {
    override fun onCreateView(): View {
        val rootView = layoutInflater.inflate(R.layout.dialog_sign_in_gift_packs, null, false)
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With back press and outside touch both disabled, tapping iv_image is the only way this
        // dialog's own code closes it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        click(
            findViewById<ImageView>(R.id.iv_image)
        ) {
            when (it) {
                findViewById<ImageView>(R.id.iv_image) -> dismiss()
            }
        }
    }

    override fun setUiBeforShow() {

    }
}
