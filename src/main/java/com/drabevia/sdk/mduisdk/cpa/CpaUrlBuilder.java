/*
 * Builds the URL of the CPA web page for the current device and app user. Each call starts from
 * the base address, or from a non-empty cpah5_url preference if one is stored. It then signs a
 * query of cid, cuid, device id, OS version, model and current time with AesCrypto. Finally it
 * appends the sign, a stored token, cid, imei, cuid and AdManager.versionCode. buildCpaUrlAlt
 * follows the same steps.
 */
package com.drabevia.sdk.mduisdk.cpa;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.drabevia.sdk.mduisdk.AdKeys;
import com.drabevia.sdk.mduisdk.AdManager;
import com.drabevia.sdk.mduisdk.AppUtils;
import com.drabevia.sdk.mduisdk.network.AesCrypto;
import com.drabevia.sdk.mduisdk.network.DeviceInfo;

import java.net.URLEncoder;

public final class CpaUrlBuilder {
    /**
     * Both builders share this field and overwrite it with a non-empty cpah5_url preference; once
     * overwritten, it keeps that value for later calls in the process even if the preference is
     * later emptied.
     */
    private static String baseUrl = AdKeys.url("h5/cpa/#/aso");

	public static String buildCpaUrl(final Context context) {
		String cpaUrl = AppUtils.getString(
				context, AdKeys.PREFS_NAME, "cpah5_url", "");
		if (!TextUtils.isEmpty(cpaUrl)) {
			baseUrl = cpaUrl;
		}
		String cid = AdManager.getInstance(context).getValue(AdKeys.CID);
		String cid_content = AdManager.getInstance(context).getValue(AdKeys.CID);
		String cuid = AdManager.getInstance(context).getValue(AdKeys.CUID);
		// The cast means context must be an Activity, otherwise a ClassCastException is thrown
		// here.
		String deviceid = "&deviceid=" + DeviceInfo.getDeviceId((Activity) context);
		String osversion = "&osversion=" + Build.VERSION.RELEASE;
		// Spaces are stripped from the model, so "A B 1" is sent as "AB1".
		String phonemodel = "&phonemodel=" + Build.MODEL.replaceAll(" ", "");
		String timestamp = "&time=" + System.currentTimeMillis();
		String signContent = "cid=" + cid_content + "&cuid=" + cuid + deviceid + osversion + phonemodel + timestamp;
		String sign = URLEncoder.encode(AesCrypto.encrypt(signContent));
		String token = "&token=" + AppUtils.getString(context, 
                AdKeys.PREFS_NAME, "token", "");

		// Parameters are joined onto baseUrl with '&' and no '?' is added, so they follow whatever
		// baseUrl ends with.
		String url = baseUrl + "&sign=" + sign + token + "&cid=" + cid + "&imei=" + DeviceInfo.getDeviceId((Activity) context) +
        "&cuid=" + cuid + "&versionCode=" + AdManager.versionCode;

        String urlMessage = "url:" + url;
        return url;
	}

    public static String buildCpaUrlAlt(final Context context) {
        String cpaUrl = AppUtils.getString(
                context, AdKeys.PREFS_NAME, "cpah5_url", "");
        if (!TextUtils.isEmpty(cpaUrl)) {
            baseUrl = cpaUrl;
        }
        String cid = AdManager.getInstance(context).getValue(AdKeys.CID);
        String cuid = AdManager.getInstance(context).getValue(AdKeys.CUID);
        String clientKey = "&deviceid=" + DeviceInfo.getDeviceId((Activity) context);
        String osVersion = "&osversion=" + Build.VERSION.RELEASE;
        String phoneModel = "&phonemodel=" + Build.MODEL.replaceAll(" ", "");
        String timestamp = "&time=" + System.currentTimeMillis();
        String signContent = "cid=" + cid + "&cuid=" + cuid + clientKey + osVersion + phoneModel + timestamp;
        String sign = URLEncoder.encode(AesCrypto.encrypt(signContent));
        String token = "&token=" + AppUtils.getString(context,
                AdKeys.PREFS_NAME, "token", "");

        String url = baseUrl + "&sign=" + sign + token + "&cid=" + cid + "&imei=" + DeviceInfo.getDeviceId((Activity) context) +
                "&cuid=" + cuid + "&versionCode=" + AdManager.versionCode;

        String urlMessage = "url:" + url;
        return url;
    }
}
