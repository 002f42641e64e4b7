/*
 * Receives the reply to AdReporter.reportStatus. Its methods ignore the response and the reporter,
 * so success and failure are handled alike.
 */
package com.drabevia.sdk.mduisdk.task;

import com.drabevia.sdk.mduisdk.ResultListener;

final class UninstallReportCallback implements ResultListener {

	UninstallReportCallback(AdReporter adReporter) {
	}

	@Override
	public final void onStart() {

	}

	@Override
	public final void onSuccess(String response) {
		String si = "posUninstallpackage onSuccess:" + response;
	}

	@Override
	public final void onFailure(String response) {
		String si = "posUninstallpackage onFailure:" + response;
	}
}
