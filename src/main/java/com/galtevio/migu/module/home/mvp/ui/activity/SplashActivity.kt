/*
 * Runs the splash screen. Once runtime permissions are granted, it requests system config, shows a
 * protocol dialog until it has been accepted once, registers the device, and loads a bytedance
 * splash ad into fl_splash. If no ad arrives, or on timeout or error, jingleAd shows a cached or
 * bundled image and asks the presenter for a new ad image. Both paths run the same countdown,
 * whose doFinally calls start to enter the app. OnSupport stores identifier results that
 * fastRegister reads later, and presenter callbacks persist login info, system config and the
 * cached ad image path through DataHelper.
 */
package com.galtevio.migu.module.home.mvp.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bun.miitmdid.core.IIdentifierListener
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.supplier.IdSupplier
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.DeviceUtils
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.PermissionUtil
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.AppUtils
import com.galtevio.migu.app.utils.LoginUtils
import com.galtevio.migu.app.utils.TurnTypeUtil
import com.galtevio.migu.common.entity.SplashAd
import com.galtevio.migu.common.entity.SystemConfig
import com.galtevio.migu.common.isNull
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.module.WebViewActivity
import com.galtevio.migu.module.home.di.component.DaggerSplashComponent
import com.galtevio.migu.module.home.mvp.contract.SplashContract
import com.galtevio.migu.module.home.mvp.presenter.SplashPresenter
import com.galtevio.migu.module.home.mvp.ui.dialog.ProtocolDialog
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo
import com.galtevio.migu.wxapi.QQSdk
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_splash.*

@SuppressLint("CheckResult")
class SplashActivity : BaseActivity<SplashPresenter>(), SplashContract.View, IIdentifierListener, TTAdNative.SplashAdListener {

