package com.drabevia.sdk.mduisdk;

import android.app.Activity;

import com.drabevia.sdk.mduisdk.network.DeviceInfo;

/**
 * 打开搜索后新装的应用（MarketMonitorService 记下的包名）
 */
final class ActivityTask {
    void run(Activity activity, ResultListener callback) {
        String pkg = DeviceInfo.getParam(activity, "installed_package");
        if (AppUtils.launchApp(activity, pkg)) {
            callback.onSuccess(pkg);
        } else {
            callback.onFailure(pkg);
        }
    }
}
