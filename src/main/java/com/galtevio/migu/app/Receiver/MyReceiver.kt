/*
 * Handles JPush broadcast intents by their action string. Registration, custom-message,
 * notification-received, rich-push and connection events are only logged, and an action not listed
 * falls through the when and does nothing. Opening a notification parses its extra JSON into
 * JPushExtras. It then routes the user by whether a public_token is stored: with none, the
 * register screen opens; otherwise MainActivity starts with the URL from the extras.
 */
package com.galtevio.migu.app.Receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.gson.Gson
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.LogUtils
import com.galtevio.migu.common.entity.JPushExtras
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.galtevio.migu.module.user.mvp.ui.activity.RegisterActivity

class MyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        LogUtils.e("==========================intent.action================>" + intent.action)
        val bundle = intent.extras
        val gson = Gson()
        when (intent.action) {
            "cn.jpush.android.intent.REGISTRATION" ->
                LogUtils.e("==========================接收Registration Id================>" + bundle.getString("cn.jpush.android.REGISTRATION_ID"))
            "cn.jpush.android.intent.MESSAGE_RECEIVED" ->
                LogUtils.e("==========================接收到推送下来的自定义消息================>" + bundle.getString("cn.jpush.android.MESSAGE"))
            "cn.jpush.android.intent.NOTIFICATION_RECEIVED" ->
                LogUtils.e("==========================接收到推送下来的通知的ID================>" + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"))
            "cn.jpush.android.intent.NOTIFICATION_OPENED" -> {
                // The extra string is JSON that Gson maps onto JPushExtras, of which only url is
                // used here.
                val ext = gson.fromJson(bundle.getString("cn.jpush.android.EXTRA"), JPushExtras::class.java)
                // Read from shared preferences under the key public_token; null and the empty
                // string both lead to the register screen.
                val token: String? = DataHelper.getStringSF(context, "public_token")
                if (token.isNullOrEmpty()) {
                    // This call is given no context, while the MainActivity path below uses the
                    // receiver's context.
                    ArmsUtils.startActivity(RegisterActivity::class.java)
                } else {
                    MainActivity.start(context, 0, ext.url)
                }
            }

            "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK" ->
                LogUtils.e("==========================用户收到到RICH PUSH CALLBACK================>" + bundle.getString("cn.jpush.android.EXTRA"))
            "cn.jpush.android.intent.CONNECTION" ->
                LogUtils.e("==========================connected state change to================>" + intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false))
        }
    }

    // 打印所有的 intent extra 数据
    fun showData(bundle: Bundle) {
        // bundle[key] uses the Bundle get operator, so each value is logged through its string
        // form whatever its type.
        bundle.keySet().forEachIndexed { _, key ->
            LogUtils.e("==========================key===========$key===========value===========>" + bundle[key])
        }
    }
}
