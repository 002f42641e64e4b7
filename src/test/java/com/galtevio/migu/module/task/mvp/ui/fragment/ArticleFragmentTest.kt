package com.galtevio.migu.module.task.mvp.ui.fragment

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.galtevio.migu.AppTest
import com.galtevio.migu.R
import com.galtevio.migu.module.WebViewActivity
import com.galtevio.migu.module.task.mvp.model.entity.Article
import com.galtevio.migu.module.task.row
import com.galtevio.migu.module.task.taskPage
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job: the article and strategy lists (newest / recommended), refresh and load-more; a row opens its page. */
class ArticleFragmentTest : AppTest() {
    @Test
    fun listsPagesAndOpen() {
        backend.setConfig("per_page", 2)
        val page = taskPage(1) // strategies (type_m 2)
        val list = page.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        fun names() = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as Article).name }
        // Newest first, two a page; scrolling to the end asks for page 2, which the stand-in's total ends.
        assertEquals(listOf("跳一跳稳定拿分的方法", "三国志新手开荒指南"), names())
        list.scrollToPosition(2)
        host.settle()
        assertEquals(listOf("跳一跳稳定拿分的方法", "三国志新手开荒指南", "水果消消乐高分攻略"), names())
        assertEquals(3, list.adapter!!.itemCount) // no load-more row once the pages cover the total
        page.view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        host.settle()
        assertEquals(listOf("跳一跳稳定拿分的方法", "三国志新手开荒指南"), names().take(2)) // page 1 again
        assertEquals(names().distinct(), names())

        // Recommended: by views.
        (page.view!!.findViewById<ViewGroup>(R.id.tabLayout)).getChildAt(1).performClick()
        host.settle()
        assertEquals(listOf("水果消消乐高分攻略", "跳一跳稳定拿分的方法"), names())
        page.row(0).performClick()
        host.settle()
        val web = host.top as WebViewActivity
        assertTrue(web.intent.getStringExtra("URL"), web.intent.getStringExtra("URL")!!.endsWith("/id/4.html"))
    }
}
