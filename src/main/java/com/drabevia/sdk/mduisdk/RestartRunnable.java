package com.drabevia.sdk.mduisdk;

import java.io.File;

// 点击"安装"：已下载完的安装包直接安装，否则回到可继续下载的状态
final class RestartRunnable implements Runnable {
    private final CplWebViewActivity activity;

    RestartRunnable(CplWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressBar.getProgress() >= 100 && new File(activity.downloadDir).exists()) {
            AppUtils.installApk(activity, activity.downloadDir);
        } else {
            activity.progressText.setText("下载");
        }
    }
}
