package com.drabevia.sdk.mduisdk;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drabevia.sdk.mduisdk.network.DeviceInfo;
import com.drabevia.sdk.mduisdk.task.AdUriHandler;

/**
 * 应用市场H5的跳转协议 mdtecsdk://&lt;action&gt;?参数：
 * search（keyword, marketPackage, marketUrl, taskId, from, channelId, appId）、download（apkUrl, packageName）、
 * uninstall（packageName）、tip（msg）、open（packageName）；其余非http地址交给系统打开
 */
final class MarketWebViewClient extends WebViewClient {
    private final AppMarketWebFragment fragment;

    MarketWebViewClient(AppMarketWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http")) {
            fragment.pageUrl = url;
            return false;
        }
        Uri uri = Uri.parse(url);
        if (!"mdtecsdk".equals(uri.getScheme())) {
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        String action = uri.getHost();
        if ("search".equals(action)) {
            fragment.taskId = AdUriHandler.getDecodedParam(uri, "taskId");
            fragment.from = AdUriHandler.getDecodedParam(uri, "from");
            fragment.channelId = AdUriHandler.getDecodedParam(uri, "channelId");
            fragment.appId = AdUriHandler.getDecodedParam(uri, "appId");
            fragment.packageName = AdUriHandler.getDecodedParam(uri, "marketPackage");
            fragment.apkUrl = AdUriHandler.getDecodedParam(uri, "marketUrl");
            fragment.search(AdUriHandler.getDecodedParam(uri, "keyword"), fragment.packageName);
        } else if ("download".equals(action)) {
            fragment.apkUrl = AdUriHandler.getDecodedParam(uri, "apkUrl");
            fragment.packageName = AdUriHandler.getDecodedParam(uri, "packageName");
            AppMarketWebFragment.startDownload(fragment);
        } else if ("uninstall".equals(action)) {
            fragment.tag = AdUriHandler.getDecodedParam(uri, "packageName");
            fragment.uninstallDialog.show();
        } else if ("tip".equals(action)) {
            fragment.popupHelper.show(AdUriHandler.getDecodedParam(uri, "msg"));
        } else if ("open".equals(action)) {
            DeviceInfo.saveParam(fragment.context, "installed_package", AdUriHandler.getDecodedParam(uri, "packageName"));
            AppMarketWebFragment.startActivityTask(fragment);
        }
        return true;
    }
}
