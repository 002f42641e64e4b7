package com.galtevio.migu.module.home.mvp.ui.activity

import android.content.Intent
import com.galtevio.migu.AppTest
import com.galtevio.migu.R
import com.galtevio.migu.module.home.*
import org.junit.Assert.*
import org.junit.Test

/** The new-user task list; a task not done routes to where it is done. */
class NewPersonTaskActivityTest : AppTest() {
    @Test fun newUserTasks() {
        login()                                                         // phone bound, signed, one withdrawal; no task
        host.start(Intent(host.app, MainActivity::class.java))
        host.settle()
        host.row("rv_entrance", 3).performClick()                       // 新手任务
        host.settle()
        assertTrue(host.top is NewPersonTaskActivity)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("绑定手机", "首次签到", "完成一个任务", "去完成")))
        assertTrue(host.row("recyclerView", 0).findViewById<android.view.View>(R.id.tv_is_complete).isShown)
        assertFalse(host.row("recyclerView", 2).findViewById<android.view.View>(R.id.tv_is_complete).isShown)
        host.row("recyclerView", 2).performClick()
        host.next().run { assertEquals(MainActivity::class.java.name, component!!.className); assertEquals(3, getIntExtra("TAB", 0)) }
        host.row("recyclerView", 0).performClick()
        assertEquals("com.galtevio.migu.module.my.mvp.ui.activity.BindPhoneActivity", host.next().component!!.className)
    }
}
