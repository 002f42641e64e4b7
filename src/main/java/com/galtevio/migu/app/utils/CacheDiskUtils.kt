package com.galtevio.migu.app.utils

import java.io.File
import java.security.MessageDigest

/**
 * A string cache kept as files in one directory, a file per key (named from the key's MD5), so
 * entries survive restarts and go when that directory is cleared.
 */
class CacheDiskUtils private constructor(private val dir: File) {

    fun getString(key: String): String? {
        val file = fileOf(key)
        return if (file.isFile) file.readText() else null
    }

    fun put(key: String, value: String) {
        dir.mkdirs()
        fileOf(key).writeText(value)
    }

    fun remove(key: String): Boolean = fileOf(key).delete()

    private fun fileOf(key: String): File {
        val md5 = MessageDigest.getInstance("MD5").digest(key.toByteArray())
        return File(dir, "cdu_" + md5.joinToString("") { "%02x".format(it) })
    }

    companion object {
        private val sInstances = HashMap<String, CacheDiskUtils>()

        @JvmStatic
        @Synchronized
        fun getInstance(cacheDir: File): CacheDiskUtils =
                sInstances.getOrPut(cacheDir.absolutePath) { CacheDiskUtils(cacheDir) }
    }
}
