package com.galtevio.migu.module.my.mvp.ui.activity

import com.galtevio.migu.AppTest
import com.galtevio.migu.module.my.startApp
import com.galtevio.migu.module.my.toast
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo
import com.galtevio.migu.widget.HorizontalItemView
import com.jess.arms.utils.DataHelper
import org.junit.Assert.*
import org.junit.Test

/** A new user (the phone's one-key registration) binds a phone number from the my tab. */
class BindPhoneActivityTest : AppTest() {
    @Test fun bindAPhone() {
        val host = startApp()
        assertTrue(host.view("tv_bind_phone").isShown)
        host.tap("tv_bind_phone").type("et_phone", "13900000009").tap("rtv_get_code")
        assertFalse(host.view("rtv_get_code").isEnabled)           // the 60 s countdown
        val code = backend.lastSmsCode("13900000009")!!
        host.type("et_code", code).type("et_setting_password", "abc123").type("et_notarize_password", "abc124").tap("rtv_submit")
        assertEquals("二次密码输入不一致，请重新输入！！", toast)
        host.type("et_notarize_password", "abc123").tap("rtv_submit")
        assertTrue(host.top !is BindPhoneActivity)
        assertEquals("13900000009", (DataHelper.getDeviceData(host.app, "LOGIN_INFO") as LoginInfo).mobile)
        assertFalse(host.view("tv_bind_phone").isShown)            // the my tab reloaded
        host.tap("tv_setting")
        assertEquals("139****0009", (host.view("hi_phone_bind") as HorizontalItemView).getRightText())
    }
}
