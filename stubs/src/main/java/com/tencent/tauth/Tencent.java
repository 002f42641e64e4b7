/* Stand-in for the QQ open SDK's Tencent (com.tencent.tauth, not served), plain: it keeps the session the app sets;
 * with no QQ service, login and shares start nothing and answer onError, as the SDK does when it cannot reach QQ. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    /** Constants.ERROR_UNKNOWN of the SDK. */
    private static final int ERROR_UNKNOWN = -6;
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setAccessToken(String accessToken, String expiresInSeconds) {
        token.setAccessToken(accessToken, expiresInSeconds);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        return unavailable("login", listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        unavailable("shareToQQ", listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        unavailable("shareToQzone", listener);
    }

    /** No QQ screen was ever started, so no result belongs to this SDK. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private int unavailable(String call, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_UNKNOWN, "QQ unavailable", call + ": no QQ service in this build"));
        }
        return ERROR_UNKNOWN;
    }
}
