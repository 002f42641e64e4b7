package com.drabevia.sdk.mduisdk

import android.content.Intent
import android.net.Uri
import com.drabevia.sdk.mduisdk.Wall.follow
import com.drabevia.sdk.mduisdk.network.Md5Util
import com.galtevio.migu.AppTest
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class WechatTaskWebViewActivityTest : AppTest() {
    @Test fun theSignedTaskWallAndThePageActions() {
        val wall = Wall.open(host)
        assertTrue(host.texts().contains("小游戏"))
        val url = shadowOf(wall.webView).lastLoadedUrl
        val signed = Regex("(cid=demo_app&cuid=10001&deviceid=\\w+&osversion=.*&time=\\d+)&sign=(\\w+)&sdkversion=1.0.0$").find(url)!!
        assertEquals(Md5Util.md5(signed.groupValues[1] + "demo_key"), signed.groupValues[2])
        assertTrue(url.startsWith(System.getProperty("migu.server") + "h5/wechat/"))
        assertTrue(CommonUtil.shareAppId.startsWith("wxsdkshare")) // the stand-in's share app ids

        wall.webView.follow("mdtecsdk://task?type=toast&content=%E4%BB%BB%E5%8A%A1%E5%AE%8C%E6%88%90")
        assertEquals("任务完成", ShadowToast.getTextOfLatestToast())
        wall.webView.follow("mdtecsdk://task?type=marketSearch&marketPackage=com.demo.market&keyword=%E6%96%B0%E9%97%BB")
        val search = shadowOf(host.app).nextStartedActivity
        assertEquals(Uri.parse("market://search?q=%E6%96%B0%E9%97%BB"), search.data)   // 新闻, encoded again for the market
        assertEquals("com.demo.market", search.`package`)
        wall.webView.follow("mdtecsdk://task?type=launchMiniProgram&appId=wx1&miniProgramId=gh_1&jumpurl=pages/a&jumptype=0")
        wall.webView.follow("mdtecsdk://task?type=share&appId=wx1&miniProgramId=gh_1&shareTitle=%E6%9D%A5%E7%8E%A9&jumptype=0&wechat_share_id=s9")
        assertTrue(wall.sharePopup.isShowing)
        assertEquals("s9", CommonUtil.wechatShareId)
        wall.sharePopup.contentView.findViewById<android.view.View>(R.id.ll_wechat).performClick()
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast()) // no WeChat on this device
        assertFalse(wall.sharePopup.isShowing)

        wall.webView.follow("mdtecsdk://ad?type=2&id=9&name=%E6%96%B0%E9%97%BB&package_name=com.demo.news")  // a market ad
        assertEquals(MarketDetailActivity::class.java.name, shadowOf(host.app).nextStartedActivity.component!!.className)

        wall.webView.follow("mdtecsdk://task?type=jumpNewPage&pageUrl=" + System.getProperty("migu.server") + "page/sdk.html")
        val page = host.settle(1).top as WechatTaskWebViewActivity
        assertNotSame(wall, page)
        assertEquals(System.getProperty("migu.server") + "page/sdk.html", shadowOf(page.webView).lastLoadedUrl)
    }
}
