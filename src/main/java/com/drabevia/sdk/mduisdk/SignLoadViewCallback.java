package com.drabevia.sdk.mduisdk;

final class SignLoadViewCallback implements com.drabevia.sdk.mduisdk.customview.LoadViewListener {
    private final DailySignFragment fragment;

    SignLoadViewCallback(DailySignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.loadView.startLoading();
        fragment.loadAd();
    }
}
