package com.galtevio.migu.common

import android.content.Context
import android.net.Uri
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galtevio.migu.app.imgaEngine.config.CommonImageConfigImpl
import com.google.gson.Gson
import okhttp3.MultipartBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One click handler for several views; it receives the view that was tapped.
 */
fun click(vararg views: View, block: (View) -> Unit) {
    views.forEach { view -> view.setOnClickListener { block(it) } }
}

@JvmName("clickAll")
fun Array<out View>.click(block: (View) -> Unit) = click(*this, block = block)

/**
 * true shows the view, false hides it as GONE, so it takes no space.
 */
fun View.isVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("isVisibleOf")
fun isVisible(view: View, visible: Boolean) = view.isVisible(visible)

fun isNull(any: Any?): Boolean = any == null

/** True when both addresses share scheme, host and port: the web screens' JS bridge serves only the origin it opened. */
fun isSameOrigin(url: String?, other: String?): Boolean = url != null && other != null &&
        Uri.parse(url).run { "$scheme://$authority" } == Uri.parse(other).run { "$scheme://$authority" }

@JvmName("isNullExt")
fun Any?.isNull(): Boolean = this == null

/**
 * True for null and for an empty text, collection, map or array; any other value counts as
 * filled.
 */
fun isNullOrEmpty(value: Any?): Boolean = when (value) {
    null -> true
    is CharSequence -> value.isEmpty()
    is Collection<*> -> value.isEmpty()
    is Map<*, *> -> value.isEmpty()
    is Array<*> -> value.isEmpty()
    else -> false
}

/** The same check as [isNullOrEmpty], under the name the search screen calls. */
fun isNullorEmpty(value: Any?): Boolean = isNullOrEmpty(value)

fun ImageView.loadImage(url: String?) = loadImage(url, 0, 0)

/**
 * Loads url through Glide; a 0 placeholder or error resource means none.
 */
fun ImageView.loadImage(url: String?, placeholder: Int, error: Int) {
    val options = RequestOptions()
    if (placeholder != 0) options.placeholder(placeholder)
    if (error != 0) options.error(error)
    Glide.with(this).load(url).apply(options).into(this)
}

fun ImageView.loadImage(config: CommonImageConfigImpl) {
    val options = RequestOptions.diskCacheStrategyOf(config.cacheStrategy)
    Glide.with(this).load(config.url).apply(options).into(config.imageView ?: this)
}

@JvmName("loadImageInto")
fun loadImage(imageView: ImageView, url: String?) = imageView.loadImage(url)

fun Context.getColorRes(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

@JvmName("getColorResOf")
fun getColorRes(context: Context, @ColorRes id: Int): Int = context.getColorRes(id)

fun Context.dp2px(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

fun View.dp2px(dp: Int): Int = context.dp2px(dp)

@JvmName("dp2pxOf")
fun dp2px(context: Context, dp: Int): Int = context.dp2px(dp)

fun Any.toJson(): String = Gson().toJson(this)

fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

/**
 * Calls block with the new page position each time a page is selected.
 */
fun ViewPager.onPageSelectedListener(block: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = block(position)
    })
}

/**
 * Adds a plain text form field; a null value is sent as an empty string.
 */
fun MultipartBody.Builder.addFormDataStringPart(name: String, value: String?): MultipartBody.Builder =
        addFormDataPart(name, value ?: "")
