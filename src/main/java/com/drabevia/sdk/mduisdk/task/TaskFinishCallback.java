/*
 * Handles the reply to TaskReporter.submitTaskReport and tells the caller's TaskCallback when the
 * server accepts the report.
 */
package com.drabevia.sdk.mduisdk.task;

import com.drabevia.sdk.mduisdk.ResultListener;
import com.drabevia.sdk.mduisdk.TaskCallback;

import org.json.JSONObject;

final class TaskFinishCallback implements ResultListener {
    private TaskCallback callback;

    TaskFinishCallback(TaskReporter taskReporter, TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onSuccess(String response) {
        String si = "posTaskFinish onSuccess:" + response;
        JSONObject object;
        try {
            object = new JSONObject(response);
            int code = object.optInt("code");
            // Only code 1 reaches the callback, with an empty id and a duration of 0. A missing
            // code reads as 0, and a body that is not JSON only prints a stack trace.
            if (code == 1 && null != callback) {
                callback.onTaskResult("", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String response) {
        String si = "posTaskFinish onFailure:" + response;
    }
}
