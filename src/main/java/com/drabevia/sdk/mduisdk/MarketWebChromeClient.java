package com.drabevia.sdk.mduisdk;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class MarketWebChromeClient extends WebChromeClient {
    private final AppMarketWebFragment fragment;

    MarketWebChromeClient(AppMarketWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        fragment.title = title;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
        fragment.filePathCallback = filePathCallback;
        AppMarketWebFragment.openFileChooser(fragment);
        return true;
    }
}
