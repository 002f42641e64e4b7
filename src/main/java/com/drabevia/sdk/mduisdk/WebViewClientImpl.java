package com.drabevia.sdk.mduisdk;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drabevia.sdk.mduisdk.network.DeviceInfo;

/**
 * 微信任务H5的跳转协议 mdtecsdk://task?type=&lt;类型&gt;&amp;参数：
 * launchMiniProgram、share、jumpNewPage（pageUrl）、toast（content）、marketSearch、checkInstall；
 * 其余非http地址交给系统打开
 */
final class WebViewClientImpl extends WebViewClient {
    private final WechatTaskWebViewActivity activity;

    WebViewClientImpl(WechatTaskWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (!"mdtecsdk".equals(uri.getScheme())) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        String params = url.substring(url.indexOf('?') + 1);
        String type = uri.getQueryParameter("type");
        if ("launchMiniProgram".equals(type)) {
            WechatTaskWebViewActivity.launchMiniProgram(activity, params);
        } else if ("share".equals(type)) {
            WechatTaskWebViewActivity.showSharePopup(activity, params);
        } else if ("jumpNewPage".equals(type)) {
            WechatTaskWebViewActivity.openNewPage(activity, params);
        } else if ("toast".equals(type)) {
            WechatTaskWebViewActivity.showContentToast(activity, params);
        } else if ("marketSearch".equals(type)) {
            WechatTaskWebViewActivity.openMarketSearch(activity, params);
        } else if ("checkInstall".equals(type)) {
            DeviceInfo.saveParam(activity, "uninstall_package", uri.getQueryParameter("packageName"));
            WechatTaskWebViewActivity.checkInstallState(activity, params);
        }
        return true;
    }
}
