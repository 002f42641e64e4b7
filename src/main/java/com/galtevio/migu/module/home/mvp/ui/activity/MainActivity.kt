/*
 * Runs the app's main tabbed screen: a ViewPager of five fragments switched by the children of
 * ll_tab, plus guide-popup, exit and lottery-countdown overlays. initData first routes any push
 * URL from the intent, then builds the tabs, starts the update check and wires the dialog and
 * banner callbacks. The presenter answers through the MainContract.View methods. showGuidePopup
 * loads an image and then shows one of two guide dialogs. showLotteryCountdown starts a per-second
 * timer that asks the presenter for a fresh countdown when it finishes. onNewIntent repeats the
 * push routing and selects the tab given by the "TAB" and "CHILD_TAB" extras.
 */
package com.galtevio.migu.module.home.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.galretix.update.UpdateAgent
import com.galretix.update.UpdateInfo
import com.galretix.update.UpdateListener
import com.galretix.update.UpdateManager
import com.gyf.barlibrary.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.AppUtils
import com.galtevio.migu.common.Router
import com.galtevio.migu.common.click
import com.galtevio.migu.common.isNull
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.toast
import com.galtevio.migu.common.adapter.TabsAdapter
import com.galtevio.migu.common.entity.SystemConfig
import com.galtevio.migu.common.event.RefreshBalanceEvent
import com.galtevio.migu.module.home.di.component.DaggerMainComponent
import com.galtevio.migu.module.home.mvp.contract.MainContract
import com.galtevio.migu.module.home.mvp.model.entity.GuidePopup
import com.galtevio.migu.module.home.mvp.model.entity.LotteryCountdown
import com.galtevio.migu.module.home.mvp.presenter.MainPresenter
import com.galtevio.migu.module.home.mvp.ui.dialog.ExitBindPhoneDialog
import com.galtevio.migu.module.home.mvp.ui.dialog.ExitDialog
import com.galtevio.migu.module.home.mvp.ui.dialog.HomeGuideDialog
import com.galtevio.migu.module.home.mvp.ui.fragment.HomeFragment
import com.galtevio.migu.module.home.mvp.ui.fragment.SignInFragment
import com.galtevio.migu.module.my.mvp.ui.activity.BindPhoneActivity
import com.galtevio.migu.module.my.mvp.ui.dialog.MyGuideDialog
import com.galtevio.migu.module.my.mvp.ui.fragment.MyFragment
import com.galtevio.migu.module.recommend.mvp.ui.fragment.RecommendFragment
import com.galtevio.migu.module.recommend.mvp.ui.fragment.RecommendTaskFragment
import com.galtevio.migu.module.task.mvp.ui.activity.MiniGameActivity
import com.galtevio.migu.module.task.mvp.ui.fragment.MoreGameFragment
import com.galtevio.migu.module.task.mvp.ui.fragment.TaskFragment
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo
import com.trello.rxlifecycle2.android.RxLifecycleAndroid

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main.*

import org.simple.eventbus.EventBus

/**
 * 首页
 */
class MainActivity : BaseActivity<MainPresenter>(), MainContract.View {
    /**
     * Filled in by the Dagger component built in setupActivityComponent; used for update checks,
     * push routing and closing the app.
     */
    @Inject
    lateinit var appManager:AppManager
    /**
     * Assigned in initTab; selectTab and updataTab call adapter.getItem, so initTab must run
     * before any tab is selected.
     */
    lateinit var adapter: TabsAdapter
    /**
     * Both guide dialogs receive the same popup and bitmap in showGuidePopup; the request type
     * decides which one is shown.
     */
    private val mHomeGuideDialog by lazy { HomeGuideDialog(this) }
    private val mMyGuideDialog by lazy { MyGuideDialog(this) }
    private val mExitBindPhoneDialog by lazy { ExitBindPhoneDialog(this) }
    private val mExitDialog by lazy { ExitDialog(this) }
    private val mHomeFragment by lazy { HomeFragment.newInstance() }
    /**
     * Read once, lazily, from stored device data; null when nothing is stored, which turns off the
     * countdown request in selectTab.
     */
    private val mSystemConfig by lazy { DataHelper.getDeviceData(this, "SYSTEM_CONFIG")as SystemConfig? }
    /**
     * Read from the current intent, so a push opened while this screen runs is routed too.
     */
    private val mJpushUrl: String? get() = intent.getStringExtra("JPUSH_URL")
    private var mCurrentIndex = 0
    /**
     * These two flags let the guide popups for tabs 3 and 4 be requested at most once per activity
     * instance.
     */
    private var mIsShowTaskDialog = true
    private var mIsShowMyDialog = true
    /**
     * Holds the single running countdown subscription; countdown replaces it and the banner's
     * close button disposes it.
     */
    private var mDisposable:Disposable? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMainComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    override fun useImmersionBar(): Boolean {
        return true
    }

