package com.drabevia.sdk.mduisdk;

import android.content.Context;

public final class CommonUtil {
    // 当前分享任务ID（H5传入）
    public static String wechatShareId = "";
    // 分享所用的微信AppId（服务器下发）
    public static String shareAppId = "";
    // 是否显示分享到朋友圈
    public static int momentShareEnabled = 0;

    public static int getResId(String type, String name) {
        return ResourceHelper.getResourceId(type, name);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return AppUtils.isInstalled(context, packageName);
    }
}
