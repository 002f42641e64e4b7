package com.galtevio.migu.module.home.mvp.ui.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.ViewGroup
import com.galtevio.migu.AppTest
import com.galtevio.migu.R
import com.galtevio.migu.module.home.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Back twice on the main screen leaves the app; once only hints. The guide popups and the new-user red packet. */
class MainActivityTest : AppTest() {
    private fun tab(i: Int) = (host.top.findViewById<ViewGroup>(R.id.viewPager).parent.parent as ViewGroup).getChildAt(1).let { it as ViewGroup }.getChildAt(i).performClick().also { host.settle() }
    private fun popup() = host.dialog?.findViewById<android.view.View>(R.id.iv_image)

    @Test
    fun backOnceHintsBackTwiceLeaves() {
        login()
        val main = host.start(Intent(host.app, MainActivity::class.java))
        host.settle()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(main.isFinishing)
    }

    @Test fun guidePopups() {
        login()
        host.start(Intent(host.app, MainActivity::class.java))
        host.settle(5).press("以后再说")                     // after the update check: the new-user red packet
        assertNotNull(popup())
        assertFalse(host.view("iv_close").isShown)
        host.tap("iv_image")
        assertEquals("领取成功", toast())
        assertNull(popup())
        assertEquals("13.50", host.text("tv_balance"))

        tab(3)                                                // first tap of the task tab: its popup routes
        host.view("iv_image").performClick()
        host.next().run { assertEquals(3, getIntExtra("TAB", 0)); assertEquals(2, getIntExtra("CHILD_TAB", 0)) }  // 快速任务
        tab(0); tab(3)
        assertNull(popup())                                   // only on the first tap
        tab(4)
        host.view("iv_image").performClick()
        assertEquals(InviteFriendsActivity::class.java.name, host.next().component!!.className)

        host.start(Intent(host.app, MainActivity::class.java))  // the red packet is claimed once
        host.settle(5).press("以后再说")
        assertNull(popup())
        assertEquals(13.5, backend.user("13800000001").get("balance").asDouble, 0.001)
    }
}
