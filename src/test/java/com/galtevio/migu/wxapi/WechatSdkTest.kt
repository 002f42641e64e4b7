package com.galtevio.migu.wxapi

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.galtevio.migu.AppTest
import com.tencent.mm.opensdk.modelmsg.*
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

class WechatSdkTest : AppTest() {
    @Test fun sharesBuildTheRequestsHandedToWechat() {
        val sdk = WechatSdk(host.start(Intent(host.app, Activity::class.java)), "WECHAT_APP_ID")
        val img = System.getProperty("migu.server") + "img/share.png"
        sdk.share("来赚钱", "注册领红包", img, "http://x.example/i", 0) // no WeChat on this device: said, nothing sent
        assertEquals("您未安装微信!", ShadowToast.getTextOfLatestToast())

        val sent = mutableListOf<SendMessageToWX.Req>()             // WeChat installed: what the app hands its API
        sdk.api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, m, a ->
            if (m.name == "sendReq") synchronized(sent) { sent += a[0] as SendMessageToWX.Req }
            m.name == "isWXAppInstalled" || m.name == "sendReq"
        } as IWXAPI
        fun next(): SendMessageToWX.Req { repeat(100) { synchronized(sent) { if (sent.isNotEmpty()) return sent.removeAt(0) }; Thread.sleep(50) }; throw AssertionError("nothing sent") }

        sdk.share("来赚钱", "注册领红包", img, "http://x.example/i", 1)      // a web page to moments, with the image's thumb
        next().let {
            assertEquals(1, it.scene)
            assertEquals("http://x.example/i", (it.message.mediaObject as WXWebpageObject).webpageUrl)
            assertEquals("来赚钱", it.message.title)
            assertTrue(it.message.thumbData.isNotEmpty())
        }
        sdk.share("来玩", "小程序", img, "http://x.example/m", 0, "gh_1", "pages/a") // a mini program card to a chat
        next().let {
            assertEquals(0, it.scene)
            val mp = it.message.mediaObject as WXMiniProgramObject
            assertEquals(listOf("gh_1", "pages/a", "http://x.example/m"), listOf(mp.userName, mp.path, mp.webpageUrl))
        }
        sdk.shareText("邀请码 MG10001", 0)
        assertEquals("邀请码 MG10001", (next().message.mediaObject as WXTextObject).text)
        val bmp = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        sdk.share(bmp, 1)                                            // an image to moments
        next().let {
            assertEquals(1, it.scene)
            assertTrue((it.message.mediaObject as WXImageObject).imageData.isNotEmpty())
            assertTrue(it.transaction.startsWith("img"))
        }
        assertTrue(bmp.isRecycled)
    }
}
