package com.galtevio.migu.module.home.mvp.ui.activity

import android.content.Intent
import android.widget.TextView
import com.galtevio.migu.AppTest
import com.galtevio.migu.R
import com.galtevio.migu.module.home.*
import org.junit.Assert.*
import org.junit.Test

/** Daily sign-in from the home tab's entrance; the reward reaches the balance; a day signs once. */
class SignInActivityTest : AppTest() {
    @Test fun signToday() {
        login()                                                         // signed the two days before today
        val main = host.start(Intent(host.app, MainActivity::class.java))
        host.settle()
        host.row("rv_entrance", 0).performClick()                       // 每日签到
        host.settle()
        assertTrue(host.top is SignInActivity)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("2 天", "，已获得 0.00 元", "第3天", "0.20元", "第7天", "0.50元")))

        host.row("recyclerView", 2).performClick()                      // today: day 3
        host.settle()
        assertEquals("签到成功！", toast())
        assertTrue(host.texts().containsAll(listOf("3 天", "，已获得 0.20 元")))
        assertEquals("12.70", main.findViewById<TextView>(R.id.tv_balance).text.toString())

        host.row("recyclerView", 2).performClick()                      // signed: nothing more to claim
        host.row("recyclerView", 3).performClick()                      // tomorrow: not yet
        host.settle()
        assertEquals(12.7, backend.user("13800000001").get("balance").asDouble, 0.001)
        assertEquals(3, backend.user("13800000001").getAsJsonArray("sign_dates").size())
    }
}
