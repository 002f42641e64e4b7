/*
 * Shows a withdrawal prompt for binding WeChat: the user copies a fixed official-account name to
 * the clipboard, enters a verification code and submits it. The caller registers a callback
 * through onCallback, and on submit the trimmed code goes to it only when it is non-empty. The
 * close icon dismisses the dialog, while a submit leaves it open for the caller to handle.
 */
package com.galtevio.migu.module.home.mvp.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.flyco.dialog.widget.base.BaseDialog
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import kotlinx.android.synthetic.main.dialog_withdraw_wx_bind.*

class WithdrawWxBindDialog(context: Context) : BaseDialog<WithdrawWxBindDialog>(context) {

    // 微信公众号
    private val mWxPublicAccounts = "wx_example"
    // Null until onCallback runs, so a valid submit before then does nothing.
    private var mCallback: ((String) -> Unit)? = null

    fun onCallback(method: (String) -> Unit) {
        mCallback = method
    }

    override fun setUiBeforShow() {

    }

    override fun onCreateView(): View {

        return layoutInflater.inflate(R.layout.dialog_withdraw_wx_bind, null, false)

    }

    fun setData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        arrayOf(
                iv_close,
                tv_wx_public_accounts,
                tv_wx_public_accounts_tips,
                rtv_submit
        ).click {

            when (it) {
                iv_close -> {
                    // 关闭
                    dismiss()
                }

                // Both the account text and its tips line copy the same value.
                tv_wx_public_accounts,
                tv_wx_public_accounts_tips -> {
                    // 复制
                    DeviceUtils.copyTextToBoard(context, mWxPublicAccounts)
                    ArmsUtils.makeText(context, "复制成功！")
                }

                rtv_submit -> {
                    // 提交验证码
                    val verificationCode = et_verification_code.text.toString().trim()
                    // Trim runs first, so input such as "  " counts as empty and only shows the
                    // prompt.
                    if (verificationCode.isEmpty()) {
                        ArmsUtils.makeText(context, "请输入验证码！")
                        return@click
                    }
                    mCallback?.invoke(verificationCode)
                }
            }

        }

    }

}