    // Created lazily on first use, which happens only inside the permission-success path, so the
    // activity context already exists.
    private val mTTAdNative: TTAdNative by lazy {
        TTAdSdk.getAdManager().createAdNative(this)
    }
    // Read once per activity instance, so the write made when the user agrees does not change this
    // cached value. False means the protocol has not yet been accepted.
    private val mIsShowprotocol by lazy {
        DataHelper.getBooleanSF(this, "IS_SHOW_PROTOCOL")
    }
    private val mProtocolDialog by lazy {
        ProtocolDialog(this)
    }
    @SuppressLint("CheckResult")
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSplashComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_splash
    }

    override fun initData(savedInstanceState: Bundle?) {
        val rxPermissions = RxPermissions(this)
        val rxErrorHandler = ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()
        // fastRegister reads the returned code later on devices above API 28. It also reads
        // whatever values OnSupport has stored in mIsSupport and mSupplier by the time it runs.
        mCode = MdidSdkHelper.InitSdk(this, true, this)

        PermissionUtil.requestPermission(
                object : PermissionUtil.RequestPermission {
                    @SuppressLint("MissingPermission")
                    override fun onRequestPermissionSuccess() {
                        // loginSuccess sets FIRST_LOGIN to true, so once registration has
                        // succeeded, fastRegister does nothing on later launches.
                        val isExitLogin = DataHelper.getBooleanSF(this@SplashActivity, "FIRST_LOGIN")
                        mPresenter.getSystemConfig()
                        val adSlot = AdSlot.Builder()
                                .setCodeId("YOUR_AD_CODE_ID")
                                .setSupportDeepLink(true)
                                .setImageAcceptedSize(1080, 1620)
                                .build()
                        // On first run the ad and the registration wait for the dialog. Disagree
                        // closes the splash, and agree saves the flag first so the dialog is
                        // skipped next launch. Clicks on any other view id are ignored.
                        if (!mIsShowprotocol) {
                            mProtocolDialog
                                    .onCallback { v, type ->
                                        when (v.id) {
                                            R.id.tv_disagree -> finish()
                                            R.id.tv_agree -> {
                                                DataHelper.setBooleanSF(this@SplashActivity, "IS_SHOW_PROTOCOL", true)
                                                fastRegister(isExitLogin)
                                                mTTAdNative.loadSplashAd(adSlot, this@SplashActivity)
                                                mProtocolDialog.dismiss()
                                            }
                                            // The dialog passes type 1 for one article page, and
                                            // every other type opens the second page.
                                            R.id.tv_content -> {
                                                when (type) {
                                                    1 ->
                                                        WebViewActivity.start(this@SplashActivity, "http://www.site.example/mobile/Article/details/id/154.html", "")
                                                    else ->
                                                        WebViewActivity.start(this@SplashActivity, "http://www.site.example/mobile/Article/details/id/153.html", "")
                                                }
                                            }
                                        }
                                    }
                            mProtocolDialog.show()
                        } else {
                            fastRegister(isExitLogin)
                            mTTAdNative.loadSplashAd(adSlot, this@SplashActivity)
                        }


                    }

                    // Both kinds of denial end here, so refusing any of the four permissions shows
                    // a toast and closes the splash without entering the app.
                    override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>) {
                        ArmsUtils.makeText(this@SplashActivity, "请先开启权限")
                        finish()
                    }

                    override fun onRequestPermissionFailure(permissions: MutableList<String>) {
                        onRequestPermissionFailureWithAskNeverAgain(permissions)
                    }
                },
                rxPermissions,
                rxErrorHandler,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION)

    }



    // A null ad or a null splashView falls back to jingleAd.
    override fun onSplashAdLoad(ad: TTSplashAd?) {
        if (isNull(ad)) {
            jingleAd()
            return
        }
        // Turns off the SDK's own countdown so that only the countdown started in splash() decides
        // when to leave.
        ad?.setNotAllowSdkCountdown()
        //获取SplashView
        val view = ad?.splashView
        if (isNull(view)) {
            jingleAd()
            return
        }
        // The container is cleared first so that it holds only this one ad view.
        fl_splash.removeAllViews()
        fl_splash.addView(view)
        splash()
    }

    // A timeout takes the same fallback as a missing ad, so the user still gets a countdown and
    // enters the app.
    override fun onTimeout() {
        jingleAd()
    }

    override fun onError(code: Int, message: String?) {
        jingleAd()
    }

    // Does nothing once FIRST_LOGIN is true. Above API 28, the IMEI registration runs only when
    // mCode is neither 0 nor 1008614, and the OAID registration runs when OnSupport reported
    // support. On API 28 and below, the IMEI registration always runs.
    private fun fastRegister(isExitLogin: Boolean) {
        if (!isExitLogin) {
            val imei = DeviceUtils.getIMEI(this)
            val phone = TurnTypeUtil.getPhone(this)
            val channel = AppUtils.getChannel(this)
            if (Build.VERSION.SDK_INT > 28) {
                if (mCode != 0 && mCode != 1008614) {
                    mPresenter.oneKeyRegister(imei, phone, channel)
                }
                if (mIsSupport) {
                    val oaid = mSupplier?.oaid
                    mPresenter.oneKeyRegister(oaid, phone, channel)
                }
            } else {
                mPresenter.oneKeyRegister(imei, phone, channel)
            }
        }

    }

    @SuppressLint("CheckResult")
    private fun splash() {
        tv_start.isVisible(true)
        // interval emits 0, 1, 2, … and take(6) keeps six values. The map turns them into 5, 4, 3,
        // 2, 1, 0, so the label counts down from 跳过5s to 跳过0s over about five seconds. The stream
        // then completes and start runs.
        val disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .take(6)
                .map { 5 - it }
                .compose(RxLifecycle.bindUntilEvent<Long, ActivityEvent>(provideLifecycleSubject(), ActivityEvent.DESTROY))
                .doFinally {
                    LogUtils.w("==============finally")
                    start()
                }
                .subscribe { tv_start.text = "跳过${it}s" }

        // Disposing triggers doFinally, so the skip label enters the app immediately.
        tv_start.setOnClickListener { disposable.dispose() }
    }

    // Uses the image saved by getSplashAdSuccess on an earlier launch. The bundled bg_ad_splash is
    // shown when no path is stored or the file cannot be decoded.
    private fun jingleAd() {
        val path = DataHelper.getStringSF(this, "SPLASH_AD_IMAGE_CACHE_URL")
        if(path?.isNotEmpty() == true) {
            val bitmap = BitmapFactory.decodeFile(path)
            if (!isNull(bitmap)) {
                iv_splash.setImageBitmap(bitmap)
            } else {
                iv_splash.setImageResource(R.mipmap.bg_ad_splash)
            }
        } else {
            iv_splash.setImageResource(R.mipmap.bg_ad_splash)
        }

        // The fetched image is only cached for a later launch; it does not replace what is already
        // shown.
        mPresenter.getSplashAd()
        splash()
    }

    // Stays -1 until MdidSdkHelper.InitSdk returns in initData.
    private var mCode: Int = -1
    private var mIsSupport: Boolean = false
    private var mSupplier: IdSupplier? = null

    @SuppressLint("CheckResult")
    override fun OnSupport(isSupport: Boolean, supplier: IdSupplier?) {
        this.mIsSupport = isSupport
        this.mSupplier = supplier
    }

    // Reached from the countdown's doFinally whenever the countdown ends.
    fun start() {
        LogUtils.w("=================<<<<start")
        LoginUtils.enterApp(this)
    }

    // Setting FIRST_LOGIN here stops fastRegister from registering again on later launches.
    override fun loginSuccess(data: LoginInfo) {
        // 保存个人信息
        DataHelper.saveDeviceData(this, "LOGIN_INFO", data)
        DataHelper.setStringSF(this, "public_token", data.user_token)
        DataHelper.setBooleanSF(this, "FIRST_LOGIN", true)
    }

    override fun showSystemConfig(data: SystemConfig) {
        // 保存系统配置
        DataHelper.saveDeviceData(this, "SYSTEM_CONFIG", data)
    }

    // Glide decodes data.img to a bitmap, and QQSdk.saveAdTemp writes it to a file. The returned
    // path goes under the key that jingleAd reads. A failed load is ignored, so any previously
    // cached path is kept.
    override fun getSplashAdSuccess(data: SplashAd) {
        GlideArms.with(this)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(data.img)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val path = QQSdk.saveAdTemp(this@SplashActivity, resource, "splash_ad")
                        DataHelper.setStringSF(this@SplashActivity, "SPLASH_AD_IMAGE_CACHE_URL", path)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }
                })
    }

}
