package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.data.AppData;

import java.util.List;

/**
 * 广告/任务列表加载回调
 */
public interface AdListener {
    void onLoaded(List<AppData> list);

    void onFailed(String msg);
}
