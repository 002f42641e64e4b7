package com.drabevia.sdk.mduisdk;

import java.util.Map;

// 每800ms刷新一次当前应用的下载进度，直到下载完成
final class ProgressRunnable implements Runnable {
    private final AppMarketWebFragment fragment;

    ProgressRunnable(AppMarketWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.webView == null) return; // 页面已销毁
        long downloadId = 0L;
        Map<Long, Map<String, String>> infos = AdManager.getInstance(fragment.context).getPackageInfos();
        synchronized (infos) {
            for (Map.Entry<Long, Map<String, String>> entry : infos.entrySet()) {
                String pkg = entry.getValue().get("packageName");
                if (pkg != null && pkg.equals(fragment.packageName) && entry.getKey() > downloadId) {
                    downloadId = entry.getKey();
                }
            }
        }
        AppMarketWebFragment.queryDownloadProgress(fragment, downloadId);
        if (fragment.progressBar.getVisibility() == android.view.View.VISIBLE) {
            fragment.handler.postDelayed(this, 800L);
        }
    }
}
