package com.drabevia.sdk.mduisdk.network.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabevia.sdk.mduisdk.AdKeys;
import com.drabevia.sdk.mduisdk.AdManager;
import com.drabevia.sdk.mduisdk.ResultListener;
import com.drabevia.sdk.mduisdk.network.AdHttpClient;
import com.drabevia.sdk.mduisdk.network.DeviceInfo;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.Iterator;

/**
 * 拉取SDK配置（H5地址、token等）保存到本地，记录应用市场搜索
 */
public final class ConfigLoader {
    private Context context;

    public ConfigLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void update() {
        String url = AdKeys.url("api/ads/config?cid=" + AdManager.getInstance(context).getValue(AdKeys.CID)
                + "&cuid=" + AdManager.getInstance(context).getValue(AdKeys.CUID)
                + "&deviceid=" + DeviceInfo.getDeviceId(context));
        AdHttpClient.sendGet(url, new ResultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject data = object.optJSONObject("data");
                    if (object.optInt("code") != 1 || data == null) return;
                    SharedPreferences.Editor editor = context.getSharedPreferences(AdKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
                    for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        editor.putString(key, data.optString(key));
                    }
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    public void recordSearch(String keyword, String channelId, String appId) {
        String data = "cid=" + AdManager.getInstance(context).getValue(AdKeys.CID)
                + "&cuid=" + AdManager.getInstance(context).getValue(AdKeys.CUID)
                + "&deviceid=" + DeviceInfo.getDeviceId(context)
                + "&keyword=" + URLEncoder.encode(keyword == null ? "" : keyword)
                + "&channel_id=" + (channelId == null ? "" : channelId)
                + "&appid=" + (appId == null ? "" : appId);
        AdHttpClient.sendPost(AdKeys.url("api/ads/search"), data, null);
    }
}
