package com.galtevio.migu.app.Receiver

import android.content.Intent
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import com.galtevio.migu.AppTest
import com.galtevio.migu.common.Router
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.galtevio.migu.module.home.mvp.ui.activity.SignInActivity
import com.galtevio.migu.module.my.mvp.ui.activity.SettingActivity
import com.galtevio.migu.module.user.mvp.ui.activity.RegisterActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Opening a push notification, as the push service broadcasts it to the manifest's receiver. */
class MyReceiverTest : AppTest() {
    private fun broadcast(url: String) = host.app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
        .addCategory(host.app.packageName).putExtra("cn.jpush.android.EXTRA", """{"url":"$url"}"""))

    private fun openNotification(url: String) {
        broadcast(url)
        host.settle()
    }

    /** As Android does for the running singleTask main screen, the intent that starts it arrives in its onNewIntent. */
    private fun toRunningMain(main: MainActivity, start: () -> Unit) {
        start()
        shadowOf(Looper.getMainLooper()).idle()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, shadowOf(host.app).nextStartedActivity)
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
        val main = host.top as MainActivity

        toRunningMain(main) { broadcast(Router.MY_SETTING) }           // a second push while the app runs
        assertTrue(host.top.toString(), host.top is SettingActivity)
        host.top.finish()
        toRunningMain(main) { MainActivity.start(main, 4) }           // a plain start replays no old push
        assertTrue(host.top.toString(), host.top is MainActivity)
    }
}
