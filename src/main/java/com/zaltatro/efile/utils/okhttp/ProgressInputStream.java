/*
 * Every read passes through count, which adds the bytes just read and calls the callback each
 * time.
 */
package com.zaltatro.efile.utils.okhttp;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Counts the bytes read through it and reports them to the callback; done once the stream ends.
 */
class ProgressInputStream extends FilterInputStream {
    private final ProgressCallback callback;
    private final long contentLength;
    private long bytesRead;

    ProgressInputStream(InputStream in, ProgressCallback callback, long contentLength) {
        super(in);
        this.callback = callback;
        this.contentLength = contentLength;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        // The single-byte read counts one byte, or passes on -1 at the end of the stream so that
        // count reports done.
        count(b == -1 ? -1 : 1);
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = super.read(b, off, len);
        count(n);
        return n;
    }

    private void count(int n) {
        if (n > 0) {
            bytesRead += n;
        }
        // With a contentLength of -1 the count never matches, so done comes only from end of
        // stream; a read of zero bytes still reports, with an unchanged count.
        callback.onProgress(bytesRead, contentLength, n == -1 || bytesRead == contentLength);
    }
}
