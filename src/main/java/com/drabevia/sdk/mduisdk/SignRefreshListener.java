package com.drabevia.sdk.mduisdk;

import android.support.v4.widget.SwipeRefreshLayout;

final class SignRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final DailySignFragment fragment;

    SignRefreshListener(DailySignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadAd();
    }
}
