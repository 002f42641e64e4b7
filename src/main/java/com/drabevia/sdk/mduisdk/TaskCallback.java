package com.drabevia.sdk.mduisdk;

/**
 * 任务上报结果回调
 */
public interface TaskCallback {
    void onTaskResult(String reportId, int duration);
}
