/*
 * Shows a web store in a WebView and lets its pages call into the app through a JavaScript bridge
 * named "jingle". initData configures the WebView, attaches the bridge and both clients, loads
 * mUrl and then starts an update check. The WebViewClient records each page's URL in mPageUrl as
 * it starts loading, and the bridge's router and token calls act only when isSameOrigin(mPageUrl,
 * mUrl) passes. Back walks the WebView history first, then needs a second press within two seconds
 * to close every activity.
 */
package com.galtevio.migu.module

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap

import com.galretix.update.UpdateAgent
import com.galretix.update.UpdateInfo
import com.galretix.update.UpdateListener
import com.galretix.update.UpdateManager
import com.gyf.barlibrary.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.LogUtils
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.AppUtils
import com.galtevio.migu.common.Router
import com.galtevio.migu.common.isSameOrigin
import com.galtevio.migu.common.event.WebViewRefreshEvent

import kotlinx.android.synthetic.main.activity_jingle_store.*

import org.simple.eventbus.EventBus

class JingleStoreActivity : BaseActivity<IPresenter>() {

    /**
     * Resolved lazily because the application component is reachable only once the activity is
     * attached; checkUpdate and exit share this one instance.
     */
    private val mAppManager: AppManager by lazy {
        (application as BaseApplication).appComponent.appManager()
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always count as more than 2000 ms later.
     */
    private var exitTime: Long = 0
    private var mUrl = "https://store.example/m/index.html"
    // The page now shown (set as it starts loading); the JS bridge serves only the start page's origin
    @Volatile private var mPageUrl: String? = null

    override fun setupImmersionBar(immersionBar: ImmersionBar) {
        immersionBar
            .statusBarDarkFont(true)
            .titleBar(tv_title)
            .init()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun useImmersionBar(): Boolean {
        return true
    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_jingle_store
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun initData(savedInstanceState: Bundle?) {
        val webSetting = webview.settings
        webSetting.javaScriptEnabled = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.setAppCacheEnabled(true) // 开启本地缓存支持
        val cacheDir = ArmsUtils.obtainAppComponentFromContext(this).cacheFile()
        webSetting.setAppCachePath(cacheDir.path) //设置缓存路径
        // Enable database
        webSetting.domStorageEnabled = true
        webSetting.databaseEnabled = true
        val databasePath = this.getDir("database", Context.MODE_PRIVATE).path
        webSetting.databasePath = databasePath
        // Enable saving of form data
        webSetting.saveFormData = true
        webSetting.savePassword = false
        // Enable use of file-based features in the WebView
        webSetting.allowFileAccess = true
        webSetting.builtInZoomControls = false
        webSetting.displayZoomControls = false
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSetting.useWideViewPort = true // This setting emulates a typical Chrome layout
        webSetting.loadWithOverviewMode = true
        // Allow images.
        webSetting.loadsImagesAutomatically = true
        webSetting.defaultTextEncodingName = "UTF-8"
        // Enable cookies
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Remote debugging of page content is switched on only in debuggable builds, and only from
        // API 19 where this call exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // Added before loadUrl so the first page already finds window.jingle; every bridge call
        // targets this activity.
        webview.addJavascriptInterface(JSInterface(this@JingleStoreActivity), "jingle")
        webview.requestFocusFromTouch()
        webview.requestFocus()

        // Both clients are set before loading, so the first page's onPageStarted fills mPageUrl
        // and its title reaches tv_title.
        webview.webChromeClient = mWebChromeClient
        webview.webViewClient = mWebViewClient

        webview.loadUrl(mUrl)

        // Runs once loading has begun; UpdateManager is given AppManager's current top activity
        // rather than this one directly.
        checkUpdate()
    }

    private fun checkUpdate() {
        UpdateAgent.setChannel(AppUtils.getChannel(this@JingleStoreActivity))
        UpdateAgent.setUpdateUrl("http://update.example/api/Home/getVersionUpdate")
        UpdateManager.update(mAppManager.topActivity, object : UpdateListener {
            override fun needUpdate(type: Int, info: UpdateInfo): Boolean {
                return info.hasUpdate
            }

            override fun onUpdateReturned(updateStatusCode: Int, info: UpdateInfo) {
            }
        })
    }

    private val mWebChromeClient = object : WebChromeClient() {

        override fun onReceivedTitle(view: WebView, t: String) {
            super.onReceivedTitle(view, t)
            LogUtils.w("==========>>>titile $t")
            val view1 = findViewById<TextView>(R.id.tv_title) as TextView
            // An empty page title clears tv_title; onPageFinished sets the title again from
            // view.title once loading ends.
            val title = when {
                t.isNullOrEmpty() -> ""
                else -> {
                    t
                }
            }
            view1.text = title
        }


    }

    private val mWebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // App-internal links are handled by the router instead of the WebView
            if (url.startsWith("jingle://")) {
                Router.go(this@JingleStoreActivity, url)
                return true
            }

            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Written here on the UI thread but read by bridge methods on the WebView's JavaScript
            // thread, which is why the field is @Volatile.
            mPageUrl = url
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            val view1 = findViewById<TextView>(R.id.tv_title) as TextView
            val title = when {
                view?.title.isNullOrEmpty() -> ""
                else -> {
                    view?.title!!
                }
            }
            view1.text = title
        }
    }

    /**
     * Always returns true, so Back is consumed either by stepping back in history or by exit().
     */
    internal fun back(): Boolean {
        if (webview.canGoBack()) {
            webview.goBack()
            return true
        } else {
            exit()
        }
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Short-circuits: for Back, back() consumes the key and super never runs; other keys go
        // straight to super.
        return (keyCode == KeyEvent.KEYCODE_BACK && back()) || super.onKeyDown(keyCode, event)
    }

    // Closes the app only on a second back press within two seconds
    fun exit() {
        // Example: a first press at 10000 ms gives 10000 - 0 > 2000, so the toast shows and
        // exitTime becomes 10000; a press at 11500 gives 1500, which closes everything.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ArmsUtils.makeText(this@JingleStoreActivity, "再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            mAppManager.killAll()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        val webView = findViewById<WebView>(R.id.webview) as WebView
        // The WebView is removed from its parent before destroy(), so it is out of the view tree
        // when its resources are released.
        if (webView.parent != null) {
            (webView.parent as ViewGroup).removeView(webView)
        }
        webView.destroy()
    }

    class JSInterface(val activity: JingleStoreActivity) {
        @JavascriptInterface
        fun finish(isRefresh: Boolean) {
            // Activity.finish must run on the UI thread; the refresh event is posted after
            // finishing, so other subscribers react once this screen closes.
            activity.runOnUiThread(object : Runnable {
                override fun run() {
                    activity.finish()
                    if (isRefresh)
                        EventBus.getDefault().post(WebViewRefreshEvent())
                }

            })
        }

        @JavascriptInterface
        fun router(url: String) {
            // Calls made while a page outside mUrl's origin is shown are ignored, with nothing
            // returned to the script.
            if (isSameOrigin(activity.mPageUrl, activity.mUrl)) Router.go(activity, url)
        }

        @JavascriptInterface
        fun token(): String {
            // Gives page script the stored public_token; an empty string means no token is stored
            // or the current page fails the origin check.
            val token = DataHelper.getStringSF(activity, "public_token")
            return if (token.isNullOrEmpty() || !isSameOrigin(activity.mPageUrl, activity.mUrl)) "" else token
        }

    }


}
