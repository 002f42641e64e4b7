package com.galtevio.migu.module.home.mvp.ui.activity

import android.widget.ImageView
import com.galtevio.migu.AppTest
import com.galtevio.migu.Host
import com.galtevio.migu.R
import com.galtevio.migu.module.home.mvp.ui.dialog.ProtocolDialog
import com.galtevio.migu.module.user.mvp.ui.activity.LoginActivity
import com.jess.arms.utils.DataHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Settles until [done], at most [seconds] of app time; the splash countdown's ticks follow the wall clock. */
private fun Host.until(seconds: Int = 40, done: () -> Boolean): Boolean =
    (0 until seconds).any { settle(1); done() }

/** The first run from the launcher, and the starts after it. */
class SplashActivityTest : AppTest() {
    private fun splashImage() = shadowOf((host.view("iv_splash") as ImageView).drawable).createdFromResId

    @Test
    fun firstRunConsentsRegistersAndCountsDownToMain_secondRunSkipsTheDialog() {
        host.launch()
        host.settle()
        assertTrue(host.dialog is ProtocolDialog)
        host.tap("tv_agree")
        val token = DataHelper.getStringSF(host.app, "public_token")
        assertFalse(token.isNullOrEmpty())
        assertTrue(DataHelper.getBooleanSF(host.app, "FIRST_LOGIN"))
        assertEquals(R.mipmap.bg_ad_splash, splashImage())
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("跳过") })
        assertTrue(host.until { host.top is MainActivity })
        assertTrue(File(DataHelper.getStringSF(host.app, "SPLASH_AD_IMAGE_CACHE_URL")).isFile)

        host.launch()
        host.settle(1)
        assertFalse(host.dialog is ProtocolDialog)
        assertNotEquals(R.mipmap.bg_ad_splash, splashImage()) // the server's start image, cached
        host.tap("tv_start")
        assertTrue(host.top is MainActivity)
        assertEquals(token, DataHelper.getStringSF(host.app, "public_token"))
    }

    @Test
    fun refusingClosesTheSplash_withoutATokenLoginOpens() {
        DataHelper.setBooleanSF(host.app, "FIRST_LOGIN", true) // registered before, logged out since
        val refused = host.launch()
        host.settle()
        host.tap("tv_disagree")
        assertTrue(refused.isFinishing)
        host.launch()
        host.settle()
        host.tap("tv_agree")
        assertTrue(host.until { host.top is LoginActivity })
    }
}
