/*
 * Gets download progress from DownloadResponseBody, with positions already shifted by the resume
 * point.
 */
package com.zaltatro.efile.utils.okhttp;

/**
 * Told the position reached in a download, counted from the file's start, and the file's length.
 */
public interface DownloadListener {
    void onProgress(long position, long total, boolean done);
}
