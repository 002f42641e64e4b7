/*
 * Turns message codes from the download threads into listener calls on this handler's looper. 257
 * means success with filePath and 258 means error; any other code is a progress percent passed
 * with tag, including the 100 sent after completion.
 */
package com.drabevia.sdk.mduisdk.download;

import android.os.Handler;
import android.os.Message;

final class DownloadHandler extends Handler {
	private FileDownloader downloader;

	DownloadHandler(FileDownloader downloader) {
		this.downloader = downloader;
	}

	@Override
	public void handleMessage(Message msg) {
		if(downloader.listener==null) return;
		if(msg.what == 257) {
			downloader.listener.onSuccess(downloader.filePath);
		}else if(msg.what == 258) {
			downloader.listener.onError();
		}else {
			downloader.listener.onProgress(msg.what, downloader.tag);
		}
	}
}
