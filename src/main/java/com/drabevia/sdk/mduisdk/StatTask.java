package com.drabevia.sdk.mduisdk;

import android.content.Context;

import com.drabevia.sdk.mduisdk.network.DeviceInfo;
import com.drabevia.sdk.mduisdk.network.GetRequest;
import com.drabevia.sdk.mduisdk.network.Md5Util;

/**
 * 任务统计上报 GET api/ads/stat（type: 3 下载成功，4 签到，5 市场搜索，6 打开应用）
 */
final class StatTask implements Runnable {
    private final Context context;
    private final String adId;
    private final String type;
    private final String from;
    private final String packageName;

    StatTask(Context context, String adId, String type, String from) {
        this(context, adId, type, from, "");
    }

    StatTask(Context context, String adId, String type, String from, String packageName) {
        this.context = context.getApplicationContext();
        this.adId = adId;
        this.type = type;
        this.from = from;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        AdManager manager = AdManager.getInstance(context);
        String params = "cid=" + manager.getValue(AdKeys.CID) + "&cuid=" + manager.getValue(AdKeys.CUID)
                + "&deviceid=" + DeviceInfo.getDeviceId(context) + "&adid=" + adId + "&type=" + type
                + "&from=" + from + "&package=" + packageName + "&time=" + System.currentTimeMillis();
        String sign = Md5Util.md5(params + manager.getValue(AdKeys.APP_KEY));
        new GetRequest(AdKeys.url("api/ads/stat?" + params + "&sign=" + sign + "&sdkversion=" + AdManager.SDK_VERSION), null).run();
    }
}
