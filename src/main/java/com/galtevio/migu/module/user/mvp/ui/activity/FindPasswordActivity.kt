/*
 * Drives a password reset screen with two buttons. One asks the presenter to text a verification
 * code to the typed phone number. The other checks that the phone, code and both new-password
 * fields are filled and match before asking the presenter to reset. The presenter answers through
 * the view callbacks: a sent code starts a countdown that locks the code button, and a successful
 * reset closes the screen.
 */
package com.galtevio.migu.module.user.mvp.ui.activity

import android.os.Bundle
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.click
import com.galtevio.migu.module.user.di.component.DaggerFindPasswordComponent
import com.galtevio.migu.module.user.mvp.contract.FindPasswordContract
import com.galtevio.migu.module.user.mvp.presenter.FindPasswordPresenter
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import kotlinx.android.synthetic.main.activity_find_password.*

class FindPasswordActivity : BaseActivity<FindPasswordPresenter>(), FindPasswordContract.View {

    // Builds the Dagger component with this activity as the view and injects mPresenter, which the
    // click handler below calls.
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerFindPasswordComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_find_password
    }

    override fun initData(savedInstanceState: Bundle?) {
        // One shared listener serves both buttons and tells them apart by comparing the clicked
        // view; each early return shows a toast and skips the presenter call.
        click(rtv_get_code, rtv_submit) {
            if (it == rtv_get_code) {
                val phone = et_phone.text.toString().trim()
                if (phone.isEmpty()) {
                    ArmsUtils.makeText(this, "请输入你绑定的手机号！")
                    return@click
                }

                mPresenter.sendCode(phone)
            } else if (it == rtv_submit) {
                // Every field is trimmed, so input made only of spaces counts as empty in the
                // checks below.
                val phone = et_phone.text.toString().trim()
                val code = et_code.text.toString().trim()
                val newPwd = et_new_password.text.toString().trim()
                val newPwdAgain = et_notarize_new_password.text.toString().trim()

                if (phone.isEmpty()) {
                    ArmsUtils.makeText(this, "请输入你绑定的手机号！")
                    return@click
                }

                if (code.isEmpty()) {
                    ArmsUtils.makeText(this, "请输入短信验证码！")
                    return@click
                }

                if (newPwd.isEmpty()) {
                    ArmsUtils.makeText(this, "请输入新密码！")
                    return@click
                }

                if (newPwdAgain.isEmpty()) {
                    ArmsUtils.makeText(this, "请再次输入新密码！")
                    return@click
                }

                // Compared after trimming, so passwords that differ only in leading or trailing
                // spaces pass as equal.
                if (newPwdAgain != newPwd) {
                    ArmsUtils.makeText(this, "二次密码输入不一致，请重新输入！！")
                    return@click
                }

                // Both values are sent, although they are already known to be equal here.
                mPresenter.resetPassword(
                    phone = phone,
                    code = code,
                    onePwd = newPwd,
                    twoPwd = newPwdAgain
                )
            }
        }
    }


    override fun sendCodeSuccess() {
        // The button is disabled as soon as the countdown is subscribed, and each emitted value is
        // written into its label.
        RxUtils
            .countdown(60)
            .doOnSubscribe {
                rtv_get_code.isEnabled = false
            }
            .compose(RxLifecycle.bindUntilEvent<Long, ActivityEvent>(provideLifecycleSubject(), ActivityEvent.DESTROY))
            .doFinally {
                // doFinally also runs when the DESTROY binding ends the countdown early, so the
                // default label and enabled state are restored in every case.
                rtv_get_code.text = "获取验证码"
                rtv_get_code.isEnabled = true
            }
            .subscribe {
                rtv_get_code.text = "${it}后秒重新获取"
            }
    }

    // No result is passed back; the screen just finishes.
    override fun resetPasswordSuccess() {
        finish()
    }



}
