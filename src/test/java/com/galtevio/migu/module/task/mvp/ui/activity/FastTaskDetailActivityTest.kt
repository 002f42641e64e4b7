package com.galtevio.migu.module.task.mvp.ui.activity

import android.app.AppOpsManager
import android.app.usage.UsageEvents.Event
import android.app.usage.UsageStatsManager
import android.content.ClipboardManager
import android.os.Process
import android.provider.Settings
import com.galtevio.migu.AppTest
import com.galtevio.migu.common.Constant
import com.galtevio.migu.module.task.idle
import com.galtevio.migu.module.task.install
import com.galtevio.migu.module.task.startOkDownload
import com.galtevio.migu.module.task.toast
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job: a fast task: the detail with its signed usage report, claim, then by type open the app or the APK; the reward. */
class FastTaskDetailActivityTest : AppTest() {
    private fun open(taskNo: String, pkg: String) {
        login()
        host.startOkDownload()
        FastTaskDetailActivity.start(host.app, taskNo, pkg)
        host.settle()
    }

    private fun refresh() = (host.view("refreshLayout") as SmartRefreshLayout).autoRefresh().also { host.settle() }

    @Test
    fun apkTask() {
        // Today the user had the app in front for 70 s: the page reports it, signed, once the task is claimed.
        val usage = shadowOf(host.app.getSystemService(UsageStatsManager::class.java))
        val t = System.currentTimeMillis() - 100_000
        usage.addEvent("com.example.notebook", t, Event.ACTIVITY_RESUMED)
        usage.addEvent("com.example.notebook", t + 70_000, Event.ACTIVITY_PAUSED)
        usage.addEvent("com.android.launcher", t + 71_000, Event.ACTIVITY_RESUMED)
        val appOps = shadowOf(host.app.getSystemService(AppOpsManager::class.java))
        appOps.setMode(43 /* OP_GET_USAGE_STATS */, Process.myUid(), host.app.packageName, AppOpsManager.MODE_IGNORED)
        open("1001", "com.example.notebook")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("记账本", "+1.50元", "8.6MB", "立即体验", "下载安装并试玩60秒")))

        // Claimed, but without usage access the user is sent to grant it.
        host.view("rtv_start_task").performClick()
        assertTrue(host.idle(3).any { it.action == Settings.ACTION_USAGE_ACCESS_SETTINGS })
        assertTrue(toast()!!.contains("开启访问权限"))
        appOps.setMode(43, Process.myUid(), host.app.packageName, AppOpsManager.MODE_ALLOWED)
        refresh()
        assertEquals("安装体验", host.texts().first { it == "安装体验" })

        // Download from the stand-in (okdownload, with its notification); the file, read as a package, goes to the installer.
        host.view("rtv_start_task").performClick()
        val sent = host.idle(8)
        val apk = File(Constant.APK_SAVE_PATH, "jingle_1001_1001.apk")
        assertEquals("com.example.notebook", host.app.packageManager.getPackageArchiveInfo(apk.path, 0)!!.packageName)
        assertTrue(sent.toString(), sent.any { it.type == "application/vnd.android.package-archive" && it.data.toString().endsWith(apk.name) })

        // The 70 s reported finish the 60 s step: its 0.50 reaches the balance.
        host.tap("rtv_receive_award")
        assertEquals("领取奖励成功", toast())
        assertEquals(13.0, backend.user("13800000001").get("balance").asDouble, 0.001)
        host.tap("rtv_receive_award")
        assertEquals("你还没有可以领取的奖励哦！", toast())
    }

    @Test
    fun wechatTask() {
        open("1002", "com.tencent.mm")
        host.tap("rtv_start_task")
        assertEquals("请检查是否安装微信", toast()) // claimed; WeChat is missing
        host.install("com.tencent.mm")
        refresh()
        host.view("rtv_start_task").performClick()
        assertTrue(host.idle(1).any { it.`package` == "com.tencent.mm" })
        val clip = host.app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("migu_life", clip.getItemAt(0).text)
    }
}
