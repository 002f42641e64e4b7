package com.drabevia.sdk.mduisdk;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drabevia.sdk.mduisdk.network.DeviceInfo;
import com.drabevia.sdk.mduisdk.task.AdUriHandler;

/**
 * 微信任务H5的跳转协议 mdtecsdk://task?type=&lt;类型&gt;&amp;参数：
 * launchMiniProgram、share、jumpNewPage（pageUrl）、toast（content）、marketSearch、checkInstall，
 * 以及进入其他任务：cpl（游戏任务页，可带 url）、jsTask（浏览任务：pageUrl、duration 与任务参数）、
 * sign（签到任务）；广告（下载/市场详情）为 mdtecsdk://ad?type=&lt;广告类型&gt;&amp;AdUriHandler 的参数；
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
        } else if ("cpl".equals(type)) {
            Intent intent = new Intent(activity, CplWebViewActivity.class);
            String cplUrl = uri.getQueryParameter("url");
            if (cplUrl != null) intent.putExtra("url", cplUrl);
            activity.startActivity(intent);
        } else if ("jsTask".equals(type)) {
            Intent intent = new Intent(activity, JsWebActivity.class);
            intent.putExtra("pageUrl", AdUriHandler.getDecodedParam(uri, "pageUrl"));
            int duration = AdUriHandler.getIntParam(uri, "duration");
            if (duration > 0) intent.putExtra("duration", duration);
            intent.putExtra("JS_PARAMS", new AdUriHandler(activity).buildJsParams(uri));
            activity.startActivity(intent);
        } else if ("ad".equals(uri.getHost())) {
            new AdUriHandler(activity).handleAdUri(uri);
        } else if ("sign".equals(type)) {
            activity.startActivity(new Intent(activity, DailySignActivity.class));
        }
        return true;
    }
}
