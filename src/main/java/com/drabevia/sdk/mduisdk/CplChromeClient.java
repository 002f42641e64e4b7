package com.drabevia.sdk.mduisdk;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class CplChromeClient extends WebChromeClient {
    private final CplWebViewActivity activity;

    CplChromeClient(CplWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
        activity.filePathCallback = filePathCallback;
        activity.reporter.openFileChooser();
        return true;
    }
}
