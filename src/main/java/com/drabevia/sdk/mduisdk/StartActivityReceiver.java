package com.drabevia.sdk.mduisdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class StartActivityReceiver extends BroadcastReceiver {
    private final AppMarketWebFragment fragment;

    StartActivityReceiver(AppMarketWebFragment fragment, byte unused) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppMarketWebFragment.startActivityTask(fragment);
    }
}
