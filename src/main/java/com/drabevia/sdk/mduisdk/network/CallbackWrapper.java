/*
 * Turns a raw JSON reply into an outcome for another listener. A code of 1 becomes onSuccess with
 * the text "1", any other code becomes onFailure with the reply's msg, and bad JSON or a transport
 * failure becomes onError. Each forward is skipped when the wrapped listener is null.
 */
package com.drabevia.sdk.mduisdk.network;

import com.drabevia.sdk.mduisdk.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

final class CallbackWrapper implements ResultListener{
    private ResultListener callback;

    CallbackWrapper(ResultListener callback) {
        this.callback = callback;
    }

    @Override
	public void onError() {
        if (this.callback != null) {
            this.callback.onError();
        }
	}

	@Override
	public void onSuccess(String result) {
		// A null result notifies nothing at all.
		if(result!=null)
		try {
			JSONObject data=new JSONObject(result);
			// A missing code defaults to -1 and goes to onFailure; for example,
			// {"code":0,"msg":"bad"} gives onFailure("bad").
			int code=data.optInt("code",-1);

			String msg=data.optString("msg");

			if (code == 1) {
				if (this.callback != null) {
                    this.callback.onSuccess(""+code);
				}
			}else if (this.callback != null) {
                this.callback.onFailure(""+msg);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			if (this.callback != null) {
				this.callback.onError();
			}
		} 
	}

	@Override
	public void onFailure(String error) {
        // The error text is dropped, so the wrapped listener only sees onError.
        if (this.callback != null) {
            this.callback.onError();
        }
	}
}
