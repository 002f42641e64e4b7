package com.galtevio.migu.module.task

import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtevio.migu.AppTest
import com.galtevio.migu.R
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.galtevio.migu.module.task.mvp.ui.fragment.TaskFragment

/** MainActivity as the logged-in user sees it, then its task tab (index 3) tapped. */
internal fun AppTest.taskTab(): TaskFragment {
    login()
    val main = host.start(Intent(host.app, MainActivity::class.java)) as MainActivity
    host.settle()
    main.mainTab(3)
    host.settle()
    return (main.findViewById<ViewPager>(R.id.viewPager).adapter as android.support.v4.app.FragmentPagerAdapter).getItem(3) as TaskFragment
}

/** Taps tab [i] of MainActivity's own bottom row (the task page has a row of the same id). */
internal fun MainActivity.mainTab(i: Int) {
    val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
    (root.getChildAt(root.childCount - 1) as ViewGroup).getChildAt(i).performClick()
}

/** The task page's child page [i], after tapping its tab. */
internal fun AppTest.taskPage(i: Int): Fragment {
    val task = taskTab()
    task.view!!.findViewById<ViewGroup>(R.id.ll_tab).getChildAt(i).performClick()
    host.settle()
    return (task.view!!.findViewById<ViewPager>(R.id.viewPager).adapter as android.support.v4.app.FragmentPagerAdapter).getItem(i)
}

internal fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    this is TextView && text.isNotBlank() -> listOf(text.toString())
    else -> emptyList()
}

internal fun Fragment.texts() = view!!.texts()

internal fun Fragment.row(i: Int): View = view!!.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(i)

/** Runs the looper like Host.settle but starts nothing: returns the intents the app sent meanwhile (other apps too). */
internal fun com.galtevio.migu.Host.idle(seconds: Int): List<Intent> = (1..seconds * 10).flatMap {
    Thread.sleep(20)
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    generateSequence { org.robolectric.Shadows.shadowOf(app).nextStartedActivity }.toList()
}

internal fun toast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()

/** Puts another app on the phone, with a launcher activity. */
internal fun com.galtevio.migu.Host.install(pkg: String) {
    val pm = org.robolectric.Shadows.shadowOf(app.packageManager)
    val main = android.content.ComponentName(pkg, "$pkg.Main")
    pm.installPackage(android.content.pm.PackageInfo().apply { packageName = pkg; applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = pkg } })
    pm.addActivityIfNotPresent(main)
    pm.addIntentFilterForActivity(main, android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}

/**
 * Downloads as in a new app process. okdownload's singleton (dispatcher, breakpoint store, app context) and the
 * app's GlobalTaskManager listeners are static across tests: dropped. Android creates the manifest's providers as
 * the process starts, Robolectric only when first asked: okdownload's is asked. Constant.APK_SAVE_PATH and
 * FileProvider's roots are static too, while Robolectric gives each test its own external storage: the storage is
 * put back where Constant first saw it, with free space (okdownload pre-allocates a file of known length), the roots dropped.
 */
internal fun com.galtevio.migu.Host.startOkDownload() {
    com.liulishuo.okdownload.OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    com.galtevio.migu.app.download.GlobalTaskManager::class.java.getDeclaredField("mManager").apply { isAccessible = true }
        .set(com.galtevio.migu.app.download.GlobalTaskManager.getInstance(), com.liulishuo.okdownload.UnifiedListenerManager())
    app.contentResolver.acquireContentProviderClient("${app.packageName}.com.liulishuo.okdownload")
    val storage = java.io.File(com.galtevio.migu.common.Constant.APK_SAVE_PATH).parentFile!!.parentFile!!.apply { mkdirs() }
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
    org.robolectric.shadows.ShadowStatFs.registerStats(storage, 100_000, 100_000, 100_000) // free space, as on a device
    (android.support.v4.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

internal fun View.withText(t: String): View? = when {
    this is TextView && text.toString() == t -> this
    this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(t) }.firstOrNull()
    else -> null
}

/** The high-bonus game task 2001 opened by its route, claimed through its warning dialog. */
internal fun AppTest.claimHighTask() {
    login()
    host.startOkDownload()
    com.galtevio.migu.common.Router.go(host.app, "jingle://task/highTaskDetail?taskNo=2001")
    host.settle().tap("rtv_start_task")
    host.dialog!!.window!!.decorView.withText("我知道了")!!.performClick()
}
