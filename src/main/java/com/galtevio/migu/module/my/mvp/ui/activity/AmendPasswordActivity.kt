/*
 * Changes the password for the logged-in user, using an SMS code sent to the mobile number bound
 * to the account. Login info is read once from cached device data under LOGIN_INFO. The two
 * buttons either request a code or validate the form before calling the presenter. The presenter
 * reports back through sendCodeSuccess, which starts a resend countdown, and amendPasswordSuccess,
 * which closes the screen.
 */
package com.galtevio.migu.module.my.mvp.ui.activity

import android.os.Bundle
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.click
import com.galtevio.migu.module.my.di.component.DaggerAmendPasswordComponent
import com.galtevio.migu.module.my.mvp.contract.AmendPasswordContract
import com.galtevio.migu.module.my.mvp.presenter.AmendPasswordPresenter
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import kotlinx.android.synthetic.main.activity_amend_password.*

/**
 * 修改密码
 */
class AmendPasswordActivity : BaseActivity<AmendPasswordPresenter>(), AmendPasswordContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Dagger injects mPresenter here, and the click handlers in initData depend on it.
        DaggerAmendPasswordComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_amend_password
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 用户登录信息
        val loginInfo = (DataHelper.getDeviceData(this, "LOGIN_INFO") as LoginInfo?)

        // loginInfo is captured once, so later login changes are not seen. If it is null, both
        // buttons silently do nothing.
        click(rtv_get_code, rtv_submit) {
            when (it) {
                rtv_get_code -> {
                    if (loginInfo != null) {
                        // return@click leaves only the click lambda, so no code request is sent
                        // for an unbound number.
                        if (loginInfo.mobile.isEmpty()) {
                            ArmsUtils.makeText(this, "请绑定手机号！")
                            return@click
                        }
                        mPresenter.sendCode(loginInfo.mobile)
                    }
                }
                rtv_submit -> {

                    // All fields are trimmed, so input made only of spaces counts as empty, and
                    // spaces around the password are dropped before sending.
                    val validate = et_code.text.toString().trim()
                    val pwd = et_new_password.text.toString().trim()
                    val repeatPwd = et_notarize_new_password.text.toString().trim()

                    // Checks run in a fixed order: mobile, password, repeat, match, then code, and
                    // only the first failure is shown. For example, "abc" and "abd" with an empty
                    // code gives the mismatch message, not the code message.
                    if (loginInfo != null) {
                        if (loginInfo.mobile.isEmpty()) {
                            ArmsUtils.makeText(this, "请绑定手机号！")
                            return@click
                        }
                        if (pwd.isEmpty()) {
                            ArmsUtils.makeText(this, "请输入密码！")
                            return@click
                        }
                        if (repeatPwd.isEmpty()) {
                            ArmsUtils.makeText(this, "请再次输入密码！")
                            return@click
                        }
                        if (repeatPwd != pwd) {
                            ArmsUtils.makeText(this, "二次密码输入不一致，请重新输入！！")
                            return@click
                        }
                        if (validate.isEmpty()) {
                            ArmsUtils.makeText(this, "请输入短信验证码！")
                            return@click
                        }
                        // repeatPwd is equal to pwd by this point, but it is still passed
                        // separately.
                        mPresenter.amendPassword(validate, pwd, repeatPwd)
                    }
                }
            }
        }

    }

    // The button is disabled as soon as the 60 countdown is subscribed, and each tick writes its
    // value into the button label. bindUntilEvent ends the stream when the activity is destroyed.
    override fun sendCodeSuccess() {
        // 倒计时结束后允许重新获取验证码
        RxUtils.countdown(60).doOnSubscribe { rtv_get_code.isEnabled = false }.compose(RxLifecycle.bindUntilEvent(provideLifecycleSubject(), ActivityEvent.DESTROY)).doFinally {
            // doFinally runs on completion, error or disposal, so the label and enabled state are
            // restored however the countdown ends.
            rtv_get_code.text = "获取验证码"
            rtv_get_code.isEnabled = true

        }.subscribe { aLong -> rtv_get_code.text = "${aLong}后秒重新获取" }
    }


    override fun amendPasswordSuccess() {
        ArmsUtils.makeText(this, "修改密码成功！")
        // The screen closes only after the presenter reports success; failures leave the form open
        // for another try.
        finish()
    }

}
