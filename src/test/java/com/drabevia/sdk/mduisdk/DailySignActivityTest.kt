package com.drabevia.sdk.mduisdk

import androidx.test.platform.app.InstrumentationRegistry
import com.drabevia.sdk.mduisdk.Wall.follow
import com.galtevio.migu.AppTest
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class DailySignActivityTest : AppTest() {
    private fun open(): DailySignActivity {
        Wall.install(host, "com.demo.xiaoxiao")
        Wall.open(host).webView.follow("mdtecsdk://task?type=sign")
        return host.settle(1).top as DailySignActivity
    }

    /** Taps 签到, plays the game for [seconds], comes back to the sign page. */
    private fun play(page: DailySignActivity, seconds: Int) {
        host.tap("tv_action")
        assertEquals("com.demo.xiaoxiao", host.others.last().component!!.packageName)
        assertTrue(host.texts().contains("签到中"))
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(page)
        host.settle(seconds)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(page)
        host.settle(2)
    }

    private fun signs() = Wall.reports(backend, "api/ads/stat").filter { it["type"].asString == "4" && it["adid"].asString == "101" }

    @Test fun playingTheTimeSignsAndCounts() {
        val page = open()
        assertTrue(host.texts().containsAll(listOf("消消乐大师", "试玩60秒完成签到（第1次）", "+0.30", "签到")))
        assertFalse(host.texts().contains("趣看新闻")) // no sign task there
        val before = signs().size
        play(page, 61)
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast())
        assertEquals(before + 1, signs().size)
        assertEquals("sign", signs().last()["from"].asString)
        page.finish()
        open()
        assertTrue(host.texts().contains("试玩60秒完成签到（第${before + 2}次）"))
    }

    @Test fun comingBackTooSoonDoesNotSign() {
        val before = signs().size
        play(open(), 10)
        assertEquals("试玩时间不足，签到未完成", ShadowToast.getTextOfLatestToast())
        assertEquals(before, signs().size)
    }
}
