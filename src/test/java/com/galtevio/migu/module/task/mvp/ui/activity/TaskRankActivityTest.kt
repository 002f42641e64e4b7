package com.galtevio.migu.module.task.mvp.ui.activity

import android.view.ViewGroup
import com.galtevio.migu.AppTest
import com.galtevio.migu.module.task.claimHighTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job: a task's ranking, from its extra-award row. */
class TaskRankActivityTest : AppTest() {
    @Test
    fun ranking() {
        claimHighTask()
        host.settle()
        (host.view("tabLayout") as ViewGroup).getChildAt(2).performClick()
        host.settle().tap("tv_ranking")
        assertTrue(host.top is TaskRankActivity)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("三国志冲级赚 排行榜", "1", "M10001")))

        // A step nobody has finished yet ranks nobody.
        TaskRankActivity.start(host.app, "2001", "20013")
        host.settle()
        assertEquals(listOf("三国志冲级赚 排行榜"), host.texts().filter { it.contains("排行榜") || it == "M10001" })
    }
}
