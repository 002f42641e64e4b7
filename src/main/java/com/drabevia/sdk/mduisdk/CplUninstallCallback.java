package com.drabevia.sdk.mduisdk;

final class CplUninstallCallback implements ConfirmDialog.Listener {
    private final CplWebViewActivity activity;

    CplUninstallCallback(CplWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.reporter.reportAdEvent("removeConfirm", activity.packageName, activity.adId, activity.extra);
        AppUtils.uninstall(activity, activity.packageName);
    }

    @Override
    public void onCancel() {
    }
}
