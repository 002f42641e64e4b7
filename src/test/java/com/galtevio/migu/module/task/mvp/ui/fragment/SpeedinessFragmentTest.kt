package com.galtevio.migu.module.task.mvp.ui.fragment

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galtevio.migu.AppTest
import com.galtevio.migu.R
import com.galtevio.migu.module.task.mvp.model.entity.TaskList
import com.galtevio.migu.module.task.mvp.ui.activity.FastTaskDetailActivity
import com.galtevio.migu.module.task.row
import com.galtevio.migu.module.task.startOkDownload
import com.galtevio.migu.module.task.taskPage
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job: the fast-task lists, recommended and mine, with refresh and load-more; a row opens its task. */
class SpeedinessFragmentTest : AppTest() {
    @Test
    fun recommendedAndMine() {
        backend.setConfig("per_page", 1)
        val page = taskPage(2)
        val list = page.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        fun names() = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as TaskList).app_name }
        fun tab(i: Int) = page.view!!.findViewById<ViewGroup>(R.id.tabLayout).getChildAt(i).performClick().also { host.settle() }
        // One a page: the end of the list (on screen at once) asks for the next page.
        assertEquals(listOf("记账本", "生活号"), names())

        // Nothing claimed yet: my tasks show the empty view, whose button goes back to the recommended list.
        tab(1)
        page.view!!.findViewById<android.view.View>(R.id.rtv_go_do_task).performClick()
        host.settle()
        assertEquals("记账本", names().first())

        // A row opens its task; claimed there, it is listed under my tasks (after a pull to refresh too).
        page.row(0).performClick()
        host.startOkDownload()
        host.settle()
        assertEquals("com.example.notebook", (host.top as FastTaskDetailActivity).intent.getStringExtra("PACKAG_ENAME"))
        host.tap("rtv_start_task")
        host.top.finish()
        tab(1)
        assertEquals(listOf("记账本"), names())
        page.view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        host.settle()
        assertEquals(listOf("记账本"), names())
    }
}
