/*
 * Shows one web page in a WebView under a toolbar, launched through the companion start functions,
 * which put the URL, title and optional share data into Intent extras. initData reads those
 * extras, sets up the WebView, registers a script bridge named jingle, attaches the page and
 * chrome clients, then loads the URL. The page client records each starting URL in mPageUrl, and
 * the bridge's router and token calls compare it with the launch URL mUrl before acting. Back
 * navigation walks WebView history before closing, and page script opens the share dialog wired in
 * initShare.
 */
package com.galtevio.migu.module

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.LogUtils
import com.galtevio.migu.R
import com.galtevio.migu.common.Router
import com.galtevio.migu.common.isSameOrigin
import com.galtevio.migu.common.event.WebViewRefreshEvent
import com.galtevio.migu.module.home.mvp.ui.dialog.ShareInfoDialog
import com.galtevio.migu.wxapi.QQSdk
import com.galtevio.migu.wxapi.ShareInfo
import com.galtevio.migu.wxapi.WechatSdk

import kotlinx.android.synthetic.main.android_webview.*

import org.simple.eventbus.EventBus

/**
 * Also serves as the WebView's download listener.
 */
class WebViewActivity: BaseActivity<IPresenter>(), DownloadListener {

    private var mUrl: String? = null
    // The page now shown (set as it starts loading); the JS bridge serves only the start page's origin
    @Volatile private var mPageUrl: String? = null
    private var mTitle: String? = null

