package com.galtevio.migu.module.user.mvp.ui.activity

import android.content.Intent
import android.telephony.TelephonyManager
import android.widget.TextView
import com.galtevio.migu.AppTest
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo
import com.jess.arms.utils.DataHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Log in with the phone (prefilled from the SIM) and a password. */
class LoginActivityTest : AppTest() {
    @Test
    fun wrongPasswordShowsTheServersMessage_rightOneOpensMain() {
        shadowOf(host.app.getSystemService(TelephonyManager::class.java)).setLine1Number("+8613800000001")
        host.start(Intent(host.app, LoginActivity::class.java))
        host.settle(1)
        assertEquals("13800000001", (host.view("et_phone") as TextView).text.toString())
        host.type("et_password", "000000").tap("rtv_login")
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(host.top is LoginActivity)
        host.type("et_password", "123456").tap("rtv_login")
        assertTrue(host.top is MainActivity)
        assertEquals(backend.user("13800000001").get("token").asString, DataHelper.getStringSF(host.app, "public_token"))
        assertEquals("13800000001", (DataHelper.getDeviceData(host.app, "LOGIN_INFO") as LoginInfo).mobile)
    }
}
