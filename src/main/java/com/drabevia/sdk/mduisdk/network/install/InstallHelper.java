package com.drabevia.sdk.mduisdk.network.install;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * "安装未知应用"权限的检查与申请
 */
public final class InstallHelper {
    private static final InstallHelper instance = new InstallHelper();

    public static InstallHelper getInstance() {
        return instance;
    }

    public boolean isGranted(Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls();
    }

    public void requestGrant(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 0x32);
    }
}
