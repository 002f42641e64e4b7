package com.drabevia.sdk.mduisdk

import android.app.Activity
import android.webkit.WebView
import com.galtevio.migu.Host
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The SDK's task wall opened as a host app opens it (AdManager.init, openWeChatTaskSetList); its page's links. */
object Wall {
    fun open(host: Host, userId: String? = "10001"): WechatTaskWebViewActivity {
        AdManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) // one per app
        val app = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdManager.getInstance(app).apply {
            init(app, "demo_app", userId, "demo_key")
            setWeChatTaskTitle("小游戏")
            openWeChatTaskSetList(app)
        }
        return host.settle(1).top as WechatTaskWebViewActivity
    }

    /** What the page's script does: opens a link, which the SDK's WebViewClient handles. */
    fun WebView.follow(link: String) = shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, link)
}
