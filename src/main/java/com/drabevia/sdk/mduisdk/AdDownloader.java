package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.drabevia.sdk.mduisdk.data.AppData;
import com.drabevia.sdk.mduisdk.network.ToastUtil;

/**
 * 下载广告应用：已安装则打开，否则交给 DownloadTask
 */
public final class AdDownloader {
    private final Activity activity;
    private Handler handler;
    private int adId;

    public AdDownloader(Activity activity) {
        this.activity = activity;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void startDownload(final AppData data, boolean isSignType) {
        String pkg = data.getPackageName();
        if (AppUtils.isInstalled(activity, pkg)) {
            AppUtils.launchApp(activity, pkg);
            return;
        }
        adId = parseId(data.getId());
        if (AdManager.getInstance(activity).isTaskRunning(adId)) {
            ToastUtil.showToast(activity, "正在下载中，请稍候");
            return;
        }
        if (TextUtils.isEmpty(data.getDownloadLink())) {
            ToastUtil.showToast(activity, "下载地址无效");
            return;
        }
        String from = isSignType ? "sign" : (TextUtils.isEmpty(data.getFrom()) ? AdManager.DEFAULT_FROM : data.getFrom());
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        AdManager.getInstance(activity).addTask(adId);
        TaskExecutor.execute(new DownloadTask(activity, data.getDownloadLink(), (TextUtils.isEmpty(pkg) ? data.getId() : pkg) + ".apk",
                dm, adId, from, pkg));
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(activity, "开始下载 " + data.getName());
            }
        };
        if (handler != null) handler.post(toast); else toast.run();
    }

    public boolean isDownloading() {
        return adId > 0 && AdManager.getInstance(activity).isTaskRunning(adId);
    }

    static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (Exception e) {
            return 0;
        }
    }
}
