/*
 * Renders the settings screen: it loads the saved login info, shows the bound phone number masked
 * (or a prompt to bind), and gives each settings row its own navigation or action. Dagger
 * injection in setupActivityComponent supplies mAppManager, which the version-check row uses to
 * get the top activity. The private initData fills mLoginInfo, which the phone-binding click then
 * reads, so it must run before the click handlers are used. When a RefreshBindPhoneEvent arrives
 * on the main thread, initData runs again so the phone row matches the new binding.
 */
package com.galtevio.migu.module.my.mvp.ui.activity

import android.os.Bundle
import com.galretix.update.UpdateAgent
import com.galretix.update.UpdateInfo
import com.galretix.update.UpdateListener
import com.galretix.update.UpdateManager
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.AppUtils
import com.galtevio.migu.app.utils.Cleaner
import com.galtevio.migu.app.utils.FileUtil
import com.galtevio.migu.common.Constant
import com.galtevio.migu.common.click
import com.galtevio.migu.common.logout
import com.galtevio.migu.common.event.RefreshBindPhoneEvent
import com.galtevio.migu.module.my.di.component.DaggerSettingComponent
import com.galtevio.migu.module.my.mvp.contract.SettingContract
import com.galtevio.migu.module.my.mvp.presenter.SettingPresenter
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo
import kotlinx.android.synthetic.main.activity_setting.*
import java.io.File
import javax.inject.Inject
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class SettingActivity : BaseActivity<SettingPresenter>(), SettingContract.View {

    /**
     * Injected by the Dagger component built in setupActivityComponent, so it is only usable after
     * that runs.
     */
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * Null until initData reads the device data; it stays null if nothing is stored under
     * "LOGIN_INFO".
     */
    private var mLoginInfo: LoginInfo? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Runs before the click handlers are set up, so mLoginInfo is already loaded when the
        // phone-binding row is tapped.
        initData()

        hi_versions_update.setRightText("V1.0.0")
        // Shows the current cache and APK size; the clear-cache branch recomputes it after
        // cleaning.
        hi_clear_cache.setRightText(Cleaner.getTotalCacheAndApkPacketSize(this))

        click(hi_phone_bind, hi_amend_password, hi_personal_data, hi_clear_cache,
                hi_wifi_autoplay, hi_versions_update, rtv_exit_login, hi_about) {
            when (it) {
                hi_phone_bind -> {
                    // If no login info is stored, tapping this row does nothing; otherwise an
                    // empty number opens binding and a present number opens the display screen.
                    mLoginInfo?.let { loginInfo ->
                        if (loginInfo.mobile.isNullOrEmpty()) {
                            ArmsUtils.startActivity(this, BindPhoneActivity::class.java)
                        } else {
                            ShowBindPhoneActivity.start(this, loginInfo.mobile)
                        }
                    }
                }

                hi_amend_password -> {
                    ArmsUtils.startActivity(this, AmendPasswordActivity::class.java)
                }

                hi_personal_data -> {
                    ArmsUtils.startActivity(this, PersonalDataActivity::class.java)
                }

                hi_clear_cache -> {
                    // Clears the caches, then the APK save directory, then shows the size again so
                    // the label reflects what remains.
                    Cleaner.cleanAllCache(this)
                    FileUtil.clean(File(Constant.APK_SAVE_PATH), false)
                    hi_clear_cache.setRightText(Cleaner.getTotalCacheAndApkPacketSize(this))
                    ArmsUtils.makeText(this, "清除安装包及缓存成功！")
                }

                hi_wifi_autoplay -> {
                    // no action on click
                }

                hi_versions_update -> {
                    UpdateAgent.setChannel(AppUtils.getChannel(this))
                    UpdateAgent.setUpdateUrl("https://www.update-host.example/api/Home/getVersionUpdate")
                    // The listener reports whether an update exists through info.hasUpdate;
                    // onUpdateReturned shows the "already latest" toast whenever it is invoked.
                    UpdateManager.update(mAppManager.topActivity, object : UpdateListener {
                        override fun needUpdate(code: Int, info: UpdateInfo): Boolean {
                            return info.hasUpdate
                        }

                        override fun onUpdateReturned(code: Int, updateInfo: UpdateInfo?) {
                            ArmsUtils.makeText(this@SettingActivity, "已是最新版本")
                        }
                    })
                }

                rtv_exit_login -> {
                    logout()
                }

                hi_about -> {
                    ArmsUtils.startActivity(this, AboutActivity::class.java)
                }
            }
        }
    }

    private fun initData() {
        // The nullable cast lets missing data become null, so the row below is left untouched.
        mLoginInfo = DataHelper.getDeviceData(this, "LOGIN_INFO") as LoginInfo?
        mLoginInfo?.let { loginInfo ->
            if (!loginInfo.mobile.isNullOrEmpty()) {
                // mask the middle digits of the bound phone number
                val loginMobile = when {
                    // Keeps the first three and last four characters, e.g. "12345678901" (11
                    // chars) becomes "123****8901"; lengths 5 to 8 keep only the first three, e.g.
                    // "123456" becomes "123****"; four or fewer are shown as they are.
                    mLoginInfo!!.mobile!!.length > 8 -> mLoginInfo!!.mobile!!.substring(0, 3) + "****" + mLoginInfo!!.mobile!!.substring(mLoginInfo!!.mobile!!.length - 4, mLoginInfo!!.mobile!!.length)
                    mLoginInfo!!.mobile!!.length > 4 -> mLoginInfo!!.mobile!!.substring(0, 3) + "****"
                    else -> mLoginInfo!!.mobile
                }
                hi_phone_bind.setRightText(loginMobile)
                // Passes 0 here in place of the bind icon resource used by the unbound branch.
                hi_phone_bind.setRightTextLeftIcon(0)
                hi_phone_bind.setRightTextColor(resources.getColor(R.color.public_color_ABABAB))
            } else {
                hi_phone_bind.setRightTextColor(resources.getColor(R.color.public_color_FF8800))
                hi_phone_bind.setRightTextLeftIcon(R.mipmap.ic_setting_phone_bind)
                hi_phone_bind.setRightText("立即绑定")
            }
        }
    }

    /**
     * Re-reads the stored login info so a phone bound on another screen shows up here.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onRefreshBindPhoneEvent(event: RefreshBindPhoneEvent) {
        initData()
    }


}
