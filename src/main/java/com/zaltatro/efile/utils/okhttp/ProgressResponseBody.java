package com.zaltatro.efile.utils.okhttp;

import n5.b0_2;
import n5.u_2;

import okio.BufferedSource;
import okio.Okio;

class ProgressResponseBody extends b0_2 {
    private final b0_2 responseBody;
    private final ProgressCallback progressListener;
    private BufferedSource progressSource;

    ProgressResponseBody(final b0_2 responseBody, final ProgressCallback progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public void close() {
        if (progressSource != null) {
            try {
                progressSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public u_2 contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        if (progressListener == null) {
            return responseBody.source();
        }
        return progressSource =
                Okio.buffer(Okio.source(new ProgressInputStream(responseBody.source().inputStream(), progressListener, contentLength())));
    }
}
