package com.galtevio.migu.module.task.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.galtevio.migu.AppTest
import com.galtevio.migu.module.task.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job: a task step's screenshots: examples, pick and compress each slot's image, upload, submit, the review state. */
class UploadScreenshotActivityTest : AppTest() {
    @Test
    fun uploadAndReview() {
        backend.setConfig("review_seconds", 3600)
        login()
        FastTaskDetailActivity.start(host.app, "1002", "com.tencent.mm")
        host.settle().tap("rtv_start_task") // claimed (WeChat is missing)
        FastTaskDetailActivity.start(host.app, "1002", "com.tencent.mm") // opened again: the step asks for its screenshot
        host.settle().tap("rtv_commit_screenshot")
        val page = host.top as UploadScreenshotActivity
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("截图需显示已关注", "示例图1", "提交截图（0/1）", "上传截图")))

        // The checks before a submit: an account, then every slot.
        host.tap("rtv_upload_screenshot")
        assertEquals("请输入账户信息！", toast())
        host.type("et_user_info", "米粒").tap("rtv_upload_screenshot")
        assertEquals("请上传完整图片！", toast())

        // The slot: gallery pick, compressed and uploaded.
        host.tap("fl_upload_screenshot").tap("tv_photo")
        val pick = shadowOf(page).nextStartedActivityForResult
        val shot = File(host.app.cacheDir, "shot.png").apply {
            outputStream().use { Bitmap.createBitmap(1600, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(shot)))
        repeat(60) { if ("提交截图（1/1）" !in host.texts()) host.settle(1) }  // compressed off the main thread: slow on a busy machine
        assertTrue(host.texts().toString(), "提交截图（1/1）" in host.texts())
        assertTrue(host.view("iv_screenshot_image").isShown)

        host.type("et_user_info", "米粒").tap("rtv_upload_screenshot")
        assertTrue(host.texts().toString(), "审核中" in host.texts())
        assertTrue(!host.view("rtv_upload_screenshot").isEnabled && !host.view("et_user_info").isEnabled)
        backend.review("13800000001", "10021", false)
        host.top.recreate()
        host.settle()
        assertTrue(host.texts().toString(), "审核未通过" in host.texts())
        backend.review("13800000001", "10021", true)
        host.top.recreate()
        host.settle()
        assertTrue(host.texts().toString(), "审核通过" in host.texts())
        FastTaskDetailActivity.start(host.app, "1002", "com.tencent.mm")  // the reviewer's pass finishes the step
        host.settle()
        assertTrue(host.texts().toString(), "已完成" in host.texts())
    }
}
