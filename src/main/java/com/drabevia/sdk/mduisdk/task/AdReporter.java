/*
 * Builds signed requests for an ad service from values stored through AdManager (the CID, the CUID
 * and the secret key) plus device data from DeviceInfo. buildLaunchUrl makes the entry page
 * address, reportStatus posts a status report and reportAdEvent sends event statistics. The last
 * two hand AdHttpClient a callback that ignores the reply. openFileChooser is separate and asks
 * the host activity to let the user pick an image.
 */
package com.drabevia.sdk.mduisdk.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.drabevia.sdk.mduisdk.AdKeys;
import com.drabevia.sdk.mduisdk.AdManager;
import com.drabevia.sdk.mduisdk.PrefKeys;
import com.drabevia.sdk.mduisdk.network.AdHttpClient;
import com.drabevia.sdk.mduisdk.network.DeviceInfo;
import com.drabevia.sdk.mduisdk.network.Md5Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报tasks服务所需要的相关数据
 *
 */
public final class AdReporter {
    private Activity activity;

    public AdReporter(Activity activity) {
        this.activity = activity;
    }

    public final void openFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // The result comes back to the host activity's onActivityResult with request code 36865,
        // so that activity must check for this same code.
        activity.startActivityForResult(Intent.createChooser(i, "Choose"), 36865);
    }

    public final String buildLaunchUrl(Intent junction) {
        String url = "";
        // 加载默认网址
        if (null != junction) {
            Bundle bundle = junction.getExtras();
            if (null != bundle) {
                // getString may return null when the extra is absent; TextUtils.isEmpty below
                // treats null and empty alike.
                url = bundle.getString("url");
            }
        }
        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        String cid = AdManager.getInstance(activity).getValue(PrefKeys.CID);	
        String chromuid = AdManager.getInstance(activity).getValue(PrefKeys.CUID);
        String chromkey = AdManager.getInstance(activity).getValue(PrefKeys.SECRET_KEY);
        StringBuilder params = new StringBuilder();
        // The keycode covers only t, cid, cuid and unixt plus the secret key. For params
        // "t=2&cid=A&cuid=B&unixt=1000" and key K it is the MD5 of "t=2&cid=A&cuid=B&unixt=1000K".
        params.append("t=2&").append("cid=").append(cid).append("&cuid=")
                .append(chromuid).append("&unixt=")
                .append(System.currentTimeMillis());
        // keycode：参数串拼接密钥后取MD5
        String keycode = Md5Util.md5(params.toString() + chromkey);
        // Fields from here on are appended after signing, so the keycode does not cover them.
        // Spaces are stripped from the model name, so "A B 5" becomes "AB5".
        params.append("&keycode=").append(keycode).append("&versionCode=")
                .append(AdManager.versionCode).append("&deviceid=")
                .append(DeviceInfo.getDeviceId(activity)).append("&osversion=")
                .append(Build.VERSION.RELEASE).append("&phonemodel=")
                .append(Build.MODEL.replaceAll(" ", ""));

        String absUrl = AdKeys.url("h5/cpl/?") + params.toString();

        return absUrl;
    }

    /**
     * 卸载上报
     */
    public final void reportStatus(String cdid, int status) {
        String imei = DeviceInfo.getDeviceId(activity);
        String chromid = AdManager.getInstance(activity).getValue(
                PrefKeys.CID);
        String chromuid = AdManager.getInstance(activity).getValue(PrefKeys.CUID);
        StringBuilder params = new StringBuilder();
        params.append("imei=").append(imei).append("&cid=").append(chromid)
                .append("&adid=").append(cdid).append("&cuid=")
                .append(chromuid);
        // The sign is the MD5 of imei, cid, adid and cuid joined in this order and followed by the
        // secret key. sdkversion and status are appended afterwards and are not signed, and
        // changing the field order changes every signature.
        String key = (params.toString() + AdManager.getInstance(activity)
                .getValue(PrefKeys.SECRET_KEY));

        String sign = Md5Util.md5(key);
        params.append("&sdkversion=").append(AdManager.versionCode).append("&status=")
                .append(status);
        String text = (params.toString() + "&sign=" + sign);
        String urls = AdKeys.url("api/cpl/monitor");
        AdHttpClient.sendPost(urls, text,
                new UninstallReportCallback(this));
    }

    /**
     * 广告事件上报
     */
    public final void reportAdEvent(String type, String packageName,
            String adId, String urlActivity) {
        String imei = DeviceInfo.getDeviceId(activity);
        String chromid = AdManager.getInstance(activity).getValue(PrefKeys.CID);
        // These fields go out as a map through AdHttpClient.sendStats, with no signature.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("cid", chromid);
        map.put("imei", imei);
        map.put("package", packageName);
        map.put("adid", adId);
        map.put("url_activity", urlActivity);
        AdHttpClient.sendStats(map, new ReportCallback(this));
    }
}
