package com.galtevio.migu.module.home.mvp.ui.activity

import android.content.Intent
import com.galtevio.migu.AppTest
import com.galtevio.migu.common.entity.SystemConfig
import com.galtevio.migu.module.home.*
import com.jess.arms.utils.DataHelper
import org.junit.Assert.*
import org.junit.Test

/** The hourly lottery — the main screen's banner and button, the round, bets, coins ↔ red packet. */
class ConstantlyLotteryActivityTest : AppTest() {
    /** Rounds of 300 s close for bets in their last 30 s (seed.json); start well inside a betting window. */
    private fun betting(): Int {
        val t = (System.currentTimeMillis() / 1000 % 300).toInt()
        if (t >= 230) Thread.sleep((301L - t) * 1000)
        return 270 - (System.currentTimeMillis() / 1000 % 300).toInt()
    }

    private fun banner() = host.text("rtv_lotter_countdown").split(":").let { it[0].toInt() * 60 + it[1].toInt() }

    private fun user(mobile: String = "13800000001") = backend.user(mobile)

    @Test fun bannerBetAndExchange() {
        login()
        DataHelper.saveDeviceData(host.app, "SYSTEM_CONFIG", SystemConfig("1", "w", "b", "k", 1, false, listOf()))
        val left = betting()
        host.start(Intent(host.app, MainActivity::class.java))
        host.settle(2)
        val shown = banner()
        assertTrue("$shown of $left", shown in left - 20..left)       // counts down to the round's close
        assertTrue(host.settle(3).let { banner() } < shown)
        host.tap("la_constantly_lottery")
        assertTrue(host.top is ConstantlyLotteryActivity)
        assertEquals("下注倒计时", host.text("tv_time_type"))
        assertTrue(host.text("tv_time").toInt() in left - 40..left)
        assertEquals("2000", host.text("tv_total_gold_coin"))

        host.row("lottery_recyclerView", 0).performClick()            // 豹子 x1, twice
        host.row("lottery_recyclerView", 0).performClick()
        assertEquals("2", host.text("tv_total_bet_number"))
        host.tap("rtv_confirm_bet")
        assertEquals("下注成功！", toast())
        assertEquals("1998", host.text("tv_total_gold_coin"))
        host.row("lottery_recyclerView", 1).performClick()            // one more hand: the app sends the round's bets whole
        host.tap("rtv_confirm_bet")
        assertEquals("1997", host.text("tv_total_gold_coin"))          // only the new hand is charged

        host.tap("rtv_convertibility_gold_coin")                      // red packet → coins: 1元 = 10万金币
        host.row("recyclerView", 0).performClick()
        host.tap("rtv_confirm_convertibility")
        assertEquals("101997", host.text("tv_total_gold_coin"))
        assertEquals(11.5, user().get("balance").asDouble, 0.001)
        host.tap("rtv_convertibility_red_packet")                     // and back
        host.row("recyclerView", 0).performClick()
        host.tap("rtv_confirm_convertibility")
        assertEquals("1997", host.text("tv_total_gold_coin"))
        assertEquals(12.5, user().get("balance").asDouble, 0.001)
    }

    @Test fun betAboveTheCoinsRefused() {
        backend.registerUser("13900000010", "123456")                   // a new user: 500 coins
        login("13900000010")
        betting()
        host.start(Intent(host.app, ConstantlyLotteryActivity::class.java))
        host.settle()
        host.press("10倍")
        repeat(9) { host.view("rtv_select_all").performClick() }       // 6 hands x 90
        assertEquals("540", host.text("tv_total_bet_number"))
        host.tap("rtv_confirm_bet")
        assertEquals("金币不足，请充值！", toast())
        assertEquals(500, user("13900000010").get("lottery_coins").asInt)

        host.tap("rtv_clear_all")
        repeat(20) { host.row("lottery_recyclerView", 1).performClick() }  // the second hand at its cap of 200
        host.view("rtv_select_all").performClick()                         // the other five still get 10 each
        assertEquals("250", host.text("tv_total_bet_number"))
    }
}
