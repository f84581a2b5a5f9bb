/*
 * Wraps another response body: type and length come from it. Reading goes through a
 * ProgressInputStream, whose counts are shifted by startsPoint before they reach the listener.
 */
package com.zaltatro.efile.utils.okhttp;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * A response body for a download resumed at startsPoint: reading it reports the position in the
 * whole file to the listener.
 */
class DownloadResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final int startsPoint;
    private final DownloadListener downloadListener;
    private BufferedSource source;

    DownloadResponseBody(Response response, int startsPoint, DownloadListener downloadListener) {
        this.responseBody = response.body();
        this.startsPoint = startsPoint;
        this.downloadListener = downloadListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is built once and cached, so every read goes through the same counting stream
        // and the count never restarts.
        if (source == null) {
            // The total is the resume offset plus the bytes still to come, or -1 without a length.
            // Resumed at 1000 with 500 left, the total is 1500, and after 200 bytes the listener
            // gets 1200.
            long total = contentLength() < 0 ? -1 : startsPoint + contentLength();
            source = Okio.buffer(Okio.source(new ProgressInputStream(responseBody.source().inputStream(),
                    (bytesSoFar, contentLength, done) -> downloadListener.onProgress(startsPoint + bytesSoFar, total, done),
                    contentLength())));
        }
        return source;
    }
}
