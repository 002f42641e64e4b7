package com.drabevia.sdk.mduisdk;

import android.view.View;

import com.drabevia.sdk.mduisdk.bean.ShareInfo;

final class WechatShareListener implements View.OnClickListener {
    private final WechatTaskWebViewActivity activity;
    private final ShareInfo shareInfo;
    private final View shareLayout;

    WechatShareListener(WechatTaskWebViewActivity activity, ShareInfo shareInfo, View shareLayout) {
        this.activity = activity;
        this.shareInfo = shareInfo;
        this.shareLayout = shareLayout;
    }

    @Override
    public void onClick(View v) {
        WechatShare.share(activity, shareInfo, shareLayout, false);
        activity.sharePopup.dismiss();
    }
}
