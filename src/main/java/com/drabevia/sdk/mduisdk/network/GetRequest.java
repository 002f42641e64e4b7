package com.drabevia.sdk.mduisdk.network;

import com.drabevia.sdk.mduisdk.ResultListener;

public final class GetRequest extends HttpTask {
    public GetRequest(String url, ResultListener listener) {
        super(url, null, listener);
    }
}
