package com.zaltatro.efile.utils.okhttp;

import java.io.FileNotFoundException;

import n5.u_2;
import n5.z_2;

import okio.BufferedSink;
import okio.Okio;

class ProgressRequestBody extends z_2 {
    private final z_2 mRequestBody;
    private final ProgressCallback progressListener;

    ProgressRequestBody( z_2 mRequestBody,final ProgressCallback progressListener) {
        this.mRequestBody = mRequestBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() {
        return mRequestBody.contentLength();
    }

    @Override
    public u_2 contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws FileNotFoundException {
        // With no listener, the body is written straight through and nothing wraps the sink.
        if (progressListener == null) {
            mRequestBody.writeTo(sink);
            return;
        }
        // Progress is measured against the full contentLength() of the wrapped body.
        sink = Okio.buffer(Okio.sink(new ProgressOutputStream(sink.outputStream(), progressListener, contentLength())));
        mRequestBody.writeTo(sink);
        // Flush so bytes held in the new buffer reach the outer sink before writeTo returns.
        sink.flush();
    }

}
