/*
 * Handles download-finished broadcasts for downloads tracked by AdManager. It reads the download's
 * final status from DownloadManager, then reports success through a StatTask with the source and
 * package stored for that download, removes the task and starts installing the saved APK. A failed
 * download only removes its task. Broadcasts for ids AdManager does not know are ignored.
 */
package com.drabevia.sdk.mduisdk;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.widget.Toast;

import com.drabevia.sdk.mduisdk.network.TraceLog;

import java.io.File;
import java.util.Map;

public class CompleteReceiver extends BroadcastReceiver {
    private DownloadManager downloadManager;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // -1 is the fallback when the broadcast carries no download id; no tracked download uses
        // it, so such a broadcast returns below.
        long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        String info = "completeDownloadId:" + completeDownloadId;
        final Map<Long, String> apkNamesMap = AdManager.getInstance(context).getFileNames();
        Object obj = apkNamesMap.get(completeDownloadId);
        // Only downloads registered in AdManager's file-name map are handled.
        if (null == obj) {
            return;
        }
        // The DownloadManager is fetched lazily and kept for later broadcasts handled by this
        // receiver instance.
        if (null == downloadManager) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }

        int adId = AdManager.getInstance(context).getTaskIds().get(completeDownloadId);
        // Any status other than STATUS_SUCCESSFUL, including -1 when the row is gone, goes to the
        // failure branch.
        int status = queryStatus(completeDownloadId);
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            Map<Long, Map<String, String>> packageInfos = AdManager.getInstance(context).getPackageInfos();
            final Object obj2 = packageInfos.get(completeDownloadId);
            String finalSource = "";
            String packageName = "";
            if (obj2 != null) {
                Map<String, String> params = packageInfos.get(completeDownloadId);
                finalSource = params.get("from");
                packageName = params.get("packageName");
            }
            // Missing entries, or a download with no stored parameters, fall back to AdManager's
            // default source and package.
            finalSource = (finalSource == null ? AdManager.DEFAULT_FROM : finalSource);
            packageName = (packageName == null ? AdManager.DEFAULT_PACKAGE : packageName);

            StatTask statTask = new StatTask(context, adId + "", AdKeys.STAT_TYPE, finalSource, packageName);
            TaskExecutor.execute(statTask);
            info = "submit code 下载成功" + AdKeys.STAT_TYPE;
            TraceLog.trace(info);
            // Only positive ids are removed, in both branches.
            if (adId > 0) {
                AdManager.getInstance(context).removeTask(adId);
            }

            String name = apkNamesMap.get(completeDownloadId);
            if (name != null) {
                // The APK path is rebuilt as the public Downloads directory plus "external_files"
                // and the stored file name.
                String apkPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .getAbsolutePath() + File.separator + "external_files" + File.separator + name;
                Toast.makeText(context, "下载成功，开始安装", Toast.LENGTH_SHORT).show();
                AppUtils.installApk(context, apkPath);
            }
        } else {
            if (adId > 0) {
                AdManager.getInstance(context).removeTask(adId);
            }
        }
    }

    /**
     * Reads COLUMN_STATUS for one download id and closes the cursor in every case; returns -1 when
     * no row matches.
     */
    private int queryStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        Cursor c = null;
        try {
            query.setFilterById(downloadId);
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                return c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return -1;
    }
}
