/*
 * Shows a non-cancelable agreement dialog whose text turns its first two 《…》 titles into clickable
 * red links. Every event goes to one callback with a code: 0 for the agree and disagree buttons, 1
 * for the first title and 2 for the second. mContent can be set before setUiBeforShow runs;
 * otherwise a string resource is used.
 */
package com.galtevio.migu.module.home.mvp.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.flyco.dialog.widget.base.BaseDialog
import com.galtevio.migu.R
import com.galtevio.migu.common.click

class ProtocolDialog(context: Context) : BaseDialog<ProtocolDialog>(context) {
    /**
     * Public so callers can supply their own text; a null or empty value falls back to the
     * licencetip string.
     */
    var mContent: String? = null
    private var mCallback: ((View, Int) -> Unit)? = null
    fun onCallback(method: (View, Int) -> Unit) {
        mCallback = method
    }

    override fun onCreateView(): View {
        val rootView = layoutInflater.inflate(R.layout.dialog_protocol, null, false)
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        widthScale(0.8f)
        click(
            findViewById<TextView>(R.id.tv_agree),
            findViewById<TextView>(R.id.tv_disagree)
        ) {
            // Both buttons pass 0, so the caller tells agree from disagree by the view.
            when (it) {
                findViewById<TextView>(R.id.tv_agree) -> mCallback?.invoke(it, 0)
                findViewById<TextView>(R.id.tv_disagree) -> mCallback?.invoke(it, 0)
            }
        }
    }

    override fun setUiBeforShow() {
        if (mContent==null||mContent.isNullOrEmpty()) {
            mContent = context.getString(R.string.licencetip)
        }
        mContent?.let {
            val indexProtocolStart = it.indexOf("《")
            val indexProtocolEnd = it.indexOf("》")
            // The second pair is searched from the first 》 onward; for "a《b》c《d》" the four indices
            // are 1, 3, 5 and 7.
            val indexPrivacyStart = it.indexOf("《", indexProtocolEnd)
            val indexPrivacyEnd = it.indexOf("》", indexPrivacyStart)
            // If any bracket is missing, the text is left as the layout set it and has no links.
            if (-1 < indexProtocolStart && -1 < indexProtocolEnd && -1 < indexPrivacyStart && -1 < indexPrivacyEnd) {
                // Span ends are exclusive, so adding 1 includes the closing 》; in the example the
                // spans cover [1, 4) and [5, 8).
                val protocolEnd = if (indexProtocolEnd < it.length) indexProtocolEnd + 1 else indexProtocolEnd
                val privacyEnd = if (indexPrivacyEnd < it.length) indexPrivacyEnd + 1 else indexPrivacyEnd
                val ssb = SpannableStringBuilder(it)
                //第一个《》链接
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        mCallback?.invoke(widget, 1)
                    }

                    // Only the color is set and super is not called, so the link is drawn without
                    // the default underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = mContext.resources.getColor(R.color.public_color_red)
                    }
                }, indexProtocolStart, protocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                //第二个《》链接
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        mCallback?.invoke(widget, 2)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = mContext.resources.getColor(R.color.public_color_red)
                    }
                }, indexPrivacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // LinkMovementMethod is required for the ClickableSpans to receive taps.
                findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
                findViewById<TextView>(R.id.tv_content).text = ssb
                //用于去除高亮(pressed)背景色
                findViewById<TextView>(R.id.tv_content).highlightColor = mContext.resources.getColor(R.color.public_color_transparent)
            }
        }

    }
}