    /**
     * Clicking the lottery animation opens ConstantlyLotteryActivity. The close button hides the
     * banner and disposes the timer; disposing does not trigger doAfterTerminate, so no new
     * countdown is requested until selectTab asks again.
     */
    override fun initData(savedInstanceState: Bundle?) {
        JpushRouter()
        initTab()
        checkUpdate()
        initDialog()
        initPopup()
        MoreGameFragment.newInstance()

        click(findViewById<LottieAnimationView>(R.id.la_constantly_lottery),findViewById<ImageView>(R.id.iv_close)){v ->
            when(v){
                findViewById<LottieAnimationView>(R.id.la_constantly_lottery)->{
                    ArmsUtils.startActivity(this@MainActivity, ConstantlyLotteryActivity::class.java)
                }
                findViewById<ImageView>(R.id.iv_close)->{
                    findViewById<FrameLayout>(R.id.fl_every_color).isVisible(false)
                    mDisposable?.dispose()
                }
            }
        }


    }

    override fun setupImmersionBar(immersionBar: ImmersionBar) {
        immersionBar.statusBarDarkFont(false).init()
    }

    /**
     * setIntent must come before JpushRouter, because mJpushUrl reads the activity's current
     * intent; without it the earlier push URL would be routed again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        JpushRouter()
        updataTab(intent)
    }

    /**
     * The home route is skipped because it is this screen. Any other URL clears the activity
     * stack, passing MainActivity as the class to keep, and is then opened through Router.
     */
    private fun JpushRouter() {
        if (mJpushUrl != null) {
            if (mJpushUrl == "jingle://main/home") {
                return
            }
            appManager.killAll(MainActivity::class.java)
            Router.go(
                this,
                mJpushUrl
            )
        }
    }

    /**
     * Tapping tab 2 only launches MiniGameActivity and returns before selecting anything, so page
     * 2 is never chosen by a tap. Example: the first tap on tab 3 requests guide popup type 2 and
     * clears its flag; later taps only switch pages.
     */
    private fun initTab() {
        adapter = TabsAdapter(
            supportFragmentManager,
            arrayOf(
                mHomeFragment,
                RecommendTaskFragment.newInstance(),
                SignInFragment.newInstance(),
                TaskFragment.newInstance(),
                MyFragment.newInstance()
            )
        )
        viewPager.adapter = adapter

        for (i in 0 until ll_tab.childCount) {
            ll_tab.getChildAt(i).setOnClickListener {
                when (i) {
                    2 -> {
                        ArmsUtils.startActivity(this@MainActivity, MiniGameActivity::class.java)
                        return@setOnClickListener
                    }
                    3 -> {
                        if (mIsShowTaskDialog) {
                            mPresenter.getGuidePopup(2)
                            mIsShowTaskDialog = false
                        }
                    }
                    4->{
                        if (mIsShowMyDialog) {
                            mPresenter.getGuidePopup(4)
                            mIsShowMyDialog = false
                        }
                    }
                }
                setStatusBar(i)
                selectTab(i)
            }
        }
        selectTab(0)
    }

    /**
     * needUpdate passes the server's hasUpdate flag through. Once the check returns, guide popup
     * type 1 is requested, so the home guide follows the update check.
     */
    private fun checkUpdate() {
        UpdateAgent.setChannel(AppUtils.getChannel(this))
        UpdateAgent.setUpdateUrl("https://update.example/api/Home/getVersionUpdate")
        UpdateManager.update(appManager.topActivity, object : UpdateListener{
            override fun needUpdate(code: Int, updateInfo: UpdateInfo): Boolean {
                return updateInfo.hasUpdate
            }

            override fun onUpdateReturned(code: Int, updateInfo: UpdateInfo?) {
                if (mPresenter == null) return
                mPresenter.getGuidePopup(1)
            }
        })

    }

