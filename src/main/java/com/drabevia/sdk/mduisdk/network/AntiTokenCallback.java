/*
 * Handles the server reply to the anti safe token request that AdHttpClient sends. It parses the
 * JSON and reads the data object only when code equals 1, and its error and failure callbacks do
 * nothing.
 */
package com.drabevia.sdk.mduisdk.network;

import com.drabevia.sdk.mduisdk.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

final class AntiTokenCallback implements ResultListener {
    AntiTokenCallback() {
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onSuccess(String result) {
        String msg= "posAntiSafeToken onSuccess:" + result;
        try {
            JSONObject data=new JSONObject(result);
            // optInt yields 0 when code is missing or not numeric, so such replies count as
            // unsuccessful.
            int code=data.optInt("code");
            if(code==1) {
                JSONObject resultData = data.optJSONObject("data");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String error) {
        String msg= "posAntiSafeToken onFailure:" + error;
    }
}
