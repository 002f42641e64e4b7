/*
 * Toast helpers that all end in ArmsUtils.makeText with the application context; the Fragment
 * version shows nothing when the fragment has no activity.
 */
package com.galtevio.migu.common

import android.content.Context
import android.support.v4.app.Fragment

import com.jess.arms.utils.ArmsUtils

fun Context.toast(message: String? = ""){
    ArmsUtils.makeText(this.applicationContext, message)
}

fun Fragment.toast(message: String? = "") = this.activity?.toast(message)

@JvmName("toastOn")
fun toast(context: Context, message: String?) = context.toast(message)
