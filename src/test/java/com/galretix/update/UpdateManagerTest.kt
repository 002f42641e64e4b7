package com.galretix.update

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import com.galtevio.migu.AppTest
import com.galtevio.migu.module.JingleStoreActivity
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.galtevio.migu.module.my.openMyTab
import com.galtevio.migu.module.my.toast
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.zip.ZipFile

/** The self-update — at the main screen's start, by hand in settings, from the store screen. */
class UpdateManagerTest : AppTest() {
    private fun offer() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .lastOrNull { it.isShowing && "${shadowOf(it).title}" == "发现新版本 1.1.0" }

    private fun main() = login().also { host.start(Intent(host.app, MainActivity::class.java)); host.settle() }

    @Test fun newerVersionAtStartIsDownloadedAndInstalled() {
        main()
        offer()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val install = generateSequence {                              // the looper runs until the APK is handed on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20); shadowOf(host.app).nextStartedActivity
                    ?: Intent() }.take(300).first { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)
        val apk = File(host.app.externalCacheDir ?: host.app.cacheDir, "update/update_2.apk")
        assertNotNull(ZipFile(apk).getEntry("AndroidManifest.xml"))
    }

    @Test fun byHandInSettingsAndFromTheStore() {
        backend.setSeed("update", "version_code", 1)                // the running version is the newest
        main()
        assertNull(offer())
        host.openMyTab().tap("tv_setting").tap("hi_versions_update")
        assertEquals("已是最新版本", toast)
        assertNull(offer())

        backend.setSeed("update", "version_code", 2)
        host.tap("hi_versions_update")
        offer()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertNull(host.settle(1).let { offer() })
        host.start(Intent(host.app, JingleStoreActivity::class.java))
        assertNotNull(host.settle().let { offer() })
    }
}
