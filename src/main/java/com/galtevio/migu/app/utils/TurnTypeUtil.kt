package com.galtevio.migu.app.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat
import android.telephony.TelephonyManager

object TurnTypeUtil {
    /**
     * The SIM's own phone number without a leading +86, or "" when the phone-state permission is
     * missing or the SIM does not report one.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getPhone(context: Context): String {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) return ""
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val number = try {
            manager?.line1Number
        } catch (e: SecurityException) {
            null
        } ?: return ""
        return number.removePrefix("+86")
    }
}
