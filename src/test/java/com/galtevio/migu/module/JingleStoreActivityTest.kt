package com.galtevio.migu.module

import android.view.KeyEvent
import android.webkit.WebView
import com.galtevio.migu.AppTest
import com.galtevio.migu.Host
import com.galtevio.migu.common.Router
import com.galtevio.migu.module.my.mvp.ui.activity.AboutActivity
import com.jess.arms.utils.DataHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Settles until [done]; the splash countdown's ticks follow the wall clock. */
private fun Host.until(seconds: Int = 40, done: () -> Boolean) = (0 until seconds).any { settle(1); done() }

/** Store mode (the first run's third way), when the server's system config says is_web. */
class JingleStoreActivityTest : AppTest() {
    @Test
    fun firstRunOpensTheStorePageWithBridgeAndUpdateCheck_backTwiceLeaves() {
        backend.setConfig("is_web", true)
        host.launch()
        host.settle()
        host.tap("tv_agree").until { host.top is JingleStoreActivity }
        val store = host.top as JingleStoreActivity
        val web = shadowOf(host.view("webview") as WebView)
        assertEquals("https://store.example/m/index.html", web.lastLoadedUrl)
        assertTrue(host.texts().contains("发现新版本 1.1.0"))
        val jingle = web.getJavascriptInterface("jingle") as JingleStoreActivity.JSInterface
        web.webViewClient.onPageStarted(host.view("webview") as WebView, "http://store.example/m/index.html", null)
        assertEquals("", jingle.token())                                  // the store's address over plain http: no token
        web.webViewClient.onPageStarted(host.view("webview") as WebView, web.lastLoadedUrl, null)
        assertEquals(DataHelper.getStringSF(host.app, "public_token"), jingle.token())
        jingle.router(Router.MY_ABOUT)
        host.settle(1)
        assertTrue(host.top is AboutActivity)
        host.top.finish()

        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        store.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(store.isFinishing)
        store.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(store.isFinishing)
    }
}
