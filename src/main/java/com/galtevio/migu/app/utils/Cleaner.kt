package com.galtevio.migu.app.utils

import android.content.Context
import com.galtevio.migu.common.Constant
import java.io.File
import java.util.Locale

object Cleaner {
    /**
     * Size of the internal and external caches plus the downloaded APKs, e.g. "0B", "12.5KB",
     * "3.2MB".
     */
    fun getTotalCacheAndApkPacketSize(context: Context): String {
        val bytes = FileUtil.size(context.cacheDir) + FileUtil.size(context.externalCacheDir) +
                FileUtil.size(File(Constant.APK_SAVE_PATH))
        return formatSize(bytes)
    }

    /** Empties the internal and external cache directories (the directories stay). */
    fun cleanAllCache(context: Context) {
        FileUtil.clean(context.cacheDir, false)
        FileUtil.clean(context.externalCacheDir, false)
    }

    private fun formatSize(bytes: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB")
        var size = bytes.toDouble()
        var unit = 0
        while (size >= 1024 && unit < units.lastIndex) {
            size /= 1024
            unit++
        }
        return if (unit == 0) "${bytes}B" else String.format(Locale.US, "%.1f%s", size, units[unit])
    }
}
