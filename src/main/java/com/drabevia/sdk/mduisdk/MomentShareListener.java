package com.drabevia.sdk.mduisdk;

import android.view.View;

import com.drabevia.sdk.mduisdk.bean.ShareInfo;

final class MomentShareListener implements View.OnClickListener {
    private final WechatTaskWebViewActivity activity;
    private final View shareLayout;
    private final ShareInfo shareInfo;

    MomentShareListener(WechatTaskWebViewActivity activity, View shareLayout, ShareInfo shareInfo) {
        this.activity = activity;
        this.shareLayout = shareLayout;
        this.shareInfo = shareInfo;
    }

    @Override
    public void onClick(View v) {
        WechatShare.share(activity, shareInfo, shareLayout, true);
        activity.sharePopup.dismiss();
    }
}
