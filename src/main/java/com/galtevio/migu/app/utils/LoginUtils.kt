/*
 * Chooses the screen to open after launch from stored data: the web store when the cached system
 * config is flagged is_web, otherwise the main screen when a token is saved, otherwise login. The
 * calling activity is always finished afterwards.
 */
package com.galtevio.migu.app.utils

import android.app.Activity
import android.text.TextUtils
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.galtevio.migu.common.entity.SystemConfig
import com.galtevio.migu.common.isNull
import com.galtevio.migu.module.JingleStoreActivity
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.galtevio.migu.module.user.mvp.ui.activity.LoginActivity

object LoginUtils {


    fun enterApp(activity: Activity) {

        val token = DataHelper.getStringSF(activity, "public_token")
        val mSystemConfig = DataHelper.getDeviceData(activity, "SYSTEM_CONFIG") as SystemConfig?
        if (!isNull(mSystemConfig) && mSystemConfig!!.is_web) {
            ArmsUtils.startActivity(activity, JingleStoreActivity::class.java)
        } else if (!TextUtils.isEmpty(token)) {
            MainActivity.start(activity, 0)
        } else {
            ArmsUtils.startActivity(activity, LoginActivity::class.java)
        }
        activity.finish()
    }

}
