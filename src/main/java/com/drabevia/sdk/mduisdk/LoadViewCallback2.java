package com.drabevia.sdk.mduisdk;

final class LoadViewCallback2 implements com.drabevia.sdk.mduisdk.customview.LoadViewListener {
    private final DailySignFragment fragment;

    LoadViewCallback2(DailySignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.loadView.startLoading();
        fragment.loadAd();
    }
}
