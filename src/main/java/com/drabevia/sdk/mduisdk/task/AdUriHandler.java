/*
 * Turns an ad link's query parameters into app records and H5 task parameters. handleAdUri reads
 * the ad fields into an AppData and records it in the AdManager maps keyed by ad id and package
 * name. It then opens MarketDetailActivity for type "2" or starts an AdDownloader for any other
 * type. buildJsParams fills a JsParams from stored settings and the link, parsing the taskGuide
 * parameter as JSON with S1 to S3 steps. The static getters turn a missing or empty parameter into
 * "", 0 or 0.0.
 */
package com.drabevia.sdk.mduisdk.task;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.drabevia.sdk.mduisdk.AdDownloader;
import com.drabevia.sdk.mduisdk.AdManager;
import com.drabevia.sdk.mduisdk.MarketDetailActivity;
import com.drabevia.sdk.mduisdk.PrefKeys;
import com.drabevia.sdk.mduisdk.SignHelper;
import com.drabevia.sdk.mduisdk.data.AppData;
import com.drabevia.sdk.mduisdk.network.DeviceInfo;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析广告链接并传递参数给H5页面
 *
 */
public final class AdUriHandler {
    /**
     * Bound to the Looper of the thread that constructs this object, which must have one; each
     * AdDownloader is given this handler.
     */
    private Handler handler = new Handler();
    /**
     * Holds only the most recent downloader, and isDownloadRunning reports on it alone.
     */
    private AdDownloader adDownloader;
    private Activity activity;
    
