package com.galtevio.migu.module.task.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.galtevio.migu.AppTest
import com.galtevio.migu.widget.FlikerProgressBar
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.SystemClock
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit

/** Rx's periodic timers on the looper's clock (a worker's own now() reads the wall clock, which settle() barely moves). */
private object LooperTime : Scheduler() {
    override fun now(unit: TimeUnit) = unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
    override fun createWorker(): Worker = object : Worker() {
        val w = AndroidSchedulers.mainThread().createWorker()
        override fun schedule(run: Runnable, delay: Long, unit: TimeUnit) = w.schedule(run, delay, unit)
        override fun now(unit: TimeUnit) = LooperTime.now(unit)
        override fun dispose() = w.dispose()
        override fun isDisposed() = w.isDisposed
    }
}

class ReadDetailActivityTest : AppTest() {
    @Test fun readingFillsTheProgressThenTheRewardAndTheNextTask() {
        login()
        RxJavaPlugins.setComputationSchedulerHandler { LooperTime }
        val page = System.getProperty("migu.server") + "mobile/Article/details/id/1.html"
        ReadDetailActivity.start(host.start(Intent(host.app, Activity::class.java)), page, "4001", "每日热点") // as the read list / next-task dialog starts it
        val read = host.settle(1).top as ReadDetailActivity
        val web = host.view("webview") as WebView
        val client = shadowOf(web).webViewClient
        val bar = host.view("fpb_task_progress") as FlikerProgressBar
        var y = 0
        fun scroll() = web.scrollTo(0, ++y * 40).also { host.settle(5) }
        fun link(n: Int) = client.shouldOverrideUrlLoading(web, "$page?p=$n").also { client.onPageFinished(web, "$page?p=$n"); host.settle(5) }

        assertEquals(page, shadowOf(web).lastLoadedUrl)
        val jingle = shadowOf(web).getJavascriptInterface("jingle") as ReadDetailActivity.JSInterface
        client.onPageStarted(web, page, null)
        assertEquals(com.jess.arms.utils.DataHelper.getStringSF(host.app, "public_token"), jingle.token())
        client.onPageStarted(web, "https://other.example/", null)  // a link to another origin gets no token
        assertEquals("", jingle.token())
        client.onPageFinished(web, page)                 // the page loads: the task (30 s over 3 pages) and 4 s of reading
        host.settle(5)
        assertTrue(host.texts().contains("阅读30秒可得50金币"))
        assertEquals(13.33f, bar.progress, 0.01f)
        read.onBackPressed(); host.settle(1)              // leaving early is questioned
        assertTrue(host.texts().contains("当前任务未完成"))
        host.dialog!!.dismiss()
        scroll(); scroll(); scroll()                      // this page gives at most 10 s
        assertEquals(40f, bar.progress, 0.01f)
        link(2); scroll()                                 // the next page, up to 20 s
        assertEquals(66.67f, bar.progress, 0.01f)
        link(3); scroll(); scroll()                       // the last: 30 s, the reward
        assertEquals(100f, bar.progress, 0.01f)
        assertTrue(host.texts().containsAll(listOf("50", "100")))      // this task's coins, the next one's
        assertEquals(5650, backend.user("13800000001").get("coins").asInt)
        host.tap("iv_continue_trial")
        val next = host.top as ReadDetailActivity
        assertNotSame(read, next)
        assertEquals("4002", next.intent.getStringExtra("TASK_NO"))
    }
}
