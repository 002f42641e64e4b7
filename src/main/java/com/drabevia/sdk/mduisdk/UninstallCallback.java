package com.drabevia.sdk.mduisdk;

// 卸载已安装的旧版（包名由H5传入，存于 tag）
final class UninstallCallback implements ConfirmDialog.Listener {
    private final AppMarketWebFragment fragment;

    UninstallCallback(AppMarketWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        AppUtils.uninstall(fragment.context, fragment.tag);
    }

    @Override
    public void onCancel() {
    }
}
