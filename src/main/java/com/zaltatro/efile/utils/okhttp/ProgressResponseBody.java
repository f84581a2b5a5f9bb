/*
 * Wraps a download body so that reading from source() goes through a ProgressInputStream, which
 * gets the callback and the content length. close() shuts that wrapper before the wrapped body.
 */
package com.zaltatro.efile.utils.okhttp;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final ProgressCallback progressListener;
    /**
     * Holds the wrapper returned by the most recent source() call so that close() can close it.
     */
    private BufferedSource progressSource;

    ProgressResponseBody(final ResponseBody responseBody, final ProgressCallback progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public void close() {
        // An exception from the wrapper is printed and ignored, so the wrapped body below is still
        // closed.
        if (progressSource != null) {
            try {
                progressSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        responseBody.close();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        if (progressListener == null) {
            return responseBody.source();
        }
        // Each call builds a new wrapper over responseBody.source() and overwrites progressSource.
        return progressSource =
                Okio.buffer(Okio.source(new ProgressInputStream(responseBody.source().inputStream(), progressListener, contentLength())));
    }
}
