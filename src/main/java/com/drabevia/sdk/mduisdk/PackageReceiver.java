package com.drabevia.sdk.mduisdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

// 游戏安装后隐藏下载条并上报；卸载旧版后记下包名并上报卸载
final class PackageReceiver extends BroadcastReceiver {
    private final CplWebViewActivity activity;

    PackageReceiver(CplWebViewActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() == null) return;
        String pkg = intent.getData().getSchemeSpecificPart();
        if (pkg == null || !pkg.equals(activity.packageName)) return;
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            activity.bottomBar.setVisibility(View.GONE);
            activity.reporter.reportAdEvent("cplinstall", pkg, activity.adId, activity.extra);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            activity.lastPackage = pkg;
            activity.reporter.reportStatus(activity.adId, 1);
        }
    }
}
