package com.drabevia.sdk.mduisdk;

import android.widget.PopupWindow;

// 分享框关闭后恢复背景亮度
final class ShareDismissListener implements PopupWindow.OnDismissListener {
    private final WechatTaskWebViewActivity activity;

    ShareDismissListener(WechatTaskWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.windowParams.alpha = 1.0F;
        activity.window.setAttributes(activity.windowParams);
    }
}
