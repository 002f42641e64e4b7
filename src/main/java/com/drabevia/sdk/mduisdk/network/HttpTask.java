package com.drabevia.sdk.mduisdk.network;

import android.os.Handler;
import android.os.Looper;

import com.drabevia.sdk.mduisdk.ResultListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 发送一次HTTP请求，结果在主线程回调给 ResultListener
 */
abstract class HttpTask implements Runnable {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final String body;
    private final ResultListener listener;

    HttpTask(String url, String body, ResultListener listener) {
        this.url = url;
        this.body = body;
        this.listener = listener;
    }

    @Override
    public void run() {
        post(0, null);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(body.getBytes("UTF-8"));
                } finally {
                    out.close();
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            if (in != null) {
                try {
                    byte[] bytes = new byte[4096];
                    int len;
                    while ((len = in.read(bytes)) != -1) {
                        buffer.write(bytes, 0, len);
                    }
                } finally {
                    in.close();
                }
            }
            String text = buffer.toString("UTF-8");
            post(code == 200 ? 1 : 2, code == 200 ? text : code + ":" + text);
        } catch (Exception e) {
            TraceLog.trace("request failed:" + url + " " + e);
            post(3, null);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private void post(final int what, final String text) {
        if (listener == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (what == 0) listener.onStart();
                else if (what == 1) listener.onSuccess(text);
                else if (what == 2) listener.onFailure(text);
                else listener.onError();
            }
        });
    }
}
