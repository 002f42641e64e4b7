package com.galtevio.migu.common

import android.content.Context
import android.content.Intent
import com.galtevio.migu.module.user.mvp.ui.activity.LoginActivity
import com.jess.arms.utils.DataHelper

/**
 * Forgets the login (token and stored user info) and opens the login screen as the only
 * screen left.
 */
fun logout(context: Context) {
    // DataHelper keeps both in its SharedPreferences as strings; a null value removes the key.
    DataHelper.setStringSF(context, "public_token", null)
    DataHelper.setStringSF(context, "LOGIN_INFO", null)
    context.startActivity(Intent(context, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
}

@JvmName("logoutFrom")
fun Context.logout() = logout(this)
