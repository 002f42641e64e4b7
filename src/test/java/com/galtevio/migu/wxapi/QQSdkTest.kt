package com.galtevio.migu.wxapi

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.galtevio.migu.AppTest
import com.jess.arms.utils.DataHelper
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class QQSdkTest : AppTest() {
    @Test fun shareToQQAndQzone() {
        val qq = QQSdk(host.start(Intent(host.app, Activity::class.java)), "QQ_APP_ID")
        qq.shareToQQ("来赚钱", "注册领红包", "http://x.example/s.png", "http://x.example/i", true)
        assertEquals("您未安装QQ!", ShadowToast.getTextOfLatestToast())   // no QQ: said
        ShadowToast.reset()
        shadowOf(host.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        qq.shareToQQ("来赚钱", "注册领红包", "http://x.example/s.png", "http://x.example/i", false)
        val bmp = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888)
        qq.shareImage(bmp, false)                                     // the image goes to QQ as a saved file
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(bmp.isRecycled)
        assertEquals(120, BitmapFactory.decodeFile(File(host.app.externalCacheDir, "share1.jpg").path).width)
    }

    @Test fun theSplashImageIsCachedForTheNextStart() {
        host.launch()
        host.settle().tap("tv_agree").settle(5)
        val path = DataHelper.getStringSF(host.app, "SPLASH_AD_IMAGE_CACHE_URL")!!
        assertTrue(path.endsWith("splash_ad_image_cache.jpg"))
        assertNotNull(BitmapFactory.decodeFile(path))
    }
}
