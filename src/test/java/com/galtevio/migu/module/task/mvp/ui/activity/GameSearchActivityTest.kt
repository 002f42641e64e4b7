package com.galtevio.migu.module.task.mvp.ui.activity

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import com.galtevio.migu.AppTest
import com.galtevio.migu.module.WebViewActivity
import com.google.android.flexbox.FlexboxLayoutManager
import org.junit.Assert.*
import org.junit.Test

class GameSearchActivityTest : AppTest() {
    private fun open() = host.start(Intent(host.app, GameSearchActivity::class.java)).also { host.settle() }
    private fun rows(name: String) = (host.view(name) as RecyclerView).let { rv ->
        (0 until rv.adapter!!.itemCount).map { (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).getItem(it) }
    }
    private fun search(text: String) = host.type("et_search", text).tap("tv_search")

    @Test fun hotTagsSearchResultsAndHistory() {
        login()
        open()
        assertTrue(host.view("recommend_recyclerView").let { (it as RecyclerView).layoutManager is FlexboxLayoutManager })
        assertEquals("周末在家做的五道快手菜", rows("recommend_recyclerView")[0]) // the most read article first
        search("")                                                                  // an empty search is refused
        assertEquals(View.GONE, host.view("multiStateView").visibility)
        assertTrue(rows("history_recyclerView").isEmpty())

        (host.view("recommend_recyclerView") as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        host.settle()
        assertEquals("水果消消乐高分攻略", host.view("et_search").let { (it as android.widget.TextView).text.toString() })
        assertTrue(host.texts().contains("水果消消乐高分攻略"))
        assertEquals(View.GONE, host.view("tv_no_search_prompt").visibility)
        (host.view("recyclerView") as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.settle()
        assertTrue((host.top as WebViewActivity).intent.getStringExtra("URL")!!.endsWith("/id/4.html"))
        host.top.finish()

        search("无此游戏")                                                           // nothing found: the prompt, then the recommended
        assertTrue(host.view("tv_no_search_prompt").isShown)
        assertTrue(host.texts().any { it.contains("未搜索到") && it.contains("无此游戏") })
        (1..10).forEach { search("游戏$it") }
        assertEquals((10 downTo 1).map { "游戏$it" }, rows("history_recyclerView")) // ten kept, newest first
        host.close()
        assertEquals((10 downTo 1).map { "游戏$it" }, open().let { rows("history_recyclerView") })
        host.close()

        login("13800000002", "654321")                                              // another user, another history
        open()
        assertTrue(rows("history_recyclerView").isEmpty())
        search("跳一跳")
        host.tap("tv_clear_history")
        assertTrue(rows("history_recyclerView").isEmpty())
        host.close()
        assertTrue(open().let { rows("history_recyclerView") }.isEmpty())
    }
}
