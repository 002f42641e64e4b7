package com.drabevia.sdk.mduisdk;

import android.view.View;

final class CancelShareListener implements View.OnClickListener {
    private final WechatTaskWebViewActivity activity;

    CancelShareListener(WechatTaskWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sharePopup.dismiss();
    }
}
