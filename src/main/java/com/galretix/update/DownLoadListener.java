/*
 * Callbacks for a download's start, percent progress, and end with code and file path.
 */
package com.galretix.update;

public interface DownLoadListener {
    void onDownloadStart();

    void onDownloadUpdate(int percent);

    void onDownloadEnd(int code, String filePath);
}
