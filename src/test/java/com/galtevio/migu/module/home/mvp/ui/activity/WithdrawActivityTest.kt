package com.galtevio.migu.module.home.mvp.ui.activity

import android.content.ClipboardManager
import android.content.Intent
import com.galtevio.migu.AppTest
import com.galtevio.migu.module.home.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config

/** The withdraw hub and withdrawals to Alipay, to WeChat (with binding) and through customer service. */
@Config(qualifiers = "h1000dp")
class WithdrawActivityTest : AppTest() {
    private val amounts = arrayListOf("0.3", "1", "5", "10", "20")
    private fun balance() = backend.user("13800000001").get("balance").asDouble
    private fun clip() = host.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    @Before fun user() { login(); backend.setBalance("13800000001", 12.5) }

    @Test fun hubAndService() {
        host.start(Intent(host.app, MainActivity::class.java))
        host.settle().tap("rtv_withdraw")
        assertEquals("12.50", host.text("tv_money"))
        host.tap("ll_service")
        assertEquals("migu_kefu", host.text("tv_wx_service_accounts"))
        assertEquals("12.50", host.text("tv_balance"))
        host.row("money_select_recyclerView", 2).performClick()        // ￥5
        assertEquals("提交信息", host.text("rtv_withdraw_now"))
        host.tap("rtv_withdraw_now")
        assertEquals("请输入微信帐号！", toast())                          // no account typed
        host.type("et_wechat_accounts", "kf_wx01").tap("rtv_withdraw_now")
        assertTrue(host.texts().toString(), host.texts().any { it.contains("请添加客服微信migu_kefu") })
        assertEquals("7.50", host.text("tv_balance"))
        assertEquals(7.5, balance(), 0.001)
        host.press("复制微信号")
        assertEquals("migu_kefu", clip())

        host.top.finish()                                               // back to the hub: reloaded, the account kept
        host.settle()
        assertEquals("7.50", host.text("tv_money"))
        host.tap("ll_service")
        assertEquals("kf_wx01", host.text("et_wechat_accounts"))
        assertFalse(host.view("et_wechat_accounts").isEnabled)

        host.top.finish()                                               // the hub's other ways out, each with the balance
        host.settle()
        for ((row, screen) in listOf("ll_alipay" to WithdrawAlipayActivity::class, "ll_wechat" to WithdrawWechatActivity::class)) {
            host.tap(row)
            assertTrue(screen.isInstance(host.top))
            assertEquals("7.50", host.text("tv_balance"))
            host.top.finish()
            host.settle()
        }
        host.tap("rtv_go_to_challenge")
        assertTrue(host.top is EverydayChallengeActivity)
    }

    @Test fun alipay() {
        WithdrawAlipayActivity.start(host.app, "12.50", null, null, amounts)
        host.settle()
        host.row("money_select_recyclerView", 4).performClick()        // ￥20: above the balance
        assertEquals("余额不足", host.text("rtv_withdraw_now"))
        assertFalse(host.view("rtv_withdraw_now").isClickable)
        host.row("money_select_recyclerView", 1).performClick()        // ￥1
        assertTrue(host.view("rtv_withdraw_now").isClickable)
        host.type("et_real_name", "张三").type("et_alipay_accounts", "zhangsan@example.com")
        host.type("et_password", "000000").tap("rtv_withdraw_now")
        assertEquals("密码错误", toast())
        assertEquals(12.5, balance(), 0.001)
        host.type("et_password", "123456").tap("rtv_withdraw_now")
        assertTrue(host.texts().contains("恭喜，兑奖申请成功"))
        assertEquals("11.50", host.text("tv_balance"))
        assertEquals(11.5, balance(), 0.001)
    }

    @Test fun wechat() {
        WithdrawWechatActivity.start(host.app, "12.50", amounts)
        host.settle()
        assertFalse(host.view("ll_wx_info").isShown)
        host.tap("ll_bind_wx_accounts").tap("rtv_submit")
        assertEquals("请输入验证码！", toast())
        host.type("et_verification_code", "ab").tap("rtv_submit")
        assertEquals("授权码错误", toast())
        host.type("et_verification_code", "wxcode1").tap("rtv_submit")
        assertEquals("恭喜你，绑定成功!", toast())
        assertEquals("米粒", host.text("tv_wx_nickname"))
        host.row("money_select_recyclerView", 1).performClick()
        host.type("et_real_name", "张三").type("et_password", "123456").tap("rtv_withdraw_now")
        assertTrue(host.texts().contains("恭喜，兑奖申请成功"))
        assertEquals("11.50", host.text("tv_balance"))
        assertEquals(11.5, balance(), 0.001)
    }
}
