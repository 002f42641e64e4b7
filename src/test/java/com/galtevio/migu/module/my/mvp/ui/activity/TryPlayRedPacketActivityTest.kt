package com.galtevio.migu.module.my.mvp.ui.activity

import android.support.v7.widget.RecyclerView
import com.galtevio.migu.AppTest
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.galtevio.migu.module.my.fromMy
import com.galtevio.migu.module.task.mvp.ui.activity.HighTaskDetailActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Try-play red packets — the list opens a task's detail; the guide popup's image goes where it points. */
class TryPlayRedPacketActivityTest : AppTest() {
    @Test fun listAndPopup() {
        fromMy("tv_try_play")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("三国志", "水果消消乐")))
        (host.view("recyclerView") as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(host.app).nextStartedActivity
        assertEquals(HighTaskDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.extras!!.keySet().any { detail.extras!!.get(it) == "2002" })
        val popup = host.dialog!!                                   // the guide popup (type 3)
        host.tap("iv_image")                                        // jingle://task/highBonuses: the task tab
        assertFalse(popup.isShowing)
        assertEquals(3, (host.top as MainActivity).intent.getIntExtra("TAB", 0))
    }
}
