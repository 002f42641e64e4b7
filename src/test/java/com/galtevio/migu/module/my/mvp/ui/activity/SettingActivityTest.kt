package com.galtevio.migu.module.my.mvp.ui.activity

import com.galtevio.migu.AppTest
import com.galtevio.migu.common.Constant
import com.galtevio.migu.module.WebViewActivity
import com.galtevio.migu.module.my.startApp
import com.galtevio.migu.module.my.text
import com.galtevio.migu.module.my.toast
import com.galtevio.migu.module.user.mvp.ui.activity.LoginActivity
import com.galtevio.migu.widget.HorizontalItemView
import com.jess.arms.utils.DataHelper
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Settings from the README start's my tab — its rows, the cache, about, the bound phone, logout. */
class SettingActivityTest : AppTest() {
    @Test fun rowsCacheAboutPhoneAndLogout() {
        login()                                                     // on this phone (IMEI 860000000000001)
        backend.setUser("13800000001", "device_no", "860000000000001")
        val apk = File(Constant.APK_SAVE_PATH, "old.apk").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(300_000)) }
        startApp().tap("tv_setting")
        fun row(id: String) = (host.view(id) as HorizontalItemView).getRightText().toString()
        assertEquals("138****0001", row("hi_phone_bind"))
        assertTrue(row("hi_clear_cache"), row("hi_clear_cache").endsWith("KB"))
        host.tap("hi_clear_cache")
        assertEquals("0B", row("hi_clear_cache"))
        assertEquals("清除安装包及缓存成功！", toast)
        assertFalse(apk.exists())

        host.tap("hi_phone_bind")                                   // 11.4: the bound number in full
        assertEquals("已绑定手机号：13800000001", host.text("tv_bind_phone"))
        host.top.finish()
        mapOf("hi_amend_password" to AmendPasswordActivity::class, "hi_personal_data" to PersonalDataActivity::class).forEach { (id, screen) ->
            host.view(id).performClick()
            assertEquals(screen.java.name, shadowOf(host.app).nextStartedActivity.component!!.className)
        }
        host.tap("hi_about")
        assertEquals("交流QQ群：800100300", host.text("tv_qq_group"))
        listOf("tv_user" to "id/154.html", "tv_private" to "id/153.html").forEach { (id, page) ->
            host.view(id).performClick()
            val web = shadowOf(host.app).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, web.component!!.className)
            assertTrue(web.getStringExtra(WebViewActivity.EXTRA_URL)!!.endsWith(page))
        }
        host.top.finish()

        host.tap("rtv_exit_login")
        assertNull(DataHelper.getDeviceData(host.app, "LOGIN_INFO"))
        assertNull(DataHelper.getStringSF(host.app, "public_token"))
        assertTrue(host.top is LoginActivity)
    }
}
