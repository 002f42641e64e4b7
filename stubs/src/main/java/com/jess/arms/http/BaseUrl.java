/* Stand-in for MVPArms (not served): gives the server's base URL when the first service is made. */
package com.jess.arms.http;

import okhttp3.HttpUrl;

public interface BaseUrl {
    HttpUrl url();
}