    override fun initData(savedInstanceState: Bundle?) {
        mTitle = intent.getStringExtra(WebViewActivity.EXTRA_TITLE)
        mUrl = intent.getStringExtra(WebViewActivity.EXTRA_URL)
        // Uses the literal key SHARE_INFO, matching the four-argument start; a missing or foreign
        // extra leaves this null, and a tap in the share dialog then does nothing and leaves it
        // open.
        mShareInfo = intent.getSerializableExtra("SHARE_INFO") as? ShareInfo
        title = mTitle
        setSupportActionBar(public_toolbar)
        // The toolbar's own title is hidden, so toolbar_title shows the title instead.
        supportActionBar?.run { setDisplayShowTitleEnabled(false); setDisplayHomeAsUpEnabled(true) }
        toolbar_title.text = mTitle

        val webSettings = webview.settings
        //允许使用js
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setAppCacheEnabled(true)
        webSettings.setAppCachePath(ArmsUtils.obtainAppComponentFromContext(this).cacheFile().path)

        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        // Mode 0 is MODE_PRIVATE, so the database directory belongs to this app only.
        webSettings.setDatabasePath(getDir("database", 0).path)
        webSettings.saveFormData = true
        webSettings.savePassword = false
        webSettings.allowFileAccess = true
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.loadsImagesAutomatically = true
        webSettings.defaultTextEncodingName = "UTF-8"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)
            }
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        //开启调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Remote debugging of page content is turned on only for debuggable builds on KitKat
            // and later.
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // All four @JavascriptInterface methods of JSInterface become callable from page script as
        // jingle.finish, jingle.router, jingle.share and jingle.token.
        webview.addJavascriptInterface(JSInterface(this), "jingle")
        webview.requestFocusFromTouch()
        webview.requestFocus()

        webview.webChromeClient = mWebChromeClient
        webview.webViewClient = mWebViewClient

        webview.setDownloadListener(this)
        // Loading after the clients are attached lets onPageStarted set mPageUrl for the very
        // first page.
        webview.loadUrl(mUrl)

        initShare()
    }

    /**
     * Hands the URL to whatever app handles a browsable VIEW intent; if none does, it only logs a
     * warning. The user agent, disposition, MIME type and length go unused.
     */
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        var intent =  Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (e: ActivityNotFoundException) {
            LogUtils.w("no activity for download $url")
        }
    }

    private lateinit var mQQSdk: QQSdk
    private lateinit var mWechatSdk: WechatSdk
    /**
     * initShare touches this, so the dialog is built during initData.
     */
    private val mShareDialog: ShareInfoDialog by lazy {
        ShareInfoDialog(this)
    }

    private var mShareInfo: ShareInfo? = null

    /**
     * The callback gets the tapped view; both WeChat rows make the same share call and differ only
     * in the last argument, 0 or 1, while both QQ rows pass true only for ll_share_qq. Each tap
     * builds a new SDK object.
     */
    private fun initShare() {
        mShareDialog.onCallback {
            mShareInfo?.let {share ->
                when(it.id) {
                    R.id.ll_share_wechat -> {
                        mWechatSdk = WechatSdk(this, "YOUR_WECHAT_APP_ID")
                        mWechatSdk?.share(share.title, share.desc, share.image, share.url, 0)
                    }
                    R.id.ll_share_friend -> {
                        mWechatSdk = WechatSdk(this, "YOUR_WECHAT_APP_ID")
                        mWechatSdk?.share(share.title, share.desc, share.image, share.url, 1)
                    }
                    R.id.ll_share_qq, R.id.ll_share_qqzone -> {
                        mQQSdk = QQSdk(this, "YOUR_QQ_APP_ID")
                        mQQSdk?.shareToQQ(share.title, share.desc, share.image, share.url, it.id == R.id.ll_share_qq)
                    }
                }
                // Runs for any tapped id, including ids not matched above, as long as share data
                // exists.
                mShareDialog.dismiss()
            }
        }
    }


    /**
     * Script calls these methods off the UI thread, so anything that touches views or the activity
     * is posted through runOnUiThread.
     */
    class JSInterface (val activity: WebViewActivity) {
        @JavascriptInterface
        public fun finish(isRefresh: Boolean) {
            // The activity finishes first; when isRefresh is true a WebViewRefreshEvent is posted
            // for EventBus subscribers.
            activity.runOnUiThread(object: Runnable{
                override fun run() {
                    activity.finish()
                    if(isRefresh) {
                        EventBus.getDefault().post(WebViewRefreshEvent())
                    }
                }
            })
        }

        @JavascriptInterface
        public fun router(url: String) {
            // Runs directly on the bridge thread, with no posting to the UI thread.
            if (isSameOrigin(activity.mPageUrl, activity.mUrl)) Router.go(activity, url)
        }

        @JavascriptInterface
        public fun share() {
            activity.runOnUiThread(object: Runnable{
                override fun run() {
                    activity.mShareDialog.show()
                }
            })
        }

        @JavascriptInterface
        public fun token(): String {
            val token = DataHelper.getStringSF(activity, "public_token")
            // Returns an empty string both when no token is stored and when the origin check
            // fails, so the page cannot tell the two cases apart.
            return if (token.isNullOrEmpty() || !isSameOrigin(activity.mPageUrl, activity.mUrl)) "" else token
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_trade, menu)
        return true
    }

    /**
     * Up goes back in history, close finishes at once, and refresh reloads the current page.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if(id == android.R.id.home) {
            back()
            return true
        } else if(id == R.id.action_close) {
            finish()
            return true
        } else if(id == R.id.action_refresh) {
            webview.reload()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns true when it stepped back in history; at the first page it finishes the activity and
     * returns false.
     */
    internal fun back(): Boolean {
        if(webview.canGoBack()) {
            webview.goBack()
            return true
        }
        finish()
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // When back() returns false the activity is already finishing, and super.onKeyDown still
        // receives the key.
        return (keyCode == KeyEvent.KEYCODE_BACK && back()) || super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        back()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached from its parent before destroy() is called.
        val parent = webview.getParent()
        if(parent != null) {
            (parent as ViewGroup).removeView(webview)
        }
        webview.destroy()
    }

    private val mWebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if(url.startsWith("jingle://")) {
                Router.go(this@WebViewActivity, url)
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Written on the UI thread and read on the bridge thread, which is why the field is
            // @Volatile.
            mPageUrl = url
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            toolbar_title.text = view?.title
            // Clearing history here means canGoBack() turns false, so back from this page closes
            // the activity.
            if(url?.contains("act=kf&op=list")!!) {
                view?.clearHistory()
            }
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, t: String) {
            super.onReceivedTitle(view, t)

            LogUtils.w("==========>>>titile $t")
            // The title is set here as it arrives and again from view.title when the page
            // finishes.
            toolbar_title.text = t
        }
    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.android_webview
    }

    /**
     * Left empty, so nothing is injected into this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    companion object {
        val EXTRA_TITLE = "TITLE"
        val EXTRA_URL = "URL"

        /**
         * Without share info, mShareInfo stays null and the share dialog has nothing to send.
         */
        fun start(context: Context, url: String, title: String) {
            var intent: Intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            context.startActivity(intent)
        }

        fun start(context: Context, url: String, title: String, sharInfo: ShareInfo?) {
            var intent: Intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra("SHARE_INFO", sharInfo)
            context.startActivity(intent)
        }
    }
}