    /**
     * Tab 0 gets light status-bar text and every other tab gets dark text; both use adjust-pan for
     * the soft keyboard.
     */
    private fun setStatusBar(position: Int){
        if(position == 0){
            getImmersionBar().statusBarDarkFont(false).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init()
        }else {
            getImmersionBar().statusBarDarkFont(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init()
        }
    }

    private fun selectTab(position: Int) {
        val count = ll_tab.childCount

        // false switches pages without the scroll animation.
        viewPager.setCurrentItem(position, false)
        // When the stored config has lottery == 1, each selection other than tab 1 requests a new
        // countdown; each reply restarts the timer through countdown.
        if(null != mSystemConfig && mSystemConfig?.lottery == 1){
            if(position != 1){
                mPresenter.getLotteryCountdown()
            }
        }

        mCurrentIndex = position
        (0 until count).forEach {
            val childAt = ll_tab.getChildAt(it)
            childAt.isSelected = it == position
        }
        // Pages that are RecommendFragment instances reload every time they are selected.
        val item = adapter.getItem(position)
        if(item is RecommendFragment){
            item.refresh()
        }
    }

    /**
     * Both extras default to 0, so an intent without them returns to the first tab. Example:
     * start(ctx, 3, 1) selects tab 3, and if that page is a TaskFragment it moves to child page 1.
     */
    private fun updataTab(intent: Intent?) {
        if (intent == null) return
        val tab = intent.getIntExtra("TAB", 0)
        val childTab = intent.getIntExtra("CHILD_TAB", 0)
        setStatusBar(tab)
        selectTab(tab)
        val item = adapter.getItem(tab)
        if (item is TaskFragment) {
            item.setCurrentPage(childTab)
        }
    }

    /**
     * Both guide dialogs follow the same rule. Status 2 claims the new-user red packet and leaves
     * the dialog open until receiveNewPersonRedPacketSuccess closes it. Any other status routes to
     * data.url and dismisses the dialog.
     */
    private fun initPopup() {
        mHomeGuideDialog.onCallback { view, data ->
            when (view.id) {
                R.id.iv_image -> {
                    if (data.status == 2) {
                        mPresenter.receiveNewPersonRedPacket()
                    } else {
                        Router.go(this@MainActivity,data.url)
                        mHomeGuideDialog.dismiss()
                    }
                }
                R.id.iv_close -> {
                    mHomeGuideDialog.dismiss()
                }
            }
        }

        mMyGuideDialog.onCallback { view, data ->
            when (view.id) {
                R.id.iv_image -> {
                    if (data.status == 2) {
                        mPresenter.receiveNewPersonRedPacket()
                    } else {
                        Router.go(this@MainActivity,data.url)
                        mMyGuideDialog.dismiss()
                    }
                }
                R.id.iv_close -> {
                    mMyGuideDialog.dismiss()
                }
            }
        }
    }

    /**
     * A time of 0 starts no timer, which also ends the refresh loop. Any running timer is disposed
     * first so only one updates the banner.
     */
    private fun countdown(time:Int){
        if(time == 0) return
        if(!mDisposable.isNull() && !mDisposable!!.isDisposed){
            mDisposable?.dispose()
        }

        // interval emits 0, 1, 2… starting immediately, and take(time + 1) maps them to time down
        // to 0. Example: time 3 shows 00:03, 00:02, 00:01 and 00:00, then completes, and
        // doAfterTerminate asks the presenter for the next countdown.
        mDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .take(time.toLong() + 1)
            .map {
                time - it
            }
            .compose(RxLifecycleAndroid.bindActivity(provideLifecycleSubject()))
            .doAfterTerminate {
                mPresenter.getLotteryCountdown()
            }
            .subscribe {
                rtv_lotter_countdown.text = getDate(it)
            }
    }

    /**
     * Splits the seconds into zero-padded minutes and seconds; minutes are not capped, so 3725
     * gives "62:05".
     */
    private fun getDate(time: Long):String{
        val minute = time / 60
        val second = time % 60
        return (if(minute < 10) "0"+minute else minute.toString())+":"+ (if(second < 10) "0"+second else second.toString())
    }

    /**
     * The banner is made visible first; a positive resttime takes precedence over time.
     */
    override fun showLotteryCountdown(data:LotteryCountdown) {
        findViewById<FrameLayout>(R.id.fl_every_color).isVisible(true)
        if(data.resttime > 0){
            countdown(data.resttime)
        }else {
            countdown(data.time)
        }
    }

    /**
     * Only a popup with status > 0 is shown, and only after its image loads as a bitmap; a failed
     * load shows nothing. Type 4 (from the My tab) uses MyGuideDialog, and types 1 and 2 use the
     * home dialog.
     */
    override fun showGuidePopup(popup: GuidePopup, type: Int) {
        if(popup.status > 0){
            GlideArms.with(this)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(popup.img)
                .into(object :SimpleTarget<Bitmap>(){
                    override fun onLoadFailed(errorDrawable: Drawable?) {

                    }
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        mHomeGuideDialog.setData(popup, resource)
                        mMyGuideDialog.setData(popup, resource)
                        if(type == 4){
                            mMyGuideDialog.show()
                        }else {
                            mHomeGuideDialog.show()
                        }
                    }

                })
        }
    }

