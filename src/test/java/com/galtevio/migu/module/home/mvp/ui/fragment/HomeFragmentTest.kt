package com.galtevio.migu.module.home.mvp.ui.fragment

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galtevio.migu.AppTest
import com.galtevio.migu.module.WebViewActivity
import com.galtevio.migu.module.home.*
import com.galtevio.migu.module.home.mvp.model.entity.HomeArticleDeposit
import com.galtevio.migu.module.home.mvp.ui.activity.*
import com.galtevio.migu.module.task.mvp.ui.activity.HighTaskDetailActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.*
import org.junit.Test

/** The home tab — balance, sign-in state, banners, entrances, tasks, the feed with refresh and load-more. */
class HomeFragmentTest : AppTest() {
    private fun feed() = ((host.view("recyclerView") as RecyclerView).adapter as BaseQuickAdapter<*, *>).data

    @Test fun homeTab() {
        login()
        repeat(4) { call("member/withdraw", "money" to "0.3", "type" to "3", "account_no" to "kf$it") } // 6 articles + 5 withdrawals
        host.start(Intent(host.app, MainActivity::class.java))
        host.settle()
        assertEquals("11.30", host.text("tv_balance"))
        assertEquals("签到领钱", host.text("rtv_sign_in"))
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("每日签到", "时时彩", "每天十分钟的理财习惯", "米粒 提现 0.30 元")))

        (host.view("vp_banner") as ViewGroup).getChildAt(0).performClick()
        assertEquals(InviteFriendsActivity::class.java.name, host.next().component!!.className)
        listOf(SignInActivity::class, InviteFriendsActivity::class, ConstantlyLotteryActivity::class, NewPersonTaskActivity::class).forEachIndexed { i, screen ->
            host.row("rv_entrance", i).performClick()
            assertEquals(screen.java.name, host.next().component!!.className)
        }
        host.row("rv_top_task", 0).performClick()
        val top = host.next()
        assertEquals(HighTaskDetailActivity::class.java.name, top.component!!.className)
        assertEquals("2001", top.getStringExtra("TASK_NO"))                 // a high-bonus task, not the fast task 1001
        host.row("rv_recommend_task", 0).performClick()
        assertEquals(WebViewActivity::class.java.name, host.next().component!!.className)

        (host.view("recyclerView") as RecyclerView).scrollToPosition(10)   // load-more: the 11th item
        host.settle()
        assertEquals(11, feed().size)
        call("member/withdraw", "money" to "1", "type" to "3", "account_no" to "kf9")
        (host.view("refreshLayout") as SmartRefreshLayout).autoRefresh()  // pull to refresh: page 1 again
        host.settle()
        assertEquals(12, feed().size)
        assertEquals("10.30", host.text("tv_balance"))
        assertTrue(feed().any { (it as HomeArticleDeposit).name == "米粒 提现 1.00 元" })

        host.tap("rtv_sign_in")                                            // day 3 of the round: 0.20
        assertEquals("10.50", host.text("tv_balance"))
        assertEquals("已签到", host.text("rtv_sign_in"))
        host.view("rtv_sign_in").performClick()                           // signed: the calendar, not a second sign
        assertEquals(SignInActivity::class.java.name, host.next().component!!.className)
        assertEquals(10.5, backend.user("13800000001").get("balance").asDouble, 0.001)
    }
}
