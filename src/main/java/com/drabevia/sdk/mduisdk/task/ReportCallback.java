/*
 * Receives the result of reportAdEvent's stats request. Every method ignores its input and the
 * reporter passed in, so replies have no effect.
 */
package com.drabevia.sdk.mduisdk.task;

import com.drabevia.sdk.mduisdk.ResultListener;

final class ReportCallback implements ResultListener {

	ReportCallback(AdReporter adReporter) {

	}

	@Override
	public final void onStart() {

	}

	@Override
	public final void onSuccess(String s) {
		String si = "onSuccess:" + s;
	}

	@Override
	public final void onFailure(String s) {
		String si = "onFailure:" + s;
	}
}
