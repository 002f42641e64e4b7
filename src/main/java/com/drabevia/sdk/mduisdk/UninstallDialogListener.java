package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.network.DeviceInfo;

// 卸载H5检测到的已装应用（包名由 WebViewClientImpl 记下）
final class UninstallDialogListener implements ConfirmDialog.Listener {
    private final WechatTaskWebViewActivity activity;

    UninstallDialogListener(WechatTaskWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        AppUtils.uninstall(activity, DeviceInfo.getParam(activity, "uninstall_package"));
    }

    @Override
    public void onCancel() {
    }
}
