/*
 * ProgressInputStream and ProgressOutputStream report through this after each counted read or
 * write.
 */
package com.zaltatro.efile.utils.okhttp;

/**
 * Told how many bytes of a body have passed so far, out of its length (-1 when unknown).
 */
public interface ProgressCallback {
    void onProgress(long bytesSoFar, long contentLength, boolean done);
}
