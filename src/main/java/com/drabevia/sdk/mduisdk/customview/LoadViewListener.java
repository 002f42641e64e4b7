package com.drabevia.sdk.mduisdk.customview;

/**
 * 加载失败后点击重试
 */
public interface LoadViewListener {
    void onReload();
}
