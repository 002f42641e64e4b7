/*
 * Public entry point for resumable single-file downloads. resume() starts a DownloadConnector when
 * no thread exists or unpauses a running one; pause() parks the thread at its next chunk, and
 * stopDownload() ends it. Its package-private fields are the state that the connector, thread and
 * handler share, and the bytes done are saved in the download_file preferences under the URL.
 */
package com.drabevia.sdk.mduisdk.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FileDownloader {
	static final String DOWNLOAD_FREE = "1";
	static final String DOWNLOAD_NOPAUSE = "2";
	static final String DOWNLOAD_PAUSE = "3";

	String url;
	String filePath;
 	volatile int downloadedLength;
 	/**
 	 * Shared by every instance: a URL is added when its thread starts and removed on completion or
 	 * failure.
 	 */
 	public static List downloadedUrls = Collections.synchronizedList(new ArrayList());
	volatile int activeThreads;//本次线程数
	String state = DOWNLOAD_FREE;
	SharedPreferences prefs;
	int totalLength;
	Thread[] threads;
	DownloadListener listener;
	String tag;
	/**
	 * Handler() binds to the looper of the thread that constructs this object, so construction
	 * needs a thread with a Looper, and callbacks run on that thread.
	 */
	Handler handler = new DownloadHandler(this);

	private FileDownloader(
			final Context context,
            final String url, final String folder, final DownloadListener listener, final String tag) {
		this.url = url;
		// The folder argument is used directly as the path of the file to write.
		this.filePath = folder;
		this.activeThreads = 0;
		this.listener = listener;
		this.tag = tag;
		prefs = context.getSharedPreferences("download_file", Context.MODE_PRIVATE);
	}

	public FileDownloader(
			final Context context,
            final String url, final String path, final String tag) {
		this(context, url, path, null, tag);
	}

	public void stopDownload() {
		if (threads != null) {
			// A paused thread is woken first so it can reach the running check and exit.
			if (state.equals(DOWNLOAD_PAUSE)) {
				resume();
			}
			if (threads != null && threads.length > 0) {
				for (Thread thread : threads) {
					if (thread != null) {
						((DownloadThread) thread).pauseThread();
					}
				}
			}
			threads = null;
		}
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	public void pause() {
		if(threads!=null)
			state = DOWNLOAD_PAUSE;
	}

	public void resume() {
		if (threads != null) {
			synchronized (DOWNLOAD_PAUSE) {
				state = DOWNLOAD_NOPAUSE;
				DOWNLOAD_PAUSE.notifyAll();
			}
		} else {
			new Thread(new DownloadConnector(this)).start();
		}
	}
}
