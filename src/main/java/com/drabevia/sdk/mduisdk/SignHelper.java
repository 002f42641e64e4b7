package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.os.Handler;

import com.drabevia.sdk.mduisdk.data.AppData;
import com.drabevia.sdk.mduisdk.network.ToastUtil;

/**
 * 签到试玩：开始试玩，回到页面后按试玩时长上报签到
 */
public final class SignHelper {
    private final Activity activity;
    private AppData data;
    private Handler handler;
    private ResultListener listener;

    public SignHelper(Activity activity, AppData data, Handler handler, ResultListener listener) {
        this.activity = activity;
        this.data = data;
        this.handler = handler;
        this.listener = listener;
    }

    // 打开已安装的应用开始签到试玩，未安装则先下载
    final void startSign(AppData data) {
        if (AppUtils.isInstalled(activity, data.getPackageName())) {
            AppUtils state = new AppUtils();
            state.start(data, Math.max(data.getSignDuration(), data.getDuration()));
            ForegroundState.set(state);
            AppUtils.launchApp(activity, data.getPackageName());
            ToastUtil.showToast(activity, "试玩" + Math.max(data.getSignDuration(), data.getDuration()) + "秒后返回即可完成签到");
        } else {
            AdDownloader downloader = new AdDownloader(activity);
            downloader.setHandler(handler);
            downloader.startDownload(data, true);
        }
    }

    final void handleResult(AppData result) {
        if (result == null) {
            ToastUtil.showToast(activity, "试玩时间不足，签到未完成");
            if (listener != null) listener.onFailure("too short");
            return;
        }
        TaskExecutor.execute(new StatTask(activity, result.getId(), "4", "sign", result.getPackageName()));
        ToastUtil.showToast(activity, "签到成功");
        if (listener != null) listener.onSuccess(result.getId());
    }
}
