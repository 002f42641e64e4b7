/*
 * Shows a bottom sheet of four share targets and forwards whichever row is tapped to a single
 * callback. Unlike the other dialogs, it leaves cancelation at the base class defaults and needs
 * no data before it is shown.
 */
package com.galtevio.migu.module.home.mvp.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.galtevio.migu.R
import com.galtevio.migu.common.click

class ShareInfoDialog(context: Context) : BottomBaseDialog<ShareInfoDialog>(context) {
    private var mCallback: ((View) -> Unit)? = null
    fun onCallback(method: (View) -> Unit) {
        mCallback = method
    }

    override fun onCreateView(): View {
        val rootView = layoutInflater.inflate(R.layout.dialog_share_info, null, false)
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        click(
            findViewById<LinearLayout>(R.id.ll_share_wechat),
            findViewById<LinearLayout>(R.id.ll_share_friend),
            findViewById<LinearLayout>(R.id.ll_share_qq),
            findViewById<LinearLayout>(R.id.ll_share_qqzone)
        ) {
            // All four rows forward the view unchanged, so the caller identifies the share target
            // from it; taps made before onCallback is set do nothing.
            when (it) {
                findViewById<LinearLayout>(R.id.ll_share_wechat) -> mCallback?.invoke(it)
                findViewById<LinearLayout>(R.id.ll_share_friend) -> mCallback?.invoke(it)
                findViewById<LinearLayout>(R.id.ll_share_qq) -> mCallback?.invoke(it)
                findViewById<LinearLayout>(R.id.ll_share_qqzone) -> mCallback?.invoke(it)
            }
        }
    }

    /**
     * There is nothing to prepare, because the layout supplies all the content.
     */
    override fun setUiBeforShow() {

    }
}
