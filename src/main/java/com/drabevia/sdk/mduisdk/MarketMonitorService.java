package com.drabevia.sdk.mduisdk;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.drabevia.sdk.mduisdk.network.DeviceInfo;

/**
 * 应用市场搜索后监测新装的应用，装好后通知页面（START_ACTIVITY）去打开它
 */
public class MarketMonitorService extends Service {
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getData() == null) return;
            String pkg = intent.getData().getSchemeSpecificPart();
            DeviceInfo.saveParam(context, "installed_package", pkg);
            Intent start = new Intent("START_ACTIVITY");
            start.setPackage(getPackageName());
            start.putExtra("packageName", pkg);
            sendBroadcast(start);
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
