package com.drabevia.sdk.mduisdk;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 浏览任务页面：首次加载完成后开始任务；搜索引擎结果页跳出记为跳转；出错时提示
 */
final class JsWebClient extends WebViewClient {
    private final JsWebActivity activity;

    JsWebClient(JsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith("http")) {
            return true;
        }
        if (JsWebActivity.isSearchEngineHost(view.getUrl()) && !JsWebActivity.isSearchEngineHost(url)) {
            JsWebActivity.markRedirect(activity, true);
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (activity.hasError || activity.hasLoaded) return;
        JsWebActivity.markLoaded(activity, true);
        ((JsWebHandler) activity.handler).startTask();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        JsWebActivity.markError(activity, true);
        activity.promptText.setText("页面加载失败，请返回重试");
    }
}
