package com.galtevio.migu

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.support.v4.content.FileProvider
import android.widget.TextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Scheduler
import io.reactivex.plugins.RxJavaPlugins
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Drives the app in Robolectric as Android would: starts the activities the app starts, runs the main looper
 * while the background threads talk to the backend stand-in, and reads the screen (the top activity and the
 * dialog over it) as the user sees it.
 */
class Host {
    val app: Application = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val shown get() = controllers.map { it.get() }

    init {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions)
        // The device: a phone with an IMEI; the app's timers run on the main looper's clock.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setDeviceId("860000000000001")
        RxJavaPlugins.setComputationSchedulerHandler { LooperClock }
        // as on a device, the public Download folder lies in the external storage (FileProvider's external-path),
        // and FileProvider forgets the folders of the test before
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** The manifest's MAIN/LAUNCHER activity, as the launcher starts it. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()
    }

    /** The intents the app gave Android for other apps (the installer, a market, a game), in order. */
    val others = mutableListOf<Intent>()

    /** Runs the looper for [seconds] of the app's time, starting each activity the app asks for. */
    fun settle(seconds: Int = 3): Host {
        repeat(seconds * 10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            generateSequence { shadowOf(app).nextStartedActivity }.toList().forEach { next ->
                if (next.component?.packageName == app.packageName) start(next) else others += next
            }
        }
        return this
    }

    val top: Activity get() = shown.last { !it.isFinishing && !it.isDestroyed }

    /** Ends every activity still alive, so none stays registered on the event bus for the next test. */
    fun close() = controllers.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

    val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The window the user acts on: the dialog when one shows, else the top activity. */
    private val window: View get() = dialog?.window?.decorView ?: top.window.decorView

    fun view(name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        return window.findViewById<View>(id) ?: top.window.decorView.findViewById(id)
            ?: throw AssertionError("no view $name on ${top.javaClass.simpleName}: ${texts()}")
    }

    fun tap(name: String): Host = apply { view(name).performClick() }.settle()

    fun type(name: String, text: String): Host = apply { (view(name) as TextView).text = text }

    /** The visible texts of the top activity and the dialog over it. */
    fun texts(): List<String> = listOfNotNull(top.window.decorView, dialog?.window?.decorView)
        .flatMap { visibleTexts(it) }

    private fun visibleTexts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { visibleTexts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }

    fun png(file: File) {
        val root = top.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog?.window?.decorView?.let { d ->
            canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f)
            d.draw(canvas)
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** RxJava's timers on the main looper, on its clock (repeating ones reckon their next tick by this clock too). */
private object LooperClock : Scheduler() {
    override fun now(unit: TimeUnit) = unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)

    override fun createWorker(): Worker = object : Worker() {
        private val worker = AndroidSchedulers.mainThread().createWorker()
        override fun schedule(run: Runnable, delay: Long, unit: TimeUnit) = worker.schedule(run, delay, unit)
        override fun now(unit: TimeUnit) = LooperClock.now(unit)
        override fun dispose() = worker.dispose()
        override fun isDisposed() = worker.isDisposed
    }
}
