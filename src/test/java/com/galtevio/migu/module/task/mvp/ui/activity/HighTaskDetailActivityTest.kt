package com.galtevio.migu.module.task.mvp.ui.activity

import android.content.Intent
import android.view.ViewGroup
import com.galtevio.migu.AppTest
import com.galtevio.migu.module.task.claimHighTask
import com.galtevio.migu.module.task.idle
import com.galtevio.migu.module.task.install
import com.galtevio.migu.module.task.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job: a high-bonus game task: steps, extra awards, claim with its warning, download / open, game account, reward. */
class HighTaskDetailActivityTest : AppTest() {
    @Test
    fun claimPlayAndReward() {
        claimHighTask() // the warning dialog's button claims it, then the download starts
        val sent = host.idle(8)
        assertTrue(sent.none { it.type == "application/vnd.android.package-archive" }) // the stand-in's APK is no readable package
        assertEquals("应用安装文件错误，请重新下载或者联系客服！", toast())
        host.tap("rtv_refresh")
        assertEquals("刷新成功！", toast())
        val texts = host.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("三国志", "+8.00元", "限时15天", "新手", "进阶", "额外奖励",
                "注册并登录游戏", "已完成", "游戏账号：M10001", "下载安装")))

        // Extra awards: the last tab lists them with their ranking rules.
        (host.view("tabLayout") as ViewGroup).getChildAt(2).performClick()
        host.settle()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("冲榜奖励", "第2-3名", "+5元")))

        // The first step (log in to the game) is done at once: its 1.00 reaches the balance; then nothing is left.
        host.tap("rtv_receive_award")
        assertEquals("领取奖励成功", toast())
        assertEquals(13.5, backend.user("13800000001").get("balance").asDouble, 0.001)
        host.tap("rtv_receive_award")
        assertEquals("你还没有可以领取的奖励哦！", toast())

        // Installed: the button opens the game.
        host.install("com.example.sanguo")
        host.tap("rtv_refresh")
        host.view("rtv_start_task").performClick()
        assertTrue(host.idle(1).any { it.`package` == "com.example.sanguo" && it.action == Intent.ACTION_MAIN })
    }
}
