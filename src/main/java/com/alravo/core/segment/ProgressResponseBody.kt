/*
 * Presents a response body unchanged except that its source is routed through
 * ProgressForwardingSource, which reports progress to progressListener.
 */
package com.alravo.core.segment

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

internal class ProgressResponseBody(
    val responseBody: ResponseBody,
    val progressListener: ProgressListener
) :
    ResponseBody() {
    private var bufferedSource: BufferedSource? = null
    override fun contentLength(): Long = responseBody.contentLength()

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun source(): BufferedSource {
        // Wrapped once, so repeated source() calls share one reader and data is never reported
        // twice.
        if (bufferedSource == null) {
            bufferedSource = ProgressForwardingSource(this, responseBody.source()).buffer()
        }
        return bufferedSource!!
    }
}
