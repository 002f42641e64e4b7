package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.drabevia.sdk.mduisdk.data.AppData;
import com.drabevia.sdk.mduisdk.network.AdHttpClient;
import com.drabevia.sdk.mduisdk.network.DeviceInfo;
import com.drabevia.sdk.mduisdk.network.Md5Util;
import com.drabevia.sdk.mduisdk.network.config.ConfigLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SDK入口：初始化参数、加载广告与任务、记录下载中的任务
 */
public final class AdManager {
    public static final String SDK_VERSION = "1.0.0";
    public static final int versionCode = 1;
    public static final String DEFAULT_FROM = "sdk";
    public static final String DEFAULT_PACKAGE = "";

    private static AdManager instance;
    private final Context context;
    private final SharedPreferences prefs;
    // 下载ID -> 文件名 / 广告ID / {from, packageName}
    private final Map<Long, String> fileNames = Collections.synchronizedMap(new HashMap<Long, String>());
    private final Map<Long, Integer> taskIds = Collections.synchronizedMap(new HashMap<Long, Integer>());
    private final Map<Long, Map<String, String>> packageInfos = Collections.synchronizedMap(new HashMap<Long, Map<String, String>>());
    // 广告ID -> AppData，包名 -> {id, from}
    private final Map<String, AppData> dataMap = new HashMap<>();
    private final Map<String, Map<String, String>> pkgMap = new HashMap<>();
    private final Set<Integer> runningTasks = Collections.synchronizedSet(new HashSet<Integer>());
    private final List<AppData> ads = new ArrayList<>();

    private AdManager(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(AdKeys.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    public void init(Activity activity, String appId, String userId, String appKey) {
        prefs.edit().putString(AdKeys.CID, appId).putString(AdKeys.CUID, userId).putString(AdKeys.APP_KEY, appKey).apply();
        new ConfigLoader(activity).update();
    }

    public String getValue(String key) {
        return prefs.getString(key, "");
    }

    public void setBackGroundColor(String color) {
        prefs.edit().putString(CipherConfig.THEME_COLOR, color).apply();
    }

    public void setWeChatTaskTitle(String title) {
        prefs.edit().putString("metec_wechat_title", title).apply();
    }

    public void openWeChatTaskSetList(Activity activity) {
        activity.startActivity(new Intent(activity, WechatTaskWebViewActivity.class));
    }

    public void onAppExit() {
        dataMap.clear();
        pkgMap.clear();
        ads.clear();
    }

    // 应用市场列表
    public void loadAds(Activity activity, AdListener listener) {
        loadTasks(activity, listener, 1, 1, 30);
    }

    /**
     * 加载任务列表 GET api/ads/list
     *
     * @param type 1 下载任务，2 签到任务
     */
    public void loadTasks(Activity activity, final AdListener listener, final int type, int page, int pageSize) {
        String params = "cid=" + getValue(AdKeys.CID) + "&cuid=" + getValue(AdKeys.CUID)
                + "&deviceid=" + DeviceInfo.getDeviceId(activity) + "&type=" + type
                + "&page=" + page + "&pagesize=" + pageSize + "&time=" + System.currentTimeMillis();
        String sign = Md5Util.md5(params + getValue(AdKeys.APP_KEY));
        AdHttpClient.sendGet(AdKeys.url("api/ads/list?" + params + "&sign=" + sign), new ResultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("code") != 1) {
                        listener.onFailed(object.optString("msg"));
                        return;
                    }
                    JSONObject data = object.optJSONObject("data");
                    JSONArray items = data == null ? null : data.optJSONArray("items");
                    List<AppData> list = new ArrayList<>();
                    for (int i = 0; items != null && i < items.length(); i++) {
                        list.add(parse(items.getJSONObject(i)));
                    }
                    if (type == 1) {
                        ads.clear();
                        ads.addAll(list);
                    }
                    listener.onLoaded(list);
                } catch (Exception e) {
                    listener.onFailed(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(String error) {
                listener.onFailed(error);
            }
        });
    }

    private AppData parse(JSONObject item) {
        AppData data = new AppData();
        data.setId(item.optString("id"));
        data.setType(item.optString("type"));
        data.setName(item.optString("name"));
        data.setDescription(item.optString("description"));
        data.setLogo(item.optString("logo"));
        data.setDownloadLink(item.optString("download_link"));
        data.setPrice(item.optString("price"));
        data.setSize(item.optString("size"));
        data.setDuration(item.optInt("duration"));
        data.setPackageName(item.optString("package_name"));
        data.setFrom(item.optString("from", DEFAULT_FROM));
        data.setSignPrice(item.optString("sign_price"));
        data.setSignDuration(item.optInt("sign_duration"));
        data.setSignTimes(item.optInt("sign_times"));
        data.setDate(item.optString("date"));
        data.setTaskStatus(item.optString("task_status"));
        dataMap.put(data.getId(), data);
        return data;
    }

    /**
     * 非WiFi下先展示一条推荐应用：点"下载"开始下载并回调 onSuccess(广告ID)，关闭回调 onFailure
     */
    public void showAd(Activity activity, final ResultListener listener, String userId) {
        if (ads.isEmpty()) {
            listener.onFailure("no ad");
            return;
        }
        final AppData ad = ads.get(0);
        final Activity host = activity;
        ConfirmDialog dialog = new ConfirmDialog(activity, ad.getName(), ad.getDescription(), new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                new AdDownloader(host).startDownload(ad, false);
                listener.onSuccess(ad.getId());
            }

            @Override
            public void onCancel() {
                listener.onFailure("closed");
            }
        });
        dialog.setConfirmText("下载");
        dialog.setCancelText("关闭");
        dialog.showDialog();
    }

    public Map<Long, String> getFileNames() {
        return fileNames;
    }

    public Map<Long, Integer> getTaskIds() {
        return taskIds;
    }

    public Map<Long, Map<String, String>> getPackageInfos() {
        return packageInfos;
    }

    public Map getDataMap() {
        return dataMap;
    }

    public Map getPkgMap() {
        return pkgMap;
    }

    void addTask(int adId) {
        runningTasks.add(adId);
    }

    boolean isTaskRunning(int adId) {
        return runningTasks.contains(adId);
    }

    public void removeTask(int adId) {
        runningTasks.remove(adId);
    }
}
