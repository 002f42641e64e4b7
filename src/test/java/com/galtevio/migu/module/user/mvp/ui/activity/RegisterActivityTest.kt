package com.galtevio.migu.module.user.mvp.ui.activity

import android.content.Intent
import android.widget.TextView
import com.galtevio.migu.AppTest
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.jess.arms.utils.DataHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** SMS login, which registers a new number. */
class RegisterActivityTest : AppTest() {
    @Test
    fun codeCountsDown_wrongCodeRefused_rightCodeRegistersAndLogsIn() {
        val phone = "13900000009"
        host.start(Intent(host.app, RegisterActivity::class.java))
        host.settle(1)
        host.type("et_phone", phone).tap("tv_get_code")
        val code = backend.lastSmsCode(phone)!!
        val countdown = host.view("tv_get_code") as TextView
        assertFalse(countdown.isEnabled)
        assertTrue(countdown.text.toString(), countdown.text.matches(Regex("(60|59|58|57)后秒重新获取")))

        host.type("et_code", "1$code").tap("rtv_login")
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(host.top is RegisterActivity)
        host.type("et_code", code).tap("rtv_login")
        assertTrue(host.top is MainActivity)
        assertEquals(backend.user(phone).get("token").asString, DataHelper.getStringSF(host.app, "public_token"))
    }

    @Test
    fun visitorEntryLogsInWithThisDevice() {
        host.start(Intent(host.app, RegisterActivity::class.java))
        host.settle(1)
        host.tap("tv_account_reg")
        assertTrue(host.top is MainActivity)
        assertFalse(DataHelper.getStringSF(host.app, "public_token").isNullOrEmpty())
    }
}
