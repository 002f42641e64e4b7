package com.drabevia.sdk.mduisdk;

/**
 * 网络请求结果回调（在主线程回调）
 */
public interface ResultListener {
    default void onStart() {
    }

    void onSuccess(String result);

    void onFailure(String error);

    default void onError() {
        onFailure("error");
    }
}
