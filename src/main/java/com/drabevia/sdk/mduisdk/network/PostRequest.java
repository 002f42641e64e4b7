package com.drabevia.sdk.mduisdk.network;

import com.drabevia.sdk.mduisdk.ResultListener;

public final class PostRequest extends HttpTask {
    public PostRequest(String url, String data, ResultListener listener) {
        super(url, data == null ? "" : data, listener);
    }
}
