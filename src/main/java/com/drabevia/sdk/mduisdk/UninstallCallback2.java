package com.drabevia.sdk.mduisdk;

final class UninstallCallback2 implements ConfirmDialog.Listener {
    private final CplWebViewActivity activity;

    UninstallCallback2(CplWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.reporter.reportAdEvent("removeConfirm", activity.packageName, activity.adId, activity.extra);
        AppUtils2.uninstall(activity, activity.packageName);
    }

    @Override
    public void onCancel() {
    }
}
