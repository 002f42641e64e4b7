/*
 * Handles the reply to TaskReporter.monitorTask. On success it stores the server's report id in
 * the shared JsWebActivity.jsParams and passes the id and duration to the caller's TaskCallback.
 */
package com.drabevia.sdk.mduisdk.task;

import com.drabevia.sdk.mduisdk.JsWebActivity;
import com.drabevia.sdk.mduisdk.ResultListener;
import com.drabevia.sdk.mduisdk.TaskCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class TaskMonitorCallback implements ResultListener {
    private TaskCallback callback;

    TaskMonitorCallback(TaskReporter taskReporter, TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onSuccess(String response) {
        String si = "posTakMonitor onSuccess:" + response;
        JSONObject object;
        try {
            object = new JSONObject(response);
            int code = object.optInt("code");
            // Needs code 1 and a data object, otherwise nothing changes. JsWebActivity.jsParams
            // must be set by then, since only JSONException is caught here.
            if (code == 1) {
                JSONObject data = object.optJSONObject("data");
                if (null != data) {
                    JsWebActivity.jsParams.setReportId(data.optString("reportId"));
                    if (null != callback) {
                        // A missing duration reads as 0 and a missing reportId as an empty string.
                        callback.onTaskResult(data.optString("reportId"), data.optInt("duration"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onFailure(String response) {
        String si = "posTakMonitor onFailure:" + response;
    }
}
