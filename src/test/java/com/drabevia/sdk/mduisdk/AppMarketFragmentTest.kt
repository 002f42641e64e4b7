package com.drabevia.sdk.mduisdk

import android.app.DownloadManager
import android.app.DownloadManager.*
import android.content.Intent
import android.net.ConnectivityManager
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.drabevia.sdk.mduisdk.Wall.follow
import com.galtevio.migu.AppTest
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

class AppMarketFragmentTest : AppTest() {
    private val dm get() = host.app.getSystemService(DownloadManager::class.java)

    /** Android's download manager: fetches the SDK's request from the stand-in, saves it, tells how far it got. */
    private fun system(id: Long, done: Boolean): Long {
        val req = shadowOf(shadowOf(dm).getRequest(id))
        val bytes = URL(req.uri.toString()).readBytes()
        File(req.destination.path!!).apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        req.totalSize = bytes.size.toLong()
        req.bytesSoFar = if (done) req.totalSize else req.totalSize / 2
        if (done) req.status = STATUS_SUCCESSFUL
        if (done) host.app.sendBroadcast(Intent(ACTION_DOWNLOAD_COMPLETE).putExtra(EXTRA_DOWNLOAD_ID, id))
        return 100 * req.bytesSoFar / req.totalSize
    }

    private fun <T : Fragment> show(app: FragmentActivity, f: T): T = f.also {
        app.supportFragmentManager.beginTransaction().replace(android.R.id.content, it).commitNow()
    }

    private fun installs() = host.settle(2).others.filter { it.type == "application/vnd.android.package-archive" }

    @Test fun theListDownloadsWithProgressAndReportsTheInstall() {
        val app = Wall.init(host)
        show(app, AppMarketFragment())
        assertTrue(host.settle(1).texts().containsAll(listOf("消消乐大师", "+1.50", "趣看新闻", "下载")))
        host.tap("tv_action")
        assertEquals("开始下载 消消乐大师", ShadowToast.getTextOfLatestToast())
        host.tap("tv_action")
        assertEquals("正在下载中，请稍候", ShadowToast.getTextOfLatestToast())
        val id = AdManager.getInstance(app).fileNames.entries.single { it.value == "com.demo.xiaoxiao.apk" }.key
        system(id, true)
        assertEquals(1, installs().size)
        assertEquals("下载成功，开始安装", ShadowToast.getTextOfLatestToast())
        assertEquals("101", Wall.reports(backend, "api/ads/stat").single { it["type"].asString == "3" }["adid"].asString)

        // the market H5: search without the market app on mobile data -> a recommended app, then the market's install prompt
        val net = host.app.getSystemService(ConnectivityManager::class.java)
        shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_MOBILE, 0, true, true))
        show(app, AppMarketWebFragment()).webView.follow("mdtecsdk://search?keyword=news&marketPackage=com.demo.market&marketUrl=" +
                System.getProperty("migu.server") + "apk/market.apk&taskId=7&from=market")
        assertTrue(host.texts().contains("消消乐大师"))
        host.tap("tv_cancel")
        assertTrue(host.texts().any { it.startsWith("当前设备需要安装“应用市场”") })
        host.tap("tv_confirm")
        val market = AdManager.getInstance(app).packageInfos.entries.single { it.value["packageName"] == "com.demo.market" }.key
        val percent = system(market, false)
        assertTrue(host.settle(1).texts().contains("下载应用中，进度 $percent %"))
        system(market, true)
        assertEquals(2, installs().size)
        assertFalse(host.view("progressbar").isShown)
        assertEquals("market", Wall.reports(backend, "api/ads/stat").single { it["adid"].asString == "10" }["from"].asString)
    }

    @Test fun withoutAUserIdTheListFails() {
        show(Wall.init(host, null), AppMarketFragment()) // a host app's user not logged in
        assertTrue(host.settle(1).texts().contains("加载失败，点击重试"))
    }
}