    public AdUriHandler(Activity activity) {
        this.activity = activity;
        new SignHelper(activity, null, null, null);
    }
    
    
    public final void handleAdUri(Uri uri) {
        AppData appData = new AppData();
        appData.setActivities(getDecodedParam(uri, "activities"));
        appData.setName(getDecodedParam(uri, "name"));
        appData.setIsUpdateInstalled(getIntParam(uri, "is_update_install"));
        appData.setDuration(getIntParam(uri, "duration"));
        appData.setMultipleSource(getIntParam(uri, "activity_duration"));
        appData.setSignDuration(getIntParam(uri, "sign_duration"));
        appData.setPrice(getDecodedParam(uri, "price"));
        getDoubleParam(uri, "uprice");
        appData.setSignProp(getDecodedParam(uri, "time"));
        appData.setActiveCount(getDecodedParam(uri, "exdw"));
        appData.setProfit(getDecodedParam(uri, "downloadType"));
        getDoubleParam(uri, "usign_price_total");
        appData.setSignInterval(getDecodedParam(uri, "sign_price_total_exdw"));
        appData.setBonus(getDoubleParam(uri, "uprice_all"));
        appData.setSignTimes(getIntParam(uri, "downloaded"));
        appData.setSignBonus(getDoubleParam(uri, "exchange"));
        appData.setDownloadProfitCount(getDecodedParam(uri, "price_all_exdw"));
        appData.setFrom(getDecodedParam(uri, "from"));
        String id = getDecodedParam(uri, "id");
        appData.setId(id);
        appData.setDescription(getDecodedParam(uri, "description"));
        appData.setLogo(getDecodedParam(uri, "logo"));
        appData.setDownloadLink(getDecodedParam(uri, "download_link"));
        appData.setSize(getDecodedParam(uri, "size"));
        String pkgName = getDecodedParam(uri, "package_name");
        appData.setPackageName(pkgName);
        appData.setType(getDecodedParam(uri, "type"));

        // 记录广告信息
        Map dataMap = AdManager.getInstance(activity).getDataMap();
        Map pkgMap = AdManager.getInstance(activity).getPkgMap();
        // A repeated id overwrites its dataMap entry, while pkgMap keeps the first id and from
        // seen for a package. A link without an id records nothing in either map.
        if (!TextUtils.isEmpty(id)) {
            dataMap.put(id, appData);
            if (!TextUtils.isEmpty(pkgName) && !pkgMap.containsKey(pkgName)) {
                Map map = new HashMap();
                map.put("id", id);
                map.put("from", appData.getFrom());
                pkgMap.put(pkgName, map);
            }
        }
        String data = "data:" + appData.toString();

        // Any type other than "2", including an empty one, takes the download branch.
        if ("2".equals(appData.getType())) {
            // 跳转市场详情页
            Intent intent = new Intent(activity, MarketDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", appData);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            // 是否为签到下载类型
            boolean isSignType = "1".equals(getDecodedParam(uri, "isSignType"));
            // 普通下载
            adDownloader = new AdDownloader(activity);
            adDownloader.setHandler(handler);
            adDownloader.startDownload(appData, isSignType);
        }
    }

    /**
     * Missing keys fall back to optInt's 0 and optString's empty string, so a partial step object
     * still yields a TaskGuide.
     */
    private static TaskGuide parseTaskGuide(JSONObject object) {
        if (object == null) return null; // a task with fewer steps
        TaskGuide taskGuide = new TaskGuide();
        taskGuide.setDuration(object.optInt("duration"));
        taskGuide.setGold(object.optInt("gold"));
        taskGuide.setId(object.optString("id"));
        taskGuide.setTaskId(object.optString("taskId"));
        taskGuide.setTaskGuide(object.optString("taskGuide"));
        return taskGuide;
    }

    public final JsParams buildJsParams(Uri uri) {
        JsParams jsParams = new JsParams();
        jsParams.setMediumId(AdManager.getInstance(activity).getValue(PrefKeys.CID));
        jsParams.setUserId(DeviceInfo.getDeviceId(activity));
        jsParams.setSource(getDecodedParam(uri, "source"));
        jsParams.setStep(getDecodedParam(uri, "step"));
        jsParams.setAdId(getDecodedParam(uri, "adId"));
        jsParams.setTaskId(getDecodedParam(uri, "taskId"));
        jsParams.setReportId(getDecodedParam(uri, "reportId"));
        jsParams.setPrice(getDecodedParam(uri, "price"));
        // A missing taskGuide parameter arrives as "", which the JSONObject constructor rejects.
        // The exception is caught and all three guides stay null, while the fields already set
        // above are kept.
        String taskGuide = getDecodedParam(uri, "taskGuide");
        try {
            JSONObject guides = new JSONObject(taskGuide);
            // A step absent from the JSON gives a null guide, so {"S1":{...}} sets only guideS1.
            jsParams.setGuideS1(parseTaskGuide(guides.optJSONObject("S1")));
            jsParams.setGuideS2(parseTaskGuide(guides.optJSONObject("S2")));
            jsParams.setGuideS3(parseTaskGuide(guides.optJSONObject("S3")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsParams;
    }

    /**
     * 下载是否正在进行
     */
    public final boolean isDownloadRunning() {
        // False until handleAdUri has taken the download branch at least once.
        if (null == adDownloader) {
            return false;
        } else {
            return adDownloader.isDownloading();
        }
    }

    /**
     * 获取URL中指定参数的值
     *
     * @param uri
     * @param key
     * @return 返回解码后的值
     */
    public static String getDecodedParam(Uri uri, String key) {
        String value = uri.getQueryParameter(key);
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // Decodes once more on top of getQueryParameter's own decoding, so "%2541" in the link
        // ends up as "A".
        return URLDecoder.decode(value);
    }

    /**
     * 获取URL中指定参数的值
     *
     * @param uri
     * @param key
     * @return 返回整数类型的值
     */
    public static int getIntParam(Uri uri, String key) {
        String value = uri.getQueryParameter(key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        // Integer.valueOf throws NumberFormatException for non-numeric text such as "1.5", and
        // nothing here catches it.
        return Integer.valueOf(value);
    }

    /**
     * 获取URL中指定参数的值
     *
     * @param uri
     * @param key
     * @return 返回浮点类型的值
     */
    private static double getDoubleParam(Uri uri, String key) {
        String value = uri.getQueryParameter(key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        // Double.valueOf likewise throws NumberFormatException for text it cannot parse.
        return Double.valueOf(value);
    }
}
