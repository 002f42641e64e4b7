package com.drabevia.sdk.mduisdk;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 游戏任务H5的跳转协议 mdtecsdk://&lt;action&gt;?参数：
 * download（appUrl, packageName, adid, isuninstall, uninstallMsg, downloadtype）、browser（url）、
 * packagename（packagename）；其余非http地址交给系统打开
 */
final class CplWebClient extends WebViewClient {
    private final CplWebViewActivity activity;

    CplWebClient(CplWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (!"mdtecsdk".equals(uri.getScheme())) {
            CplWebViewActivity.openInBrowser(activity, url);
        } else if ("download".equals(uri.getHost())) {
            CplWebViewActivity.requestDownload(activity, uri);
        } else if ("browser".equals(uri.getHost())) {
            CplWebViewActivity.openInBrowser(activity, Uri.decode(uri.getQueryParameter("url")));
        } else if ("packagename".equals(uri.getHost())) {
            CplWebViewActivity.readPackageName(activity, url);
        }
        return true;
    }
}
