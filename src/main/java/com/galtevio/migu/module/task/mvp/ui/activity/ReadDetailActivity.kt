/*
 * Hosts a reading task. A WebView shows the task page while a one-second timer fills a progress
 * bar, and a finished bar makes the presenter claim the coin award. The first finished page load
 * asks the presenter for the task detail. showReadTaskDetail then splits the total reading time
 * into per-page caps. Later page loads, link clicks and scrolls start further timer runs, but only
 * while the current page's cap is not yet reached. Pages can call the "jingle" JavaScript bridge
 * to close the screen, route, or read the stored token; routing and the token depend on an origin
 * check against the start URL.
 */
package com.galtevio.migu.module.task.mvp.ui.activity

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

import com.flyco.dialog.listener.OnBtnClickL
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.galtevio.migu.R
import com.galtevio.migu.common.Router
import com.galtevio.migu.common.dialog.DefaultDialog
import com.galtevio.migu.common.event.WebViewRefreshEvent
import com.galtevio.migu.common.getColorRes
import com.galtevio.migu.common.isNull
import com.galtevio.migu.common.isSameOrigin
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.module.task.di.component.DaggerReadDetailComponent
import com.galtevio.migu.module.task.mvp.contract.ReadDetailContract
import com.galtevio.migu.module.task.mvp.model.entity.ReadTaskDetail
import com.galtevio.migu.module.task.mvp.presenter.ReadDetailPresenter
import com.galtevio.migu.module.task.mvp.ui.dialog.GoldCoinAwardDialog
import com.galtevio.migu.module.task.mvp.ui.dialog.ReadNextTaskDialog
import com.galtevio.migu.widget.ReadWebView
import com.trello.rxlifecycle2.android.RxLifecycleAndroid

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_read_detail.*

import org.simple.eventbus.EventBus

/**
 * 描述 :  阅读界面详情
 **/
class ReadDetailActivity : BaseActivity<ReadDetailPresenter>(), ReadDetailContract.View, ReadWebView.OnScrollChangeListener, DownloadListener {

