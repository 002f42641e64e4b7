package com.drabevia.sdk.mduisdk.network;

import android.content.Context;

import com.drabevia.sdk.mduisdk.AdKeys;
import com.drabevia.sdk.mduisdk.AdManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件上报（应用市场搜索等）
 */
public final class Reporter {
    private Context context;

    public Reporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public void report(String eventId) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "event");
        map.put("event", eventId);
        map.put("cid", AdManager.getInstance(context).getValue(AdKeys.CID));
        map.put("imei", DeviceInfo.getDeviceId(context));
        AdHttpClient.sendStats(map, null);
    }
}
