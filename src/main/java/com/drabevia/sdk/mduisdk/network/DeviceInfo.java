package com.drabevia.sdk.mduisdk.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.drabevia.sdk.mduisdk.AdKeys;
import com.drabevia.sdk.mduisdk.AdManager;

import java.util.UUID;

/**
 * 设备标识与SDK本地参数
 */
public final class DeviceInfo {

    // 设备号：ANDROID_ID，取不到时生成一次并保存
    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(AdKeys.PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString("deviceid", "");
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            prefs.edit().putString("deviceid", id).apply();
        }
        return id;
    }

    public static String getImei(Context context) {
        return getDeviceId(context);
    }

    public static String getUserId(Context context) {
        return AdManager.getInstance(context).getValue(AdKeys.CUID);
    }

    public static void saveParam(Context context, String key, String value) {
        context.getSharedPreferences(AdKeys.PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getParam(Context context, String key) {
        return context.getSharedPreferences(AdKeys.PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
