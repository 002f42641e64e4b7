package com.galtevio.migu.common

import android.app.Activity
import android.content.Intent
import android.support.v4.view.ViewPager
import com.galtevio.migu.AppTest
import com.galtevio.migu.Host
import com.galtevio.migu.R
import com.galtevio.migu.module.WebViewActivity
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.galtevio.migu.module.home.mvp.ui.activity.SignInActivity
import com.galtevio.migu.module.task.mvp.ui.activity.FastTaskDetailActivity
import com.galtevio.migu.module.task.mvp.ui.activity.HighTaskDetailActivity
import com.galtevio.migu.module.task.mvp.ui.fragment.TaskFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Deep links from the main screen. */
class RouterTest : AppTest() {
    /** Router.go from the top screen; as Android does, the singleTask main screen gets its intent in onNewIntent. */
    private fun Host.go(url: String): Host {
        val main = top
        Router.go(main, url)
        val next = shadowOf(app).peekNextStartedActivity()
        if (main is MainActivity && next?.component?.className == MainActivity::class.java.name) {
            shadowOf(app).nextStartedActivity
            Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
                .apply { isAccessible = true }.invoke(main, next)
        }
        return settle(1)
    }

    private fun main(): MainActivity {
        login()
        return (host.start(Intent(host.app, MainActivity::class.java)) as MainActivity).also { host.settle() }
    }

    @Test
    fun tabsChildTabsScreensPagesAndNotOpenYet() {
        val main = main()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        host.go(Router.MAIN_MY)
        assertEquals(4, pager.currentItem)
        host.go(Router.TASK_SPEEDINESS)
        assertEquals(3, pager.currentItem)
        val task = main.adapter.getItem(3) as TaskFragment
        assertEquals(2, task.view!!.findViewById<ViewPager>(R.id.viewPager).currentItem)   // 快速任务
        host.go(Router.NEED_OPEN + "/x")
        assertEquals("暂未开放，敬请期待！", ShadowToast.getTextOfLatestToast())
        host.go("jingle://task/noSuchRoute")
        assertSame(main, host.top)

        for ((route, screen) in listOf(Router.TASK_TASK_DETAIL to HighTaskDetailActivity::class.java,
                Router.TASK_HIGH_TASK_DETAIL to HighTaskDetailActivity::class.java, Router.TASK_FAST_TASK_DETAIL to FastTaskDetailActivity::class.java)) {
            Router.go(main, "$route?taskNo=2001")
            val detail = shadowOf(host.app).nextStartedActivity // the detail screens' own tests open them
            assertEquals(screen.name, detail.component!!.className)
            assertEquals("2001", detail.getStringExtra("TASK_NO"))
        }
        host.go(Router.HOME_SIGN_IN)
        assertTrue(host.top is SignInActivity)
        host.go("http://127.0.0.1:${backend.port}/page/qa.html")
        assertTrue(host.top is WebViewActivity)
    }

    @Test
    fun readerRouteHandsTheMemberNumberToTheReader() {
        main()
        host.go(Router.TASK_YUEMENG_FICTION)
        val memberNo = backend.user("13800000001").get("member_no").asString
        assertTrue(ShadowLog.getLogsForTag("YmConfig").any { it.msg.endsWith("user $memberNo") })
    }
}
