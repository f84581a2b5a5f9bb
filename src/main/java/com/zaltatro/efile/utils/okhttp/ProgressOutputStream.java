/*
 * Each write goes to the wrapped stream first and is counted afterwards, so the callback hears
 * only of bytes the stream accepted, once per write call.
 */
package com.zaltatro.efile.utils.okhttp;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Counts the bytes written through it and reports them to the callback; done at the full length.
 */
class ProgressOutputStream extends FilterOutputStream {
    private final ProgressCallback callback;
    private final long contentLength;
    private long bytesWritten;

    ProgressOutputStream(OutputStream out, ProgressCallback callback, long contentLength) {
        super(out);
        this.callback = callback;
        this.contentLength = contentLength;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        count(1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        count(len);
    }

    private void count(int n) {
        bytesWritten += n;
        // done is true only when the count equals contentLength exactly; with -1 for an unknown
        // length, it never is.
        callback.onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
    }
}
