/*
 * Callbacks for one download: percent progress with its tag, the finished file path, or a failure.
 */
package com.drabevia.sdk.mduisdk.download;

public interface DownloadListener {
	void onProgress(int completed, String tag);

	void onSuccess(String path);
	
	void onError();
}
