package com.drabevia.sdk.mduisdk

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.webkit.WebView
import com.galtevio.migu.Host
import com.galtevio.migu.backend.BackendServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The SDK's task wall opened as a host app opens it (AdManager.init, openWeChatTaskSetList); its page's links. */
object Wall {
    fun init(host: Host, userId: String? = "10001"): FragmentActivity {
        AdManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) // one per app
        // as on a device, the public Download folder lies in the external storage (FileProvider's external-path)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        val app = host.start(Intent(host.app, FragmentActivity::class.java)) as FragmentActivity
        AdManager.getInstance(app).init(app, "demo_app", userId, "demo_key")
        return app
    }

    fun open(host: Host, userId: String? = "10001"): WechatTaskWebViewActivity {
        AdManager.getInstance(init(host, userId)).apply {
            setWeChatTaskTitle("小游戏")
            openWeChatTaskSetList(host.top)
        }
        return host.settle(1).top as WechatTaskWebViewActivity
    }

    /** The intents the SDK gave Android for other apps (the installer, a market), in order. */
    fun started(host: Host): List<Intent> {
        shadowOf(Looper.getMainLooper()).idle()
        return generateSequence { shadowOf(host.app).nextStartedActivity }.toList()
    }

    /** The SDK's reports the stand-in got on [path], their parameters. */
    fun reports(backend: BackendServer, path: String) =
            backend.sdkReports().map { it.asJsonObject }.filter { it["path"].asString == path }.map { it["params"].asJsonObject }

    /** What the page's script does: opens a link, which the SDK's WebViewClient handles. */
    fun WebView.follow(link: String) = shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, link)
}
