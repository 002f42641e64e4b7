package com.galtevio.migu.module.my.mvp.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.NumberPicker
import com.galtevio.migu.AppTest
import com.galtevio.migu.module.my.fromMy
import com.galtevio.migu.module.my.toast
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The profile — nickname, sex, birthday, occupation saved and shown again; a new avatar; the QR code. */
class PersonalDataActivityTest : AppTest() {
    @Test fun editTheProfile() {
        val screen = fromMy("tv_personal_data")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("米粒", "男", "1995-05-01", "教师")))
        host.type("et_nickname", " ").tap("rtv_submit")
        assertEquals("请输入昵称！", toast)
        host.type("et_nickname", "新米粒").tap("hi_sex")
        shadowOf(host.dialog as AlertDialog).clickOnItem(0)
        host.tap("hi_birthday")
        val wheels = host.view("timepicker") as ViewGroup
        listOf(2000, 2, 29).forEachIndexed { i, v -> (wheels.getChildAt(i) as NumberPicker).value = v }
        host.tap("btnSubmit").tap("hi_profession")
        shadowOf(host.dialog as AlertDialog).clickOnItem(2)

        host.tap("ll_avatar").tap("tv_photo")                       // the gallery, then the crop
        val pick = shadowOf(screen).nextStartedActivityForResult.intent
        val photo = File(host.app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(screen).nextStartedActivityForResult.intent
        photo.copyTo(File(crop.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!), true)
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null)
        host.settle().tap("rtv_submit")
        assertEquals("修改成功！", toast)
        val user = backend.user("13800000001")
        assertTrue(user.toString(), user.get("head_img").asString.startsWith("@/upload/"))

        assertTrue(host.texts().contains("新米粒"))                  // the my tab reloaded
        host.tap("tv_personal_data")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("新米粒", "女", "2000-02-29", "上班族")))
        host.tap("hi_qr_code")
        assertTrue(host.texts().contains("邀请ID：M10001"))
    }
}
