/*
 * Receives the reply to TaskReporter.finishTaskStep. Each method ignores its argument and the
 * reporter passed in, so the reply changes nothing.
 */
package com.drabevia.sdk.mduisdk.task;

import com.drabevia.sdk.mduisdk.ResultListener;

final class TaskStepFinishCallback implements ResultListener {

    TaskStepFinishCallback(TaskReporter taskReporter) {
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onSuccess(String response) {
        String si = "posTaskStepFinish onSuccess:" + response;
    }

    @Override
    public final void onFailure(String response) {
        String si = "posTaskStepFinish onFailure:" + response;
    }
}
