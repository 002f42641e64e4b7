/*
 * Shows a non-cancelable dialog with a bind-phone button and a close icon. Each of them passes the
 * tapped view to a registered callback instead of acting on its own.
 */
package com.galtevio.migu.module.home.mvp.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.flyco.dialog.widget.base.BaseDialog
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import kotlinx.android.synthetic.main.dialog_exit_bind_phone.*

/**
 * <pre>
 *     desc   : 退出登录 弹框
 */
class ExitBindPhoneDialog(context: Context) : BaseDialog<ExitBindPhoneDialog>(context) {

    private var mCallback: ((View) -> Unit)? = null // 设置视图点击回调

    /**
     * @Description : 设置视图点击回调
     */
    fun onCallback(method: (view: View) -> Unit) {
        mCallback = method
    }

    override fun onCreateView(): View {
        val mView = layoutInflater.inflate(R.layout.dialog_exit_bind_phone, null, false)
        return mView
    }

    override fun setUiBeforShow() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches are both disabled, and nothing in this class calls
        // dismiss, so closing is left to the caller, for example from the callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        widthScale(0.9f)

        click(rtv_bind_phone, iv_close) {
            when (it) {
                rtv_bind_phone, iv_close -> {
                    // The caller tells the two buttons apart by the view it receives.
                    mCallback?.let { callback -> callback(it) }
                }
            }
        }
    }
}
