/* Stand-in for MVPArms (not served): the settings an app's ConfigModule hands the framework: the server's base
   URL (read when the first service is made), the hook that sees every HTTP request, and the listener for errors. */
package com.jess.arms.di.module;

import com.jess.arms.http.BaseUrl;
import com.jess.arms.http.GlobalHttpHandler;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class GlobalConfigModule {
    public final BaseUrl baseUrl;
    public final GlobalHttpHandler handler;
    public final ResponseErrorListener errorListener;

    private GlobalConfigModule(Builder b) {
        baseUrl = b.baseUrl;
        handler = b.handler;
        errorListener = b.errorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private BaseUrl baseUrl;
        private GlobalHttpHandler handler;
        private ResponseErrorListener errorListener;

        public Builder baseurl(BaseUrl baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public GlobalConfigModule build() {
            if (baseUrl == null) throw new IllegalStateException("baseurl is required");
            return new GlobalConfigModule(this);
        }
    }
}
