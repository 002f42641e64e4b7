package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.data.AppData;

import java.util.List;

final class FragmentAdCallback implements AdListener {
    private final DailySignFragment fragment;

    FragmentAdCallback(DailySignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<AppData> list) {
        DailySignFragment.clearLoading(fragment, false);
        fragment.refreshLayout.setRefreshing(false);
        fragment.signAdapter.setData(list);
        if (list.isEmpty()) {
            fragment.loadView.showEmpty();
        } else {
            fragment.loadView.hideLoading();
        }
    }

    @Override
    public void onFailed(String msg) {
        DailySignFragment.clearLoading(fragment, false);
        fragment.refreshLayout.setRefreshing(false);
        if (fragment.signAdapter.getItemCount() == 0) {
            fragment.loadView.showException();
        }
    }
}
