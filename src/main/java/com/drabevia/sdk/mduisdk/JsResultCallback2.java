package com.drabevia.sdk.mduisdk;

import android.webkit.ValueCallback;

import com.drabevia.sdk.mduisdk.network.TraceLog;

final class JsResultCallback2 implements ValueCallback<String> {
    JsResultCallback2(CplWebViewActivity activity) {
    }

    @Override
    public void onReceiveValue(String value) {
        TraceLog.trace("tellWebRefresh:" + value);
    }
}
