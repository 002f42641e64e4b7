/*
 * Downloads one byte range of the downloader's URL into its file, reporting percent progress
 * through the handler and honouring pause, resume and stop. When the last active thread finishes,
 * it clears saved progress and sends 257 then 100. When stopped, it saves progress under the URL;
 * on a bad response or an exception, it clears saved progress and sends 258.
 */
package com.drabevia.sdk.mduisdk.download;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadThread extends Thread {
	private FileDownloader downloader;
    private int rangeStart;
    private int bytesRead;
    private int rangeEnd;
    private boolean running = true;//为false时结束下载循环

    DownloadThread(
            final FileDownloader downloader, final int threadID, final int rangeStart, final int rangeEnd) {
		this.downloader = downloader;
		this.rangeStart = rangeStart;
		this.bytesRead = rangeStart;
		this.rangeEnd = rangeEnd;
		// The thread is counted when built, not when started; run() decrements the count after the
		// transfer, and completion is declared when it reaches 0.
		++downloader.activeThreads;
	}

    public void pauseThread() {
        running = false;
    }

    @Override
    public void run() {
        try {
			URL url = new URL(downloader.url);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Range", "bytes=" + rangeStart + "-" + rangeEnd);
			conn.setConnectTimeout(5000);
			conn.setRequestProperty("Charset", "utf-8");
			conn.setRequestProperty("Content-type", "text/html");
			conn.setRequestProperty("Accept-Charset", "utf-8");
			conn.setRequestProperty("contentType", "utf-8");
			if (conn.getResponseCode() == 200 || conn.getResponseCode() == 206) {
				InputStream input = conn.getInputStream();
				RandomAccessFile file = null;
				try {
				file = new RandomAccessFile(downloader.filePath, "rwd");
				// A 206 reply holds only the requested range, so writing starts at rangeStart; a
				// 200 reply holds the whole file, so writing starts at 0.
				file.seek(conn.getResponseCode() == 206 ? rangeStart : 0);
				int len;
				byte[] buffer = new byte[1024];
				int progress = -1;
				// running is checked after each read, so the chunk read when a stop arrives is
				// dropped rather than written.
				while ((len = input.read(buffer)) != -1 && running) {
					// downloadedLength advances only while a listener is set, and it is the value
					// saved on stop.
					if(downloader.listener!=null) {
						downloader.downloadedLength += len;//更新已下载长度
						// Example: 250 of 1000 bytes gives 25; a message is sent only when the
						// whole percent changes.
						int currPro = (int) ((((float) downloader.downloadedLength)
                                / ((float) downloader.totalLength)) * 100);
						if (progress != currPro) {
							downloader.handler.sendEmptyMessage(progress = currPro);
						}
					}
					file.write(buffer, 0, len);
					bytesRead += len;
					synchronized (FileDownloader.DOWNLOAD_PAUSE) {
						// DOWNLOAD_PAUSE is a static shared monitor, so resume() on any
						// FileDownloader wakes every thread paused here.
						if (downloader.state.equals(FileDownloader.DOWNLOAD_PAUSE)) {
							FileDownloader.DOWNLOAD_PAUSE.wait();
						}
					}
				}
				} finally {
					try {
						input.close();
					} finally {
						if (file != null) {
							file.close();
						}
						conn.disconnect();
					}
				}
				--downloader.activeThreads;
				if (!running) {
					if (bytesRead < rangeEnd) {
						downloader.prefs.edit().putInt(downloader.url, downloader.downloadedLength).apply();
					}
					return;
				}
				if (downloader.activeThreads == 0) {
					downloader.prefs.edit().remove(downloader.url).apply();
					downloader.handler.sendEmptyMessage(257);
					downloader.downloadedUrls.remove(downloader.url);
					downloader.handler.sendEmptyMessage(100);
					downloader.threads = null;
				}
			} else {
				downloader.prefs.edit().remove(downloader.url).apply();
				downloader.handler.sendEmptyMessage(258);
				downloader.downloadedUrls.remove(downloader.url);
			}
		}catch (Exception e) {
            downloader.prefs.edit().remove(downloader.url).apply();
            e.printStackTrace();
            downloader.handler.sendEmptyMessage(258);
            downloader.downloadedUrls.remove(downloader.url);
        }
    }
}
