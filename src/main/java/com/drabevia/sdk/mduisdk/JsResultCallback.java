package com.drabevia.sdk.mduisdk;

import android.webkit.ValueCallback;

import com.drabevia.sdk.mduisdk.network.TraceLog;

final class JsResultCallback implements ValueCallback<String> {
    JsResultCallback(AppMarketWebFragment fragment) {
    }

    @Override
    public void onReceiveValue(String value) {
        TraceLog.trace("js result:" + value);
    }
}
