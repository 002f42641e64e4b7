package com.drabevia.sdk.mduisdk;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
    private final AppMarketFragment fragment;

    RefreshCallback(AppMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadAd();
    }
}
