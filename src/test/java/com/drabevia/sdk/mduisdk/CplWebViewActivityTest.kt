package com.drabevia.sdk.mduisdk

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.drabevia.sdk.mduisdk.Wall.follow
import com.drabevia.sdk.mduisdk.network.Md5Util
import com.galtevio.migu.AppTest
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder

class CplWebViewActivityTest : AppTest() {
    private fun open(): WebView {
        Wall.open(host).webView.follow("mdtecsdk://task?type=cpl")
        return host.settle(1).view("webview") as WebView
    }

    private fun download(apk: String, more: String = "", adId: Int = 7) = "mdtecsdk://download?appUrl=" +
            URLEncoder.encode(System.getProperty("migu.server") + apk, "UTF-8") + "&packageName=com.demo.game&adid=$adId$more"

    @Test fun downloadInstallOpenUninstallAndTheReports() {
        val page = open()
        val signed = Regex("h5/cpl/\\?(t=2&cid=demo_app&cuid=10001&unixt=\\d+)&keycode=(\\w+)&").find(shadowOf(page).lastLoadedUrl)!!
        assertEquals(Md5Util.md5(signed.groupValues[1] + "demo_key"), signed.groupValues[2])

        page.follow(download("apk/game_7.apk"))
        assertTrue(host.settle(2).texts().contains("安装")) // downloaded: the bar offers the install
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast())
        host.tap("tv_progress")
        val installs = host.others.filter { it.type == "application/vnd.android.package-archive" }
        assertEquals(2, installs.size)
        assertTrue(installs[0].data.toString().endsWith("/Download/external_files/game_7.apk"))
        Wall.install(host, "com.demo.game")
        assertFalse(host.settle(1).view("rl_bottom").isShown)
        page.follow(download("apk/game_7.apk"))
        assertEquals("com.demo.game", host.settle(1).others.last().component!!.packageName) // opens the game

        page.follow(download("apk/game_7.apk", "&isuninstall=1&uninstallMsg=%E8%AF%B7%E5%8D%B8%E8%BD%BD%E6%97%A7%E7%89%88"))
        assertTrue(host.texts().contains("请卸载旧版"))
        host.tap("tv_confirm")
        assertEquals(Intent.ACTION_DELETE, host.others.last().action)
        shadowOf(host.app.packageManager).deletePackage("com.demo.game")
        host.app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.demo.game")))
        host.settle(2)
        assertEquals(listOf("cpldown", "cplinstall", "cplopen", "removeClick", "removeConfirm"), // sent in parallel
                Wall.reports(backend, "api/dd").filter { it["adid"].asString == "7" }.map { it["type"].asString }.sorted())
        assertEquals("1", Wall.reports(backend, "api/cpl/monitor").single { it["adid"].asString == "7" }["status"].asString)
    }

    @Test fun aBrokenDownloadLinkSaysSo() {
        open().follow(download("game_8", adId = 8))
        host.settle(1)
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast())
        assertFalse(host.view("rl_bottom").isShown)
    }
}
