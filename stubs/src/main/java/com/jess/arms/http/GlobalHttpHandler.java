/* Stand-in for MVPArms (not served): the app's hook that may rewrite each HTTP request before it is sent. */
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;

public interface GlobalHttpHandler {
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
