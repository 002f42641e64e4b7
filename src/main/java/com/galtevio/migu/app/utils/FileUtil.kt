package com.galtevio.migu.app.utils

import android.content.Context
import java.io.File

object FileUtil {
    fun isExist(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    /**
     * True when the package manager can read the file as an APK, so a broken or partial
     * download is not offered for install.
     */
    fun isApkFile(context: Context?, path: String?): Boolean {
        if (context == null || !isExist(path)) return false
        return context.packageManager.getPackageArchiveInfo(path!!, 0) != null
    }

    /**
     * Deletes everything inside dir, and dir itself when deleteSelf is true; a missing dir is
     * left alone.
     */
    fun clean(dir: File?, deleteSelf: Boolean) {
        if (dir == null || !dir.exists()) return
        dir.listFiles()?.forEach { it.deleteRecursively() }
        if (deleteSelf) dir.delete()
    }

    /** Bytes under file: its length, or the sum over a directory's tree. */
    fun size(file: File?): Long = file?.walkBottomUp()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
}
