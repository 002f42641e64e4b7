package com.galretix.update

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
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
import java.util.zip.ZipFile

/** Job 13.6: the self-update — at the main screen's start, by hand in settings, from the store screen. */
class UpdateManagerTest : AppTest() {
    private fun offer() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .lastOrNull { "${shadowOf(it).title}" == "发现新版本 1.1.0" }

    private fun main() = login().also { host.start(Intent(host.app, MainActivity::class.java)); host.settle() }

    @Test fun newerVersionAtStartIsDownloadedAndInstalled() {
        main()
        offer()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var install: Intent? = null
        repeat(30) { if (install == null) install = generateSequence { shadowOf(host.app).nextStartedActivity }
                .firstOrNull { it.action == Intent.ACTION_VIEW } ?: host.settle(1).let { null } }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        val apk = File(host.app.externalCacheDir ?: host.app.cacheDir, "update/update_2.apk")
        assertNotNull(ZipFile(apk).getEntry("AndroidManifest.xml"))
    }

    @Test fun byHandInSettingsAndFromTheStore() {
        backend.setSeed("update", "version_code", 1)                // the running version is the newest
        main()
        assertNull(offer())
        host.openMyTab().tap("iv_setting").tap("hi_versions_update")
        assertEquals("已是最新版本", toast)
        assertNull(offer())

        backend.setSeed("update", "version_code", 2)
        host.tap("hi_versions_update")
        offer()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertNull(offer())
        host.start(Intent(host.app, JingleStoreActivity::class.java))
        assertNotNull(host.settle().let { offer() })
    }
}
