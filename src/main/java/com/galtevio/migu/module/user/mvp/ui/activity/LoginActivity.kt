/*
 * Runs the password login screen. It pre-fills the phone field, shows the support QQ row only when
 * the stored system config has a QQ number, and starts the Mdid SDK with this activity as its
 * listener. The SDK callback stores a support flag and a supplier in fields. The login click reads
 * those fields later to choose between sending the OAID plus Android ID or the IMEI as the device
 * identity. On login success the returned info and token are saved, the main screen opens and this
 * screen finishes.
 */
package com.galtevio.migu.module.user.mvp.ui.activity

import android.os.Bundle
import android.provider.Settings
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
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
import com.galtevio.migu.app.utils.TurnTypeUtil
import com.galtevio.migu.common.click
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.entity.SystemConfig
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.galtevio.migu.module.user.di.component.DaggerLoginComponent
import com.galtevio.migu.module.user.mvp.contract.LoginContract
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo
import com.galtevio.migu.module.user.mvp.presenter.LoginPresenter
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity<LoginPresenter>(), LoginContract.View, IIdentifierListener {
    // Set only by OnSupport; until that callback arrives it stays false, and login takes the IMEI
    // path.
    private var mIsSupport = false
    // Holds the return code of MdidSdkHelper.InitSdk; it is -1 until initData runs.
    private var mCode = -1
    // Supplier whose oaid is read at login; it is null until OnSupport runs, or when the SDK
    // passes null.
    private var mSupplier: IdSupplier? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLoginComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun setupImmersionBar(immersionBar: ImmersionBar) {
        immersionBar.statusBarDarkFont(true).init()
    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The cast allows null, so each use below goes through a safe call.
        val systemConfig = DataHelper.getDeviceData(this, "SYSTEM_CONFIG") as SystemConfig?

        tv_qq.text = "官方客服QQ：${systemConfig?.service_qq}"
        // A missing config or an empty service_qq hides the row.
        ll_qq.isVisible(!systemConfig?.service_qq.isNullOrEmpty())

        val mPhone = TurnTypeUtil.getPhone(this)
        et_phone.setText(mPhone)
        // Moves the cursor to the end of the pre-filled number.
        et_phone.setSelection(et_phone.text.length)

        //open oaid
        mCode = MdidSdkHelper.InitSdk(this, true, this)

        click(iv_is_show_password, rtv_login, tv_forget_password, tv_sms_login) {
            if (it == iv_is_show_password) {
                // The selected state doubles as the show-password flag: selected shows plain text,
                // and unselected masks it.
                iv_is_show_password.isSelected = !iv_is_show_password.isSelected
                if (iv_is_show_password.isSelected) {
                    et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    et_password.transformationMethod = PasswordTransformationMethod.getInstance()

                }
                // Puts the cursor back at the end after the transformation method is swapped.
                et_password.setSelection(et_password.length())

            } else if (it == rtv_login) {
                val phone = et_phone.text.toString().trim()
                val password = et_password.text.toString().trim()
                // Read before validation, so it is fetched even when the checks below stop the
                // login.
                val imei = DeviceUtils.getIMEI(this)
                if (phone.isEmpty()) {
                    ArmsUtils.makeText(this, "请输入手机号！")
                    return@click
                }

                if (password.isEmpty()) {
                    ArmsUtils.makeText(this, "请输入密码！")
                    return@click
                }
                // Above API 28, an accepted init code with a supporting SDK sends the OAID and
                // Android ID with true. Any other init code sends the IMEI with false. For
                // example, SDK 29 with mCode 0 and mIsSupport false falls through to the final
                // IMEI call.
                if (android.os.Build.VERSION.SDK_INT > 28) {
                    if (mCode == 0 || mCode == 1008614) {
                        //支持OAID
                        if (mIsSupport) {
                            // May be null if the supplier is null; it is passed on as it is.
                            val deviceNo = mSupplier?.oaid
                            val mAndroidId = Settings.Secure.getString(
                                contentResolver, Settings.Secure.ANDROID_ID
                            )
                            mPresenter.login(phone, password, deviceNo, true, mAndroidId)
                            return@click
                        }
                    } else {
                        //不支持OAID
                        mPresenter.login(phone, password, imei, false, null)
                        return@click
                    }
                }
                //Android Q以下或未取得OAID时的正常流程
                mPresenter.login(phone, password, imei, false, null)

            } else if (it == tv_forget_password) {
                // Opens the reset screen and keeps login underneath it.
                ArmsUtils.startActivity(this, FindPasswordActivity::class.java)
            } else if (it == tv_sms_login) {
                // Unlike the reset path, this one leaves the login screen by finishing it.
                ArmsUtils.startActivity(this, RegisterActivity::class.java)
                finish()
            }
        }
    }

    override fun useImmersionBar(): Boolean {
        return true
    }

    // Only stores the values; they take effect at the next login click.
    override fun OnSupport(isSupport: Boolean, supplier: IdSupplier?) {
        mIsSupport = isSupport
        mSupplier = supplier
    }

    override fun loginSuccess(data: LoginInfo) {
        // Saves the full login info and, separately, the token under public_token. It then opens
        // MainActivity with 0 and finishes, so Back does not return here.
        DataHelper.saveDeviceData(this, "LOGIN_INFO", data)
        DataHelper.setStringSF(this, "public_token", data.user_token)
        MainActivity.start(this, 0)
        finish()
    }


}
