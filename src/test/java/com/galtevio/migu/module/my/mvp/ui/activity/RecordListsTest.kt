package com.galtevio.migu.module.my.mvp.ui.activity

import android.content.Intent
import com.galtevio.migu.AppTest
import com.galtevio.migu.module.my.fromMy
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.reflect.KClass

/** Withdrawal records, task records, messages — a page of one (the rest by load-more), refresh, empty. */
class RecordListsTest : AppTest() {
    private fun list(entry: String, screen: KClass<*>, key: String, item: (Int) -> Map<String, Any>, shown: (Int) -> String) {
        backend.setSeed("config", "per_page", 1)
        backend.setUser("13800000001", key, (1..2).map(item))
        fromMy(entry)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf(shown(1), shown(2))))
        backend.setUser("13800000001", key, (1..3).map(item))
        (host.view("refreshLayout") as SmartRefreshLayout).autoRefresh()
        assertTrue(host.settle().texts().toString(), host.texts().containsAll((1..3).map(shown)))
        login("13800000002", "654321")                              // nothing to list
        host.start(Intent(host.app, screen.java))
        assertTrue(host.settle().texts().toString(), host.texts().contains("暂无数据"))
    }

    @Test fun withdrawals() = list("tv_exchange_record", ExchangeRecordActivity::class, "withdrawals", {
        mapOf("type" to 2, "account_no" to "pay$it@example.com", "money" to "$it.00", "create_time" to "2026-12-0$it 10:00:00", "status" to 1)
    }) { "pay$it@example.com" }

    @Test fun taskRecords() = list("tv_task_record", TaskRecordActivity::class, "log", {
        mapOf("time" to "2026-12-0$it 10:00:00", "date" to "2026-12-0$it", "kind" to "task", "name" to "任务$it", "money" to 1.5, "coin" to 0)
    }) { "任务$it" }

    @Test fun messages() = list("fl_message", MessageListActivity::class, "messages", {
        mapOf("title" to "通知$it", "msg" to "消息$it", "create_time" to "2026-12-0$it 10:00:00", "read_status" to 0)
    }) { "消息$it" }
}