    /**
     * url
     */
    private val mUrl by lazy { intent.getStringExtra(EXTRA_URL) }
    // The page now shown (set as it starts loading); the JS bridge serves only the start page's origin
    @Volatile private var mPageUrl: String? = null
    /**
     * title
     */
    private val mTitle by lazy { intent.getStringExtra(EXTRA_TITLE) }
    /**
     * 任务编号
     */
    private val mTaskNo by lazy { intent.getStringExtra(EXTRA_TASK_NO) }
    /**
     * 默认的 dialog
     */
    private val mDefaultDialog by lazy { DefaultDialog(this) }
    /**
     * 领取金币
     */
    private val mGoldCoinAwardDialog by lazy { GoldCoinAwardDialog(this) }
    /**
     * 阅读下一个任务
     */
    private val mReadNextTaskDialog by lazy { ReadNextTaskDialog(this) }
    /**
     * 网页回调
     */
    private val mWebChromeClient = object : WebChromeClient() {
        // Only delegates, so the page title never replaces the title set from the intent extra in
        // initData.
        override fun onReceivedTitle(view: WebView, t: String) {
            super.onReceivedTitle(view, t)
        }
    }
    /**
     * 网页回调
     */
    private val mWebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // A navigation counts as a new page only when no run is active, the page cap is
            // reached and the task is open. With read_time 60 and read_piece 3, each page is worth
            // 20. At progress 20 a link click moves to page 2 with cap 40. Before the detail
            // arrives, mOperationCount is 0, so isFinish() is true and nothing is counted.
            if (!isUnderway() && (mProgress >= mHasTotalProgress) && (!isFinish() && !mIsFinish)) {
                mReadPageCount++
                mHasTotalProgress = mPageTotalProgress * mReadPageCount
            }
            // The page counting above never changes how the link loads; the base class still
            // decides.
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Written on the UI thread but read from the JavaScript bridge thread, hence
            // @Volatile.
            mPageUrl = url
        }

        override fun onPageFinished(view: WebView?, url: String?) {

            // Until the detail exists, every finished load requests it. The answer comes back
            // through showReadTaskDetail, which also starts the first timer run.
            if (isNull(mReadTaskDetail)) {
                mPresenter.getReadTaskDetail(mTaskNo)
                return
            }

            // 定时器是否还在执行
            if (isUnderway()) {
                return
            }

            // 是否一次阅读即完成任务
            if (isFinish() || mIsFinish) {
                return
            }

            // 当前进度是否已经达到这页最大值
            if (mProgress >= mHasTotalProgress) {
                return
            }

            // Uses the same guards as onScrollChanged. A finished load starts one run of
            // mOperationProgress seconds.
            countdown(mOperationProgress)
        }

    }
    /**
     * 每次操作进度值
     */
    private var mOperationProgress = 0
    /**
     * 需要阅读的页数
     */
    private var mOperationCount = 0
    /**
     * 阅读任务详情
     */
    private var mReadTaskDetail: ReadTaskDetail? = null
    /**
     * 总阅读进度值
     */
    private var mTotalProgress = 0
    /**
     * 定时器
     */
    private var mDisposable: Disposable? = null
    /**
     * 当前进度
     */
    private var mProgress = 0
    /**
     * 当前进度是否完成
     */
    private var mIsComplete = false
    /**
     * 是否已完成任务
     */
    private var mIsFinish = false
    /**
     * 当前阅读页数
     */
    private var mReadPageCount = 1
    /**
     * 每页总进度
     */
    private var mPageTotalProgress = 0
    /**
     * 按页翻完需要的最大进度值
     */
    private var mHasTotalProgress = 0

    /**
     * 页面布局
     */
    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_read_detail
    }

    /**
     * dagger inject
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerReadDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this)

    }

    /***
     * 初始化数据
     */
    override fun initData(savedInstanceState: Bundle?) {

        // The toolbar shows the title extra, which start() defaults to "".
        title = mTitle

        webview.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            // The app cache lives in the app component's cache directory, set on the next line.
            setAppCacheEnabled(true)
            //缓存路径
            setAppCachePath(ArmsUtils.obtainAppComponentFromContext(this@ReadDetailActivity).cacheFile().path)
            domStorageEnabled = true
            databaseEnabled = true
            //数据库路径
            databasePath = getDir("database", Context.MODE_PRIVATE).path
            //保存表单数据
            saveFormData = true
            //是否保存密码
            savePassword = false
            //允许访问文件
            allowFileAccess = true
            //禁用内置缩放控件
            builtInZoomControls = false
            //不显示缩放控制组件
            displayZoomControls = false
            //优先加载渲染
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            //页面适应手机屏幕
            setUseWideViewPort(true)
            setLoadWithOverviewMode(true)
            //自动加载图片
            loadsImagesAutomatically = true
            //设置编码格式
            defaultTextEncodingName = "UTF-8"
        }
        //启用第三方cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)
            // Lets an HTTPS page load some HTTP content in the compatibility mode.
            webview.settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }

        // Remote debugging of the page is switched on only for debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {//4.4以上支持debug
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // 注册调用接口
        webview.addJavascriptInterface(JSInterface(this), "jingle")

        // 触摸焦点起作用
        webview.requestFocusFromTouch()
        webview.requestFocus()

        // The clients and listeners are attached before loadUrl, so callbacks from the first load
        // are not missed.
        webview.webChromeClient = mWebChromeClient
        webview.webViewClient = mWebViewClient
        webview.setOnScrollChangeListener(this@ReadDetailActivity)
        webview.setDownloadListener(this@ReadDetailActivity)

        webview.loadUrl(mUrl)

        // The exit dialog cannot be dismissed by tapping outside or pressing back, so the user
        // must pick a button.
        mDefaultDialog.setCancelable(false)
        mDefaultDialog.setCanceledOnTouchOutside(false)
        mDefaultDialog.title("当前任务未完成").titleTextColor(getColorRes(this, R.color.public_color_333333)).content("您的任务即将完成，真的要退出吗？").btnText("去意已决", "再看看")
                .setOnBtnClickL(OnBtnClickL {
                    // The first button leaves the unfinished task; the second only closes the
                    // dialog.
                    finish()
                    mDefaultDialog.dismiss()
                }, OnBtnClickL { mDefaultDialog.dismiss() })

    }

    /**
     * 设置页面滑动监听事件
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

        // Scrolling is what keeps progress moving. Each scroll seen while no run is active starts
        // another run of mOperationProgress seconds, until the page cap or the task total is
        // reached.
        if (isNull(mReadTaskDetail)) {
            return
        }

        // 定时器是否还在执行
        if (isUnderway()) {
            return
        }

        // 是否一次阅读即完成任务
        if (isFinish() || mIsFinish) {
            return
        }

        // 当前进度是否已经达到这页最大值
        if (mProgress >= mHasTotalProgress) {
            return
        }

        countdown(mOperationProgress)
    }

    /**
     * 页面到底部触发事件
     */
    override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {

    }

    /**
     * 页面顶部触发事件
     */
    override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {

    }

    /**
     * 下载监听
     */
    override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
        // Downloads are not handled in the WebView. The URL is handed to any browsable app through
        // ACTION_VIEW.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * 显示任务详情
     */
    override fun showReadTaskDetail(data: ReadTaskDetail) {
        // Also called again after an award, so the screen is redrawn from the server's current
        // status.
        mReadTaskDetail = data
        tv_task_desc.text = data.condition_desc

        isVisible(ll_task_progress, true)

        mOperationCount = data.read_piece
        // 获取总阅读进度值
        mTotalProgress = data.read_time
        // A status of 1 marks the task as done. The red packet image switches and the bar is
        // filled without any timer.
        mIsFinish = data.status == 1
        isVisible(tv_complete, mIsFinish)

        iv_read_task_red_packet.setImageResource(if (mIsFinish) R.mipmap.ic_read_task_red_packet_complete else R.mipmap.ic_read_task_red_packet)
        if (mIsFinish) {
            fpb_task_progress.setProgress(100f)
            return
        }
        // 每页总进度
        mPageTotalProgress = mTotalProgress / mOperationCount
        // 按页翻完需要的最大进度值
        mHasTotalProgress = mReadPageCount * mPageTotalProgress
        // 进度增长值
        mOperationProgress = (mPageTotalProgress / mOperationCount) + 1
        // Starts the first run right away, without waiting for a scroll.
        countdown(mOperationProgress)
    }

    /**
     * 阅读领取成功
     */
    override fun getReadTaskAwardSuccess() {

        // If there is no next task, a coin dialog shows the current task's coin. Otherwise a
        // dialog shows the current coin and the next task's coin. Confirming it opens the next
        // task and closes this one.
        mReadTaskDetail?.let {

            if (isNull(it.next_task)) {
                // 领取金币
                mGoldCoinAwardDialog.setData(mTitle, it.coin)
                mGoldCoinAwardDialog.show()
            } else {
                // 下一条任务
                with(it.next_task!!) {
                    mReadNextTaskDialog.setData(it.coin, coin)
                    mReadNextTaskDialog.onCallback {
                        ReadDetailActivity.start(this@ReadDetailActivity, url, task_no, task_name)
                        mReadNextTaskDialog.dismiss()
                        finish()
                    }
                    mReadNextTaskDialog.show()
                }
            }
        }

        // Reloads the detail after every award, whichever dialog was shown.
        mPresenter.getReadTaskDetail(mTaskNo)
    }

    /**
     * 进度倒计时
     */
    private fun countdown(time: Int) {

        // A zero-length run would never tick, so it is skipped.
        if (time == 0) {
            return
        }

        // 定时器是否还在执行
        if (isUnderway()) {
            return
        }

        // interval(0, 1s) ticks at once, then each second, and take(time) stops it after time
        // ticks. The run also ends with the activity lifecycle. doFinally runs on completion or
        // disposal, but claims the award only if the total was reached.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .take(time.toLong()).map { t -> t + 1 }.compose(RxLifecycleAndroid.bindActivity(provideLifecycleSubject())).doFinally {
                    if (mIsComplete) {
                        mIsComplete = false
                        mPresenter.getReadTaskAward(mTaskNo)
                    }
                }.subscribe {
                    // Each tick adds one unit up to the task total, not the page cap. A run
                    // started at 14 can therefore pass the cap of 20 and reach 21. Progress 7 of
                    // 60 draws the bar at about 11.67 percent.
                    if (mProgress < mTotalProgress) {
                        mProgress++
                        val percent = ArmsUtils.formatting(mProgress * 100.0 / mTotalProgress)
                        fpb_task_progress.setProgress(percent.toFloat())
                    } else {
                        // 进度完成
                        mIsComplete = true
                        // Disposing on the first tick past the total ends the run early and
                        // triggers the award claim in doFinally.
                        mDisposable!!.dispose()
                    }
                }
    }

    /**
     * 定时器是否还在执行
     */
    private fun isUnderway(): Boolean {
        if (isNull(mDisposable)) {
            return false
        }
        return !mDisposable!!.isDisposed
    }

    /**
     * 是否一次阅读即完成任务
     */
    private fun isFinish(): Boolean {
        // True once more pages are counted than read_piece. With read_piece 3, that happens at
        // page 4.
        return mReadPageCount > mOperationCount
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_trade, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow follows the same rules as the back key.
            android.R.id.home -> {
                back()
                return true
            }
            R.id.action_close -> {
                finish()
                return true
            }
            R.id.action_refresh -> {
                webview.reload()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns true when the back action was consumed. Web history is popped first. A finished task
     * then closes the screen; an unfinished one asks for confirmation.
     */
    internal fun back(): Boolean {
        if (webview.canGoBack()) {
            webview.goBack()
            return true
        } else if (mIsFinish) {
            finish()
            return false
        } else {
            mDefaultDialog.show()
            return true
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A consumed back() stops the event. Otherwise the base class handles it.
        return (keyCode == KeyEvent.KEYCODE_BACK && back()) || super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // The base implementation is not called, so back never closes the screen without back()'s
        // checks.
        back()
    }

    override fun onDestroy() {
        super.onDestroy()
        webview.apply {
            if (parent != null) {
                (webview.parent as ViewGroup).removeView(webview)
            }
            // 如果先调用destroy()方法，则会命中if (isDestroy()) return;这一行代码，需要先onDetachedFromWindow()，再destroy()
            destroy()
        }
    }

    /**
     * Registered as "jingle". Bridge methods run on a WebView thread, not the UI thread.
     */
    class JSInterface(val activity: ReadDetailActivity) {

        /**
         * 关闭回调
         * @param isRefresh 是否需要刷新列表
         */
        @JavascriptInterface
        fun finish(isRefresh: Boolean) {
            // Finishing the activity and posting the refresh event are moved onto the UI thread.
            activity.runOnUiThread {
                activity.finish()
                if (isRefresh) {
                    // 发送到需要刷新列表的页面
                    EventBus.getDefault().post(WebViewRefreshEvent())
                }
            }
        }

        /**
         * 路由
         * @param url 跳转链接
         */
        @JavascriptInterface
        fun router(url: String) {
            // Routing is skipped without notice when isSameOrigin rejects the current page against
            // the start URL.
            if (isSameOrigin(activity.mPageUrl, activity.mUrl)) Router.go(activity, url)
        }

        /**
         * token
         */
        @JavascriptInterface
        fun token(): String {
            // Returns "" when no token is stored or when the origin check fails, so a page cannot
            // tell the two cases apart.
            val token = DataHelper.getStringSF(activity, "public_token")
            return if (token.isNullOrEmpty() || !isSameOrigin(activity.mPageUrl, activity.mUrl)) "" else token
        }
    }

    companion object {
        /**
         * Keys shared by start() and the lazy fields that read them back.
         */
        val EXTRA_URL = "URL"
        val EXTRA_TITLE = "TITLE"
        val EXTRA_TASK_NO = "TASK_NO"

        /**
         * taskNo may be null and is passed through as is to the presenter's detail and award
         * requests.
         */
        fun start(context: Context, url: String, taskNo: String?, title: String = "") {
            val intent = Intent(context, ReadDetailActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_TASK_NO, taskNo)
            context.startActivity(intent)
        }
    }

}
