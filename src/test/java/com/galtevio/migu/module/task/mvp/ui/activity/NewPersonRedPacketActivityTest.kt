package com.galtevio.migu.module.task.mvp.ui.activity

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.galtevio.migu.AppTest
import com.galtevio.migu.R
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class NewPersonRedPacketActivityTest : AppTest() {
    private fun row(list: String, i: Int) = (host.view(list) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView
    private fun money() = (host.view("tv_red_packet_money") as TextView).text.toString()

    @Test fun claimCashOutAndRouteTheRest() {
        login()                                            // 13800000001: phone bound, one friend invited
        val screen = host.start(Intent(host.app, NewPersonRedPacketActivity::class.java))
        host.settle()
        assertEquals("0.00", money())
        host.tap("rtv_get_award")                          // under one yuan: refused
        assertEquals("必须满足1元才可以领取！", ShadowToast.getTextOfLatestToast())
        assertNull(host.dialog)

        row("advance_recyclerView", 1).findViewById<View>(R.id.rtv_get_red_packet).performClick() // "invite a friend": 1 yuan
        host.settle()
        assertEquals("1.00", money())
        assertTrue(row("advance_recyclerView", 1).findViewById<View>(R.id.tv_accomplish).isShown)
        host.tap("rtv_get_award")
        assertTrue(host.texts().contains("已封好1元现金红包"))
        host.tap("rtv_notarize_get")                       // cashed into the balance
        assertEquals(13.5, backend.user("13800000001").get("balance").asDouble, 0.001)
        assertEquals("0.00", money())

        row("advance_recyclerView", 0).performClick()      // "finish a trial task", not done: to the task tab
        host.settle()
        assertTrue(screen.isFinishing)
        assertEquals(3, (host.top as MainActivity).intent.getIntExtra("TAB", 0))
    }
}
