package com.galtevio.migu.module.recommend.mvp.ui.fragment

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.galtevio.migu.AppTest
import com.galtevio.migu.module.WebViewActivity
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import org.junit.Assert.*
import org.junit.Test

class RecommendTaskFragmentTest : AppTest() {
    @Test fun recommendedTasksAndTheTopAdOpenTheirPages() {
        login()
        val main = host.start(Intent(host.app, MainActivity::class.java)) as MainActivity
        (host.settle().view("ll_tab") as ViewGroup).getChildAt(1).performClick()  // tab 1
        host.settle()
        val tab = main.supportFragmentManager.fragments.first { it is RecommendTaskFragment }
        val list = tab.view!!.findViewById<RecyclerView>(com.galtevio.migu.R.id.recyclerView)
        assertEquals(4, list.adapter!!.itemCount)           // the four recommended articles
        assertTrue(host.texts().contains("周末在家做的五道快手菜"))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val page = host.settle().top as WebViewActivity
        assertTrue(page.intent.getStringExtra("URL")!!.endsWith("/id/3.html"))
        page.finish()
        tab.view!!.findViewById<android.view.View>(com.galtevio.migu.R.id.iv_top_ad).performClick() // the ad: the task tab
        val task = host.settle().top as MainActivity
        assertNotSame(main, task)
        assertEquals(3, task.intent.getIntExtra("TAB", 0))
    }
}
