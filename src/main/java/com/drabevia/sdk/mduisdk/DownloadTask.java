package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;

import java.util.HashMap;
import java.util.Map;

/**
 * 用系统 DownloadManager 下载到 Download/external_files，完成后由 CompleteReceiver 安装
 */
final class DownloadTask implements Runnable {
    private final Activity activity;
    private final String url;
    private final String fileName;
    private final DownloadManager downloadManager;
    private final int adId;
    private final String from;
    private final String packageName;

    DownloadTask(Activity activity, String url, String fileName, DownloadManager downloadManager, int adId, String from, String packageName) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.downloadManager = downloadManager;
        this.adId = adId;
        this.from = from;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(fileName);
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "external_files/" + fileName);
            long id = downloadManager.enqueue(request);
            AdManager manager = AdManager.getInstance(activity);
            manager.getFileNames().put(id, fileName);
            manager.getTaskIds().put(id, adId);
            Map<String, String> info = new HashMap<>();
            info.put("from", from);
            info.put("packageName", packageName);
            manager.getPackageInfos().put(id, info);
            manager.addTask(adId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
