package com.galtevio.migu.module.user.mvp.ui.activity

import android.content.Intent
import com.galtevio.migu.AppTest
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Reset a forgotten password from the login screen; the new one logs in. */
class FindPasswordActivityTest : AppTest() {
    @Test
    fun mismatchRefused_resetPasswordLogsIn() {
        val phone = "13800000001"
        host.start(Intent(host.app, LoginActivity::class.java))
        host.settle(1)
        host.tap("tv_forget_password")
        assertTrue(host.top is FindPasswordActivity)
        host.type("et_phone", phone).tap("rtv_get_code")
        host.type("et_code", backend.lastSmsCode(phone)!!).type("et_new_password", "654321")
            .type("et_notarize_new_password", "654320").tap("rtv_submit")
        assertEquals("二次密码输入不一致，请重新输入！！", ShadowToast.getTextOfLatestToast())
        host.type("et_notarize_new_password", "654321").tap("rtv_submit")
        assertTrue(host.top is LoginActivity)
        host.type("et_phone", phone).type("et_password", "654321").tap("rtv_login")
        assertTrue(host.top is MainActivity)
    }
}
