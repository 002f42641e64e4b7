package com.drabevia.sdk.mduisdk.task;

/**
 * 浏览任务计时的进度回调
 */
public interface JsListener {
    void onTick(int secondsLeft);

    void onFinish();
}
