package com.drabevia.sdk.mduisdk;

import android.view.View;

// 在界面上显示游戏下载进度；下载中按钮为"暂停"，完成后为"安装"
final class DownloadProgressRunnable implements Runnable {
    private final CplWebViewActivity activity;
    private final String tag;
    private final int progress;

    DownloadProgressRunnable(CplWebViewActivity activity, String tag, int progress) {
        this.activity = activity;
        this.tag = tag;
        this.progress = progress;
    }

    @Override
    public void run() {
        activity.bottomBar.setVisibility(View.VISIBLE);
        activity.progressBar.setProgress(progress);
        if (progress >= 100) {
            activity.progressText.setText("安装");
        } else if (!"下载".equals(activity.progressText.getText().toString())) {
            activity.progressText.setText("暂停");
        }
    }
}
