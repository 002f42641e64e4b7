package com.drabevia.sdk.mduisdk;

// 签到页加载失败后点击重试
final class LoadViewListener implements com.drabevia.sdk.mduisdk.customview.LoadViewListener {
    private final DailySignActivity activity;

    LoadViewListener(DailySignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.loadView.startLoading();
        activity.loadAd();
    }
}
