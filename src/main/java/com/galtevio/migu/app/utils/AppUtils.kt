package com.galtevio.migu.app.utils

import android.content.Context
import android.content.pm.PackageManager

object AppUtils {
    /** Channel reported when the manifest names none. */
    private const val DEFAULT_CHANNEL = "official"

    /**
     * The distribution channel: the application's manifest meta-data "CHANNEL", or
     * [DEFAULT_CHANNEL] when it is missing or empty.
     */
    fun getChannel(context: Context): String {
        val channel = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                    .metaData?.get("CHANNEL")?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return if (channel.isNullOrEmpty()) DEFAULT_CHANNEL else channel
    }
}
