/*
 * Shows a sign-in screen where the user logs in with a phone number and SMS code, enters as a
 * visitor, or switches to account login. On start it fills the customer-service QQ row from cached
 * system config, prefills the phone field and starts the MSA identifier SDK, whose callback
 * records support status and the id supplier for later logins. Clicks are forwarded to mPresenter,
 * which the Dagger component from setupActivityComponent provides, and results come back through
 * smsLoginSuccess or sendCodeSuccess.
 */
package com.galtevio.migu.module.user.mvp.ui.activity

import android.os.Build
import android.os.Bundle
import android.provider.Settings

import com.bun.miitmdid.core.IIdentifierListener
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.supplier.IdSupplier
import com.gyf.barlibrary.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.DeviceUtils
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.AppUtils
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.app.utils.TurnTypeUtil
import com.galtevio.migu.common.click
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.entity.SystemConfig
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.galtevio.migu.module.user.di.component.DaggerRegisterComponent
import com.galtevio.migu.module.user.mvp.contract.RegisterContract
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo
import com.galtevio.migu.module.user.mvp.presenter.RegisterPresenter
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent

import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : BaseActivity<RegisterPresenter>(), RegisterContract.View, IIdentifierListener {

    // Holds the result code of MdidSdkHelper.InitSdk; it stays -1 until initData runs, and only 0
    // or 1008614 let the login use OAID.
    private var mCode = -1
    private var mIsSupport = false
    private var mSupplier: IdSupplier? = null

    // SDK callback; until it arrives mIsSupport stays false, so a login made before then falls
    // back to IMEI.
    override fun OnSupport(isSupport: Boolean, supplier: IdSupplier?) {
        this.mIsSupport = isSupport
        this.mSupplier = supplier
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerRegisterComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun useImmersionBar(): Boolean = true

    override fun setupImmersionBar(immersionBar: ImmersionBar) {
        immersionBar.statusBarDarkFont(true).init()
    }

    override fun layoutId(savedInstanceState: Bundle?) = R.layout.activity_register

    override fun initData(savedInstanceState: Bundle?) {
        val config = DataHelper.getDeviceData(this, "SYSTEM_CONFIG") as SystemConfig?
        tv_qq.text = "官方客服QQ：${config?.service_qq}"
        // The text is set even with no config, but the row is hidden whenever service_qq is null
        // or empty.
        ll_qq.isVisible(!config?.service_qq.isNullOrEmpty())
        et_phone.setText(TurnTypeUtil.getPhone(this))
        // Puts the cursor after the prefilled number.
        et_phone.setSelection(et_phone.text.length)
        mCode = MdidSdkHelper.InitSdk(this, true, this)
        click(tv_get_code, rtv_login, tv_account_login, tv_account_reg) {
            when (it) {
                tv_get_code -> {
                    val phone = et_phone.text.toString().trim()
                    // A blank or whitespace-only number shows a toast and skips the presenter
                    // call.
                    if (phone.isEmpty()) {
                        ArmsUtils.makeText(this, "请输入手机号！")
                        return@click
                    }
                    mPresenter.sendCode(phone)
                }
                rtv_login -> {
                    val phone = et_phone.text.toString().trim()
                    val code = et_code.text.toString().trim()
                    val imei = DeviceUtils.getIMEI(this)
                    val channel = (AppUtils.getChannel(this))
                    if (phone.isEmpty()) {
                        ArmsUtils.makeText(this, "请输入手机号！")
                        return@click
                    }
                    if (code.isEmpty()) {
                        ArmsUtils.makeText(this, "请输入验证码！")
                        return@click
                    }
                    // Above Android 9 with a usable MSA SDK, log in with OAID and Android ID instead of IMEI
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        // On API 28 itself the SDK_INT check fails, so only API 29 and up with an
                        // init code of 0 or 1008614 and a true support flag take the OAID path;
                        // every other case falls through to the IMEI call with false and a null
                        // Android ID.
                        if (mCode == 0 || mCode == 1008614) {
                            if (mIsSupport) {
                                // Null if no supplier was delivered; it is still passed to
                                // smsLogin.
                                val oaid = mSupplier?.oaid
                                val androidId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
                                mPresenter.smsLogin(phone, code, oaid, channel, true, androidId)
                                return@click
                            }
                        }
                    }
                    mPresenter.smsLogin(phone, code, imei, channel, false, null)
                }
                tv_account_login -> {
                    ArmsUtils.startActivity(this, LoginActivity::class.java)
                    finish()
                }
                // Reuses smsLogin with the literal "visitor" as phone and code, always sending
                // IMEI whatever the API level.
                tv_account_reg -> {
                    val imei = DeviceUtils.getIMEI(this)
                    val channel = AppUtils.getChannel(this)
                    mPresenter.smsLogin("visitor", "visitor",imei,channel,false,null)
                }
            }
        }
    }

    // Saves the login info and user token before opening MainActivity with 0 and closing this
    // screen.
    override fun smsLoginSuccess(data: LoginInfo) {
        DataHelper.saveDeviceData(this, "LOGIN_INFO", data)
        DataHelper.setStringSF(this, "public_token", data.user_token)
        MainActivity.start(this, 0)
        finish()
    }

    // Disables the button when subscribed; doFinally restores its text and enables it once the
    // 60-step countdown ends, or when the binding disposes it at DESTROY.
    override fun sendCodeSuccess() {
        RxUtils.countdown(60)
            .doOnSubscribe { tv_get_code.isEnabled = false }
            .compose(RxLifecycle.bindUntilEvent(provideLifecycleSubject(), ActivityEvent.DESTROY))
            .doFinally {
                tv_get_code.text = "获取验证码"
                tv_get_code.isEnabled = true
            }
            .subscribe {
                // Shows each value the countdown emits in the button label.
                tv_get_code.text = "${it}后秒重新获取"
            }
    }

}
