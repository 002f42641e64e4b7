package com.galtevio.migu.module.home.mvp.ui.activity

import android.content.Intent
import android.view.View
import com.galtevio.migu.AppTest
import com.galtevio.migu.R
import com.galtevio.migu.module.home.*
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.*
import org.junit.Test

/** The daily challenge; a finished challenge's reward is claimed once and reaches the balance. */
class EverydayChallengeActivityTest : AppTest() {
    private fun award() = host.row("recyclerView", 0).findViewById<View>(R.id.rtv_get_award)
    private fun balance() = backend.user("13800000001").get("balance").asDouble

    @Test fun claimOnce() {
        login()
        host.start(Intent(host.app, EverydayChallengeActivity::class.java))
        host.settle()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("今日签到1次", "0/1", "今日阅读2篇文章", "0/2")))
        award().performClick()                                          // not finished: nothing to claim
        host.settle()
        assertEquals(12.5, balance(), 0.001)

        call("Mobile/userSign")                                         // signed today (0.20)
        (host.view("refreshLayout") as SmartRefreshLayout).autoRefresh()
        host.settle()
        assertTrue(host.texts().contains("1/1"))
        award().performClick()
        host.settle()
        assertEquals("领取成功！", toast())
        assertEquals(12.75, balance(), 0.001)
        assertTrue(host.texts().contains("已领取"))
        award().performClick()                                          // claimed: once only
        host.settle()
        assertEquals(12.75, balance(), 0.001)
    }
}
