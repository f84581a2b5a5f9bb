/*
 * Wraps an upload body so that the bytes it writes pass through a ProgressOutputStream, which gets
 * the callback and the total length. Length and media type come straight from the wrapped body.
 */
package com.zaltatro.efile.utils.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

class ProgressRequestBody extends RequestBody {
    private final RequestBody mRequestBody;
    private final ProgressCallback progressListener;

    ProgressRequestBody( RequestBody mRequestBody,final ProgressCallback progressListener) {
        this.mRequestBody = mRequestBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // With no listener, the body is written straight to the given sink and no wrapper is
        // built.
        if (progressListener == null) {
            mRequestBody.writeTo(sink);
            return;
        }
        // Only the local variable is replaced; the caller's sink still receives the bytes through
        // its output stream.
        sink = Okio.buffer(Okio.sink(new ProgressOutputStream(sink.outputStream(), progressListener, contentLength())));
        mRequestBody.writeTo(sink);
        // Without this flush, bytes still held in the new buffer would not reach the caller's sink
        // before writeTo returns.
        sink.flush();
    }

}
