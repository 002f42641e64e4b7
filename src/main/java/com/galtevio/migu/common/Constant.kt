package com.galtevio.migu.common

import android.os.Environment

object Constant {
    /**
     * Directory the task and recommend screens download APKs into; ends with a separator, so a
     * file name can be appended directly.
     */
    @JvmField
    val APK_SAVE_PATH: String = Environment.getExternalStorageDirectory().absolutePath + "/migu/apk/"
}
