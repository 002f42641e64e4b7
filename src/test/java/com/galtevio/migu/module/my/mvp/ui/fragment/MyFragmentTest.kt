package com.galtevio.migu.module.my.mvp.ui.fragment

import com.galtevio.migu.AppTest
import com.galtevio.migu.module.WebViewActivity
import com.galtevio.migu.module.home.mvp.ui.activity.WithdrawActivity
import com.galtevio.migu.module.my.*
import com.galtevio.migu.module.my.mvp.ui.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The my tab of the main screen — user info, balance, sign in, unread count, its entries. */
class MyFragmentTest : AppTest() {
    @Test fun infoSignInAndEntries() {
        val my = myTab().my()
        assertTrue(my.texts().toString(), my.texts().containsAll(listOf("米粒", "ID：M10001", "12.50", "已提现5.00元", "签到", "1")))
        assertFalse(my.find("tv_bind_phone").isShown)              // the phone is bound already

        my.find("rtv_sign_in").performClick()                       // day 3 of the cycle: 0.20 yuan
        host.settle()
        assertTrue(my.texts().toString(), my.texts().containsAll(listOf("12.70", "已签到")))
        assertFalse(my.find("rtv_sign_in").isEnabled)              // no second sign-in today

        mapOf("tv_setting" to SettingActivity::class, "fl_message" to MessageListActivity::class, "rtv_withdraw" to WithdrawActivity::class,
                "iv_ad" to TryPlayRedPacketActivity::class, "tv_week_ranking" to WebViewActivity::class,
                "tv_read_earnings" to GoldCoinEarningsActivity::class, "tv_exchange_record" to ExchangeRecordActivity::class,
                "tv_task_record" to TaskRecordActivity::class, "tv_try_play" to TryPlayRedPacketActivity::class,
                "tv_personal_data" to PersonalDataActivity::class, "tv_user_feedback" to UserFeedbackActivity::class,
                "tv_about" to AboutActivity::class).forEach { (id, screen) ->
            my.find(id).performClick()
            assertEquals(id, screen.java.name, shadowOf(host.app).nextStartedActivity.component!!.className)
        }
    }
}
