/*
 * Prepares a download on a background thread. It requests the URL, follows at most one 301 or 302
 * by hand, reads the content length and sizes the target file to it. It then loads any progress
 * saved under the URL and starts one DownloadThread for the rest. A non-200 answer or any
 * exception is reported as message 258 through the downloader's handler.
 */
package com.drabevia.sdk.mduisdk.download;

import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadConnector implements Runnable {

	private FileDownloader downloader;

	DownloadConnector(FileDownloader downloader) {
		this.downloader = downloader;
	}

	@Override
	public void run() {
		try {
			if (downloader.threads == null) {
				downloader.threads = new Thread[1];
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(downloader.url).openConnection();
			conn.setRequestProperty("Charset", "utf-8");
			conn.setRequestProperty("Content-type", "text/html");
			conn.setRequestProperty("Accept-Charset", "utf-8");
			conn.setRequestProperty("contentType", "utf-8");
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");

			int responseCode = conn.getResponseCode();
			if (responseCode == 301 || responseCode == 302) {
				// Overwrites the downloader's URL with the redirect target, so the prefs key, the
				// downloadedUrls entry and DownloadThread all use the final address.
				downloader.url = conn.getHeaderField("Location");
				conn.disconnect();
				conn = (HttpURLConnection) new URL(downloader.url).openConnection();
				conn.setRequestProperty("Charset", "utf-8");
				conn.setRequestProperty("Content-type", "text/html");
				conn.setRequestProperty("Accept-Charset", "utf-8");
				conn.setRequestProperty("contentType", "utf-8");
				conn.setInstanceFollowRedirects(true);
				HttpURLConnection.setFollowRedirects(true);
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				responseCode = conn.getResponseCode();
			}
			if (responseCode != 200) {
				conn.disconnect();
				downloader.handler.sendEmptyMessage(258);
				return;
			}
			downloader.totalLength = conn.getContentLength();
			conn.disconnect();
			RandomAccessFile file = new RandomAccessFile(downloader.filePath, "rwd");//创建文件
			file.setLength(downloader.totalLength);
			file.close();
			// Seeds downloadedLength with the saved byte count so progress percentages include
			// what was fetched before; for example, 400 saved of 1000 starts at 40%.
			downloader.downloadedLength = downloader.prefs.getInt(downloader.url, 0);
			int rangeStart = downloader.prefs.getInt(
                    downloader.url, 0);//已下载长度
			//结束位置超出文件长度,确保取到剩余全部内容
			int rangeEnd = downloader.totalLength + (downloader.totalLength / 2);
            FileDownloader.downloadedUrls.add(downloader.url);
			downloader.threads[0] = new DownloadThread(downloader, 1, rangeStart, rangeEnd);
			downloader.threads[0].start();
		} catch (Exception e) {
			e.printStackTrace();
			downloader.handler.sendEmptyMessage(258);
		}
	}
}
