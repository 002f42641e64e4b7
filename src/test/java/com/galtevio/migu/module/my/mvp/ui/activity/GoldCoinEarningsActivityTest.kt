package com.galtevio.migu.module.my.mvp.ui.activity

import com.galtevio.migu.AppTest
import com.galtevio.migu.module.my.fromMy
import com.galtevio.migu.module.my.my
import com.galtevio.migu.module.my.text
import com.galtevio.migu.module.my.texts
import com.galtevio.migu.module.my.toast
import com.galtevio.migu.module.task.mvp.ui.activity.MiniGameActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Coin earnings — the coins, their log (a page of one, so the second comes by load-more), coins to cash, mini games. */
class GoldCoinEarningsActivityTest : AppTest() {
    @Test fun coinsToCash() {
        backend.setSeed("config", "per_page", 1)
        backend.setUser("13800000001", "coins", 25000)
        backend.setUser("13800000001", "log", listOf(mapOf("time" to "2026-12-01 10:00:00", "date" to "2026-12-01",
                "kind" to "read", "name" to "阅读奖励", "money" to 0, "coin" to 300)))
        fromMy("tv_read_earnings")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("=2.50元", "阅读奖励", "+300金币")))
        assertEquals("25000", host.text("tv_gold_coin"))               // the coins held
        host.tap("iv_gold_coin_exchange")
        assertEquals("兑现成功！", toast)
        assertEquals(15.0, backend.user("13800000001").get("balance").asDouble, 0.001)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("=0.00元", "金币兑换", "-25000金币", "+300金币")))
        assertEquals("0", host.text("tv_gold_coin"))
        assertEquals("25000", host.text("tv_accumulate_earnings"))     // earned in all, the exchanged ones too
        host.tap("iv_gold_coin_exchange")                           // nothing left to exchange
        assertEquals("金币满10000才能兑换", toast)
        assertEquals(15.0, backend.user("13800000001").get("balance").asDouble, 0.001)

        host.view("rtv_mini_ganme").performClick()
        assertEquals(MiniGameActivity::class.java.name, shadowOf(host.app).nextStartedActivity.component!!.className)
        host.top.finish()
        assertTrue(host.my().texts().contains("15.00"))             // the my tab's balance
    }
}
