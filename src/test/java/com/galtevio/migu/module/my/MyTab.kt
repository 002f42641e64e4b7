package com.galtevio.migu.module.my

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtevio.migu.AppTest
import com.galtevio.migu.Host
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.galtevio.migu.module.my.mvp.ui.fragment.MyFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The main screen's my tab (index 4), with the dialogs over it (update, guide popup) closed. */
fun Host.openMyTab(): Host {
    (settle().view("ll_tab") as ViewGroup).getChildAt(4).performClick()
    settle()
    ShadowDialog.getShownDialogs().forEach { it.dismiss() }
    return this
}

/** Logged in, the main screen's my tab. */
fun AppTest.myTab(): Host {
    login()
    host.start(Intent(host.app, MainActivity::class.java))
    return host.openMyTab()
}

/** The README start (consent given; a new phone registers itself with one key), then the my tab. */
fun AppTest.startApp(): Host {
    host.launch()
    host.settle(8).tap("tv_agree").settle(8)
    return host.openMyTab()
}

/** The screen the my tab's entry [id] opens. */
fun AppTest.fromMy(id: String): Activity = myTab().tap(id).top

fun Host.text(id: String) = (view(id) as TextView).text.toString()

val toast: String? get() = ShadowToast.getTextOfLatestToast()

/** The my tab's own view (the home tab has a balance and a sign-in button too). */
fun Host.my(): View = (top as MainActivity).supportFragmentManager.fragments.single { it is MyFragment }.view!!

fun View.find(id: String): View = findViewById(resources.getIdentifier(id, "id", context.packageName))

fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    this is TextView && text.isNotBlank() -> listOf(text.toString())
    else -> emptyList()
}
