package com.galtevio.migu.module

import android.content.Intent
import android.support.v7.widget.Toolbar
import android.webkit.WebView
import com.galtevio.migu.AppTest
import com.galtevio.migu.R
import com.galtevio.migu.common.Router
import com.galtevio.migu.common.event.WebViewRefreshEvent
import com.galtevio.migu.module.home.mvp.ui.activity.InviteFriendsActivity
import com.galtevio.migu.module.my.mvp.ui.activity.SettingActivity
import com.jess.arms.utils.DataHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/** The in-app web page (the invite strategy page, which carries share info) and its JS bridge. */
class WebViewActivityTest : AppTest() {
    private var refreshed = 0

    @Subscriber
    fun onRefresh(event: WebViewRefreshEvent) { refreshed++ }

    @Test
    fun pageBridgeShareSheetAndFinishWithRefresh() {
        login()
        host.start(Intent(host.app, InviteFriendsActivity::class.java))
        host.settle()
        host.tap("tv_invite_strategy")
        var page = host.top as WebViewActivity
        val toolbar = host.view("public_toolbar") as Toolbar                // the toolbar is the action bar, with the page's menu
        assertEquals("刷新", toolbar.menu.findItem(R.id.action_refresh).title)
        toolbar.menu.performIdentifierAction(R.id.action_close, 0)
        assertTrue(page.isFinishing)
        page = host.tap("tv_invite_strategy").top as WebViewActivity
        val web = shadowOf(host.view("webview") as WebView)
        assertTrue(web.lastLoadedUrl.startsWith("http://127.0.0.1:${backend.port}/"))
        val jingle = web.getJavascriptInterface("jingle") as WebViewActivity.JSInterface
        web.webViewClient.onPageStarted(host.view("webview") as WebView, "https://other.example/", null)
        assertEquals("", jingle.token())                                  // a page of another origin: no token, no routes
        jingle.router(Router.MY_SETTING)
        assertTrue(host.settle(1).top is WebViewActivity)
        web.webViewClient.onPageStarted(host.view("webview") as WebView, web.lastLoadedUrl, null)
        assertEquals(DataHelper.getStringSF(host.app, "public_token"), jingle.token())

        // the share sheet reaches the WeChat and QQ SDKs, which find neither app on this phone
        jingle.share()
        host.settle(1).tap("ll_share_wechat")
        assertEquals("您未安装微信!", ShadowToast.getTextOfLatestToast())
        jingle.share()
        host.settle(1).tap("ll_share_qqzone")
        assertEquals("您未安装QQ!", ShadowToast.getTextOfLatestToast())

        jingle.router(Router.MY_SETTING)
        host.settle(1)
        assertTrue(host.top is SettingActivity)
        EventBus.getDefault().register(this)
        try {
            jingle.finish(true)
            host.settle(1)
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertTrue(page.isFinishing)
        assertEquals(1, refreshed)
    }
}