    /**
     * Both dialogs are dismissed because either one can start the claim. The posted
     * RefreshBalanceEvent lets subscribers reload the balance.
     */
    override fun receiveNewPersonRedPacketSuccess() {
        toast(this, "领取成功")
        mHomeGuideDialog.dismiss()
        mMyGuideDialog.dismiss()
        //刷新余额
        EventBus.getDefault().post(RefreshBalanceEvent())
    }

    /**
     * The inner return true consumes the back key, so exit() alone decides whether the app closes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if(keyCode == KeyEvent.KEYCODE_BACK){
            exit()
            return true
        }else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Closing the bind-phone dialog leads on to the exit dialog, so the user still reaches the
     * exit choice; rtv_exit closes all activities through appManager.
     */
    fun initDialog() {
        mExitBindPhoneDialog.onCallback { view ->
            when(view.id){
                R.id.iv_close->{
                    mExitBindPhoneDialog.dismiss()
                    mExitDialog.show()
                }
                R.id.rtv_bind_phone->{
                    ArmsUtils.startActivity(this@MainActivity, BindPhoneActivity::class.java)
                    mExitBindPhoneDialog.dismiss()
                }
            }
        }

        mExitDialog.onCallback { view ->
            when(view.id){
                R.id.rtv_continue->{
                    mExitDialog.dismiss()
                }
                R.id.rtv_exit->{
                    appManager.killAll()
                }
                R.id.iv_close->{
                    mExitDialog.dismiss()
                }
            }
        }
    }

    /**
     * The balance shown comes from the home fragment's withdraw_money and may be null. A user
     * without a stored mobile number sees the bind-phone dialog first, unless the exit dialog is
     * already open; otherwise the exit dialog is shown.
     */
    fun exitDialog(){

        val withdrawMoney = (mHomeFragment as? HomeFragment)?.mHome?.withdraw_money
        mExitDialog.setBalance(withdrawMoney)
        val deviceData = DataHelper.getDeviceData(this, "LOGIN_INFO")as LoginInfo?
        if(deviceData?.mobile.isNullOrEmpty()){
            if(mExitDialog.isShowing){

            }else{
                if(!mExitBindPhoneDialog.isShowing){
                    mExitBindPhoneDialog.show()
                }
            }
        }else{
            if(!mExitDialog.isShowing)
                mExitDialog.show()
        }
    }



    private var exitTime:Long = 0
    /**
     * The first press shows a toast and records the time; a second press within 2000 ms closes
     * every activity. Example: presses at 0 ms and 1500 ms exit, but presses at 0 ms and 2500 ms
     * only restart the window.
     */
    fun exit() {
        if((System.currentTimeMillis()-exitTime) > 2000){
            ArmsUtils.makeText(this,"再按一次退出程序")
            exitTime = System.currentTimeMillis()
        }else{
            appManager.killAll()
        }
    }

    companion object {
        /**
         * Opens the screen on the given tab index, which updataTab reads as "TAB".
         */
        fun start(context: Context, tab: Int) {
            val bundle = Bundle()
            bundle.putInt("TAB", tab)
            ArmsUtils.startActivity(context, MainActivity::class.java, bundle)
        }

        /**
         * NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP removes activities
         * above an existing MainActivity; the URL is carried as "JPUSH_URL" for JpushRouter.
         */
        fun start(context: Context, tab: Int,url:String?) {
            val bundle = Bundle()
            bundle.putInt("TAB", tab)
            bundle.putString("JPUSH_URL",url)
            ArmsUtils.startActivity(context, MainActivity::class.java, bundle, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP )
        }

        /**
         * chileTab is stored as "CHILD_TAB" and only used when the selected page is a
         * TaskFragment.
         */
        fun start(context: Context, tab: Int, chileTab: Int) {
            val bundle = Bundle()
            bundle.putInt("TAB", tab)
            bundle.putInt("CHILD_TAB",chileTab)
            ArmsUtils.startActivity(context, MainActivity::class.java, bundle)
        }
    }
}
