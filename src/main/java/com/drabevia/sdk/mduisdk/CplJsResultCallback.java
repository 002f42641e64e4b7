package com.drabevia.sdk.mduisdk;

import android.webkit.ValueCallback;

import com.drabevia.sdk.mduisdk.network.TraceLog;

final class CplJsResultCallback implements ValueCallback<String> {
    CplJsResultCallback(CplWebViewActivity activity) {
    }

    @Override
    public void onReceiveValue(String value) {
        TraceLog.trace("tellWebRefresh:" + value);
    }
}
