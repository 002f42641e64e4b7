/*
 * Shows a non-cancelable exit prompt with the user's balance and passes each of its three button
 * clicks to one callback supplied by the caller. setBalance stores the amount, setUiBeforShow
 * formats it into the balance text, and onCreate wires up the clicks. setBalance must run before
 * setUiBeforShow for the amount to appear.
 */
package com.galtevio.migu.module.home.mvp.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.flyco.dialog.widget.base.BaseDialog
import com.flyco.roundview.RoundTextView
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.HtmlUtil
import com.galtevio.migu.common.click

class ExitDialog(context: Context) : BaseDialog<ExitDialog>(context) {
    private var mBalance: String? = null
    /**
     * Null until onCallback is called, so clicks made before that are ignored.
     */
    private var mCallback: ((View) -> Unit)? = null
    fun onCallback(method: (View) -> Unit) {
        mCallback = method
    }

    override fun onCreateView(): View {
        val rootView = layoutInflater.inflate(R.layout.dialog_exit, null, false)
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        widthScale(0.9f)
        click(
            findViewById<RoundTextView>(R.id.rtv_continue),
            findViewById<RoundTextView>(R.id.rtv_exit),
            findViewById<ImageView>(R.id.iv_close)
        ) {
            // Every branch forwards the view unchanged, so the caller must tell continue, exit and
            // close apart by the view it receives.
            when (it) {
                findViewById<RoundTextView>(R.id.rtv_continue) -> mCallback?.invoke(it)
                findViewById<RoundTextView>(R.id.rtv_exit) -> mCallback?.invoke(it)
                findViewById<ImageView>(R.id.iv_close) -> mCallback?.invoke(it)
            }
        }
    }

    fun setBalance(balance: String?) {
        mBalance = balance
    }

    override fun setUiBeforShow() {
        if (mBalance.isNullOrEmpty()) {
            mBalance = "0.00"
        }
        // The amount is wrapped in font and big tags, so it shows in its own color and at a larger
        // size than the text around it.
        findViewById<TextView>(R.id.tv_balance).text =
            HtmlUtil.fromHtml("您已经赚了 <font color='#FD3F6B'><big>$mBalance</big></font> 元")
    }
}
