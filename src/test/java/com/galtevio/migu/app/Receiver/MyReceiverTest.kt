package com.galtevio.migu.app.Receiver

import android.content.Intent
import com.galtevio.migu.AppTest
import com.galtevio.migu.common.Router
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.galtevio.migu.module.home.mvp.ui.activity.SignInActivity
import com.galtevio.migu.module.user.mvp.ui.activity.RegisterActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 9.8: opening a push notification, as the push service broadcasts it to the manifest's receiver. */
class MyReceiverTest : AppTest() {
    private fun openNotification(url: String) {
        host.app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(host.app.packageName)
            .putExtra("cn.jpush.android.EXTRA", """{"url":"$url"}"""))
        host.settle()
    }

    @Test
    fun withoutATokenRegistrationOpens() {
        openNotification(Router.HOME_SIGN_IN)
        assertTrue(host.top is RegisterActivity)
    }

    @Test
    fun withATokenMainOpensThenTheLink() {
        login()
        openNotification(Router.HOME_SIGN_IN)
        assertTrue(host.top is SignInActivity)
        host.top.finish()
        assertTrue(host.top is MainActivity)
    }
}
