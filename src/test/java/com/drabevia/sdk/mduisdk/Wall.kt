package com.drabevia.sdk.mduisdk

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.support.v4.app.FragmentActivity
import android.webkit.WebView
import com.galtevio.migu.Host
import com.galtevio.migu.backend.BackendServer
import org.robolectric.Shadows.shadowOf

/** The SDK's task wall opened as a host app opens it (AdManager.init, openWeChatTaskSetList); its page's links. */
object Wall {
    fun init(host: Host, userId: String? = "10001"): FragmentActivity {
        AdManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) // one per app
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

    /** Android's installer: the package is there, with a launcher screen, and the apps hear of it. */
    fun install(host: Host, pkg: String) {
        val main = ComponentName(pkg, "$pkg.Main")
        shadowOf(host.app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = pkg })
            addActivityIfNotPresent(main)
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        host.app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
    }

    /** The SDK's reports the stand-in got on [path], their parameters. */
    fun reports(backend: BackendServer, path: String) =
            backend.sdkReports().map { it.asJsonObject }.filter { it["path"].asString == path }.map { it["params"].asJsonObject }

    /** What the page's script does: opens a link, which the SDK's WebViewClient handles. */
    fun WebView.follow(link: String) = shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, link)
}
