package com.drabevia.sdk.mduisdk

import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ProgressBar
import com.drabevia.sdk.mduisdk.Wall.follow
import com.galtevio.migu.AppTest
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

class JsWebActivityTest : AppTest() {
    /** The wall's browse task for ad 102; its page loads. */
    private fun open(taskId: String): WebView {
        val page = System.getProperty("migu.server") + "page/news.html"
        Wall.open(host).webView.follow("mdtecsdk://task?type=jsTask&pageUrl=" + URLEncoder.encode(page, "UTF-8") +
                "&adId=102&taskId=$taskId&step=S1&source=wx&taskGuide=" + URLEncoder.encode("""{"S1":{"taskGuide":"浏览新闻"}}""", "UTF-8"))
        val web = host.settle(1).view("web_js") as WebView
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageFinished(web, page)
        return web
    }

    private fun reports(path: String, taskId: String) = Wall.reports(backend, path).filter { it["taskId"].asString == taskId }

    @Test fun browsingTheTimeReportsTheTask() {
        val web = open("t5")
        assertTrue(host.texts().contains("浏览新闻"))
        assertTrue(host.settle(15).texts().any { it.matches(Regex("继续浏览1\\d秒即可完成任务")) })
        assertEquals(30, (host.view("progressBar") as ProgressBar).max) // the stand-in's time for ad 102
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)) // the user scrolls on
        assertTrue(host.settle(20).texts().contains("任务完成，可以返回了"))
        assertEquals("10001", reports("api/jstask/monitor", "t5").single()["cuid"].asString)
        val reportId = JsWebActivity.jsParams.reportId // the stand-in's answer to the monitor report
        assertTrue(reportId.isNotEmpty())
        assertEquals(listOf(reportId), reports("api/jstask/finish", "t5").map { it["reportId"].asString })
        assertEquals(listOf(reportId), reports("api/jstask/jsok", "t5").map { it["reportId"].asString })
    }

    @Test fun withoutScrollingTheTimerWaits() {
        open("t6")
        assertTrue(host.settle(25).texts().contains("长时间未操作，请滑动浏览页面继续计时"))
        assertTrue(reports("api/jstask/finish", "t6").isEmpty())
    }
}
