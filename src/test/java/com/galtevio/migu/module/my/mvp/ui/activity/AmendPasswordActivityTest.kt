package com.galtevio.migu.module.my.mvp.ui.activity

import android.content.Intent
import com.galtevio.migu.AppTest
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.galtevio.migu.module.my.fromMy
import com.galtevio.migu.module.my.toast
import com.galtevio.migu.module.user.mvp.ui.activity.LoginActivity
import org.junit.Assert.*
import org.junit.Test

/** Settings' change of password — a code to the bound phone, the new password twice, then a login with it. */
class AmendPasswordActivityTest : AppTest() {
    @Test fun changeThePasswordThenLogIn() {
        fromMy("tv_setting")
        host.tap("hi_amend_password").tap("rtv_get_code")
        val code = backend.lastSmsCode("13800000001")!!
        host.type("et_code", code).type("et_new_password", "newpass1").type("et_notarize_new_password", "newpass2").tap("rtv_submit")
        assertEquals("二次密码输入不一致，请重新输入！！", toast)
        host.type("et_code", "000000").type("et_notarize_new_password", "newpass1").tap("rtv_submit")
        assertEquals("验证码错误", toast)                           // the server checks the code
        host.type("et_code", code).tap("rtv_submit")
        assertEquals("修改密码成功！", toast)
        assertTrue(host.top is SettingActivity)

        host.start(Intent(host.app, LoginActivity::class.java))
        host.type("et_phone", "13800000001").type("et_password", "newpass1").tap("rtv_login")
        assertTrue(host.top is MainActivity)
    }
}
