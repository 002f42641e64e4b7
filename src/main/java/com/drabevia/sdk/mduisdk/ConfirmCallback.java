package com.drabevia.sdk.mduisdk;

// 同意后下载应用市场
final class ConfirmCallback implements ConfirmDialog.Listener {
    private final AppMarketWebFragment fragment;

    ConfirmCallback(AppMarketWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        AppMarketWebFragment.startDownload(fragment);
    }

    @Override
    public void onCancel() {
    }
}
