package com.galtevio.migu.module.home.mvp.ui.activity

import android.content.Intent
import android.view.KeyEvent
import com.galtevio.migu.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Job 9.7: back twice on the main screen leaves the app; once only hints. */
class MainActivityTest : AppTest() {
    @Test
    fun backOnceHintsBackTwiceLeaves() {
        login()
        val main = host.start(Intent(host.app, MainActivity::class.java))
        host.settle()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(main.isFinishing)
    }
}
