package com.drabevia.sdk.mduisdk;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.drabevia.sdk.mduisdk.network.DeviceInfo;
import com.drabevia.sdk.mduisdk.network.ToastUtil;

// 把搜索关键词复制到剪贴板，方便在应用市场里粘贴
final class PostRunnable implements Runnable {
    private final AppMarketWebFragment fragment;

    PostRunnable(AppMarketWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String keyword = DeviceInfo.getParam(fragment.context, "keyword");
        ClipboardManager clipboard = (ClipboardManager) fragment.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("keyword", keyword));
        ToastUtil.showToast(fragment.context, "已复制关键词“" + keyword + "”，请在应用市场搜索下载");
    }
}
