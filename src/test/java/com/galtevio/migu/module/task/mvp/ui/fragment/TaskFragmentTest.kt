package com.galtevio.migu.module.task.mvp.ui.fragment

import androidx.test.platform.app.InstrumentationRegistry
import android.support.v4.view.ViewPager
import android.view.ViewGroup
import com.galtevio.migu.AppTest
import com.galtevio.migu.R
import com.galtevio.migu.common.Router
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.galtevio.migu.module.task.mainTab
import com.galtevio.migu.module.task.taskTab
import com.galtevio.migu.module.task.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job: the task tab with its three child pages, and the page a route asks for. */
class TaskFragmentTest : AppTest() {
    @Test
    fun childTabsAndRoute() {
        val task = taskTab()
        val main = host.top as MainActivity
        // The page's views are made again each time the main tab comes back: look them up each time.
        fun tabs() = task.view!!.findViewById<ViewGroup>(R.id.ll_tab)
        fun pager() = task.view!!.findViewById<ViewPager>(R.id.viewPager)
        fun shown() = pager().currentItem to (0..2).filter { tabs().getChildAt(it).isSelected }
        assertEquals(0 to listOf(0), shown())
        assertTrue(task.texts().toString(), "周末在家做的五道快手菜" in task.texts())
        tabs().getChildAt(2).performClick()
        host.settle()
        assertEquals(2 to listOf(2), shown())
        assertTrue(task.texts().toString(), "记账本" in task.texts())
        pager().currentItem = 1 // a swipe
        assertEquals(1 to listOf(1), shown())

        // A route from elsewhere (home tab shown) reaches MainActivity's onNewIntent with TAB 3 / CHILD_TAB.
        main.mainTab(0)
        fun route(go: () -> Unit) {
            go()
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, shadowOf(host.app).nextStartedActivity)
            host.settle()
        }
        route { Router.go(main, Router.TASK_ATTENTION) }
        assertEquals(3, main.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals(2 to listOf(2), shown())
        route { Router.go(main, Router.TASK_HIGH_BONUSES) }
        assertEquals(0 to listOf(0), shown())

        // A child tab the page does not have is ignored.
        route { MainActivity.start(main, 3, 5) }
        assertEquals(0 to listOf(0), shown())
    }
}
