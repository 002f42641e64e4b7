package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.data.AppData;

import java.util.List;

final class SignAdCallback implements AdListener {
    private final DailySignActivity activity;

    SignAdCallback(DailySignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<AppData> list) {
        activity.signAdapter.setData(list);
        if (list.isEmpty()) {
            activity.loadView.showEmpty();
        } else {
            activity.loadView.hideLoading();
        }
    }

    @Override
    public void onFailed(String msg) {
        activity.loadView.showException();
    }
}
