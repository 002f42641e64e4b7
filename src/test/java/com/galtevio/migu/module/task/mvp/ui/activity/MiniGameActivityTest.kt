package com.galtevio.migu.module.task.mvp.ui.activity

import android.content.Intent
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.drabevia.sdk.mduisdk.AdManager
import com.drabevia.sdk.mduisdk.WechatTaskWebViewActivity
import com.galtevio.migu.AppTest
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Tab 2 of the main screen: the mini-game centre, its games played for coins, and More games. */
class MiniGameActivityTest : AppTest() {
    private fun open(): MiniGameActivity {
        login()
        host.start(Intent(host.app, MainActivity::class.java))
        (host.settle().view("ll_tab") as ViewGroup).getChildAt(2).performClick()
        return host.settle().top as MiniGameActivity
    }
    private fun play(seconds: Int) {
        (host.view("gv_mini_game") as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(host.texts().contains("2048"))          // the game runs (the SDK stand-in's dialog)
        host.settle(seconds)
        host.dialog!!.dismiss()                            // quitting reports the time played
        host.settle(1)                                     // the coin dialog shows for 2 s
    }

    @Test fun gamesPlayedAMinuteEarnCoins() {
        open()
        assertEquals(0, (host.view("viewPager") as ViewPager).currentItem)
        play(20)                                           // too short: the server refuses, no coins
        assertEquals("游戏时长不足1分钟", ShadowToast.getTextOfLatestToast())
        assertEquals(5600, backend.user("13800000001").get("coins").asInt)
        play(75)                                           // the signed report of 75 s: one minute's coins
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("游戏奖励", "10")))
        assertEquals(5610, backend.user("13800000001").get("coins").asInt)
    }

    @Test fun moreGamesRouteOrOpenTheWechatTaskWall() {
        AdManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) // one per app
        val centre = open()
        (host.view("tabLayout") as ViewGroup).getChildAt(1).performClick() // 更多
        assertEquals(1, (host.settle().view("viewPager") as ViewPager).currentItem)
        val list = centre.supportFragmentManager.fragments[1].view!!.findViewById<RecyclerView>(com.galtevio.migu.R.id.recyclerView)
        fun go(row: Int) = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(com.galtevio.migu.R.id.rtv_go_trial).performClick().also { host.settle() }
        assertTrue(host.texts().containsAll(listOf("水果消消乐", "跳一跳", "微信任务墙")))
        go(0)                                              // a game routes to the centre
        assertNotSame(centre, host.top as MiniGameActivity)
        host.top.finish()
        go(2)                                              // the task wall: the SDK's list for this user
        val wall = host.top as WechatTaskWebViewActivity
        assertTrue(host.texts().contains("微信任务墙"))
        assertTrue(shadowOf(wall.findViewById<android.webkit.WebView>(com.galtevio.migu.R.id.webview)).lastLoadedUrl.contains("cuid=M10001"))
    }
}
