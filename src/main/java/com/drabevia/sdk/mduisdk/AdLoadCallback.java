package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.data.AppData;

import java.util.List;

final class AdLoadCallback implements AdListener {
    private final AppMarketFragment fragment;

    AdLoadCallback(AppMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<AppData> list) {
        fragment.loading = false;
        fragment.refreshLayout.setRefreshing(false);
        fragment.adapter.setData(list);
        if (list.isEmpty()) {
            fragment.loadView.showEmpty();
        } else {
            fragment.loadView.hideLoading();
        }
    }

    @Override
    public void onFailed(String msg) {
        fragment.loading = false;
        fragment.refreshLayout.setRefreshing(false);
        if (fragment.adapter.getItemCount() == 0) {
            fragment.loadView.showException();
        }
    }
}
