/*
 * Extension helpers for TextView: textWatcher creates an ETextWatcher, lets the caller configure
 * it through the receiver lambda, and then registers it; the other helpers test the current text
 * or set a color from a resource id.
 */
package com.galtevio.migu.common

import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.widget.TextView

fun TextView.textWatcher(body: ETextWatcher.() -> Unit) {
    val watcher = ETextWatcher()
    watcher.body()
    addTextChangedListener(watcher)
}

fun TextView.isEmpty(): Boolean {
    return this.text.isEmpty()
}

fun TextView.isNotEmpty(): Boolean {
    return this.text.isNotEmpty()
}

fun TextView.isBlank(): Boolean {
    return this.text.isBlank()
}

fun TextView.isNotBlank(): Boolean {
    return this.text.isNotBlank()
}

fun TextView.setTextColorRes(@ColorRes id: Int) = setTextColor(ContextCompat.getColor(context, id))
