package com.galtevio.migu.module.home

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtevio.migu.Host
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/* Shared by the home module's job tests: list rows, texts, taps by label, toasts, started screens. */

fun Host.row(list: String, i: Int): View = (settle(1).view(list) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView

fun Host.text(id: String) = (view(id) as TextView).text.toString()

/** Taps the shown view labelled [label] (a dialog button, a tab). */
fun Host.press(label: String): Host = apply {
    var v = listOfNotNull(dialog?.window?.decorView, top.window.decorView).firstNotNullOf { find(it, label) }
    while (!v.isClickable && v.parent is View) v = v.parent as View
    v.performClick()
}.settle()

private fun find(v: View, label: String): View? = when {
    v is TextView && v.isShown && v.text.toString() == label -> v
    v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), label) }
    else -> null
}

fun toast(): String? = ShadowToast.getTextOfLatestToast()

/** The screen the app asked for last (not started). */
fun Host.next(): Intent = shadowOf(app).nextStartedActivity

/** The user's request from another device: the same server, the same login token. */
fun call(path: String, vararg p: Pair<String, String>) {
    val c = URL(System.getProperty("migu.server") + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("token", "tok-13800000001")
    c.outputStream.use { o -> o.write(p.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray()) }
    c.inputStream.use { it.readBytes() }
}
