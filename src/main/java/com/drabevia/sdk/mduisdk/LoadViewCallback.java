package com.drabevia.sdk.mduisdk;

final class LoadViewCallback implements com.drabevia.sdk.mduisdk.customview.LoadViewListener {
    private final AppMarketFragment fragment;

    LoadViewCallback(AppMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.loadView.startLoading();
        fragment.loadAd();
    }
}
