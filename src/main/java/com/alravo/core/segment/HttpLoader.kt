/*
 * Downloads one media segment over HTTP with OkHttp and reports the header, bytes, elapsed time or
 * failure to a LoaderCallback. Each call builds a client from a shared or caller-supplied one and
 * adds an interceptor that reports content type and lengths before the body is read. In stream
 * mode the interceptor wraps the body in ProgressResponseBody, so reads of the stream passed to
 * onResponseStream push chunks into the listener. The listener fills a SegmentBuffer and fans the
 * chunks out to its listeners. In plain mode the whole body is read at once and delivered through
 * onResponse.
 */
package com.alravo.core.segment

import com.alravo.core.logger.LogConfig
import com.alravo.core.logger.Logger
import com.alravo.core.p2p.LoaderCallback
import com.alravo.core.utils.InsecureHttpClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

/**
 * Created on first use when no client is passed; each load derives its own builder from it, so the
 * added interceptor never leaks into this shared instance.
 */
private val defaultSegmentClient: OkHttpClient by lazy { OkHttpClient() }

/**
 * The returned Call lets the caller cancel; a cancelled call reports no failure.
 */
fun loadSegment(
    segment: SegmentBase,
    headers: Map<String, String>?,
    callback: LoaderCallback,
    okHttpClient: Call.Factory? = null,
    stream: Boolean = false,
    timeout: Long? = null
): Call {
    val url = segment.urlString
    val sn = segment.sn
    val level = segment.level
    val id = segment.segId

    var msg = "httploader load segment url: ${url}"

    if (headers != null && headers.containsKey("Range")) {
        msg += " range ${headers.get("Range")}"
    }
    if (LogConfig.isEnabled()) {
        Logger.debug(msg)
    }

    val startAt = System.currentTimeMillis()

    // Set only in stream mode with a positive content length; while it is null, listener updates
    // are dropped and no final response is sent.
    var segmentBuffer: SegmentBuffer? = null

    val listener = object : ProgressListener {
        override fun onError(reason: String) {
            Logger.error(reason)
            // After an error the buffer is discarded, so later updates and the final onResponse
            // are skipped.
            segmentBuffer?.destroy()
            segmentBuffer = null
        }

        override fun update(buffer: ByteBuffer, finished: Boolean, contentType: String) {
            segmentBuffer?.apply {
                synchronized(this) {
                    if (buffer.hasRemaining()) {
                        if (finished) {
                            this.finished = true
                        }
                        synchronized(listeners) {
                            buffers.add(buffer)
                            listeners.forEach {
                                // Each listener gets its own duplicate, so one consumer's reads
                                // don't move another's position.
                                it.onData(buffer.duplicate(), this.finished)
                            }
                        }
                        // Once finished, listeners are released so no data reaches them after the
                        // final chunk.
                        if (this.finished) {
                            listeners.clear()
                        }
                    }
                }
            }
            if (finished) {
                // Concatenate all received chunks into one response
                segmentBuffer?.apply {
                    var length = 0
                    buffers.forEach {
                        length += it.remaining()
                    }
                    // Sized to the sum of all chunks, e.g. chunks of 64000 and 1500 bytes give
                    // 65500.
                    val byteBuffer = ByteBuffer.allocate(length)
                    buffers.forEach {
                        byteBuffer.put(it)
                    }
                    val byteData = byteBuffer.array()
                    // Elapsed time is measured from just before the request was built.
                    callback.onResponse(
                        byteData,
                        contentType,
                        System.currentTimeMillis() - startAt
                    )
                }
            }
        }
    }

    val interceptor = Interceptor { chain ->
        val request = chain.request()
        val response = chain.proceed(request)
        // Total length is the part after "/" in Content-Range
        val contentRange = response.header("Content-Range")?.split("/")
        val totalLength: Long =
            if (contentRange?.size == 2) contentRange[1].toLongOrNull() ?: 0 else 0
        response.body?.apply {
            // The content type is interpolated, so an absent type arrives as the text "null".
            callback.onHeader("${contentType()}", contentLength(), totalLength)
            return@Interceptor if (stream) {
                response.newBuilder()
                    .body(ProgressResponseBody(this, listener))
                    .build()
            } else response
        }
        return@Interceptor response
    }

    // A caller-supplied factory must be an OkHttpClient, or this cast throws.
    val client = when (okHttpClient) {
        null -> defaultSegmentClient
        else -> okHttpClient as OkHttpClient
    }.newBuilder()
        .addInterceptor(interceptor)

    // Limits the whole call, including reading the body.
    if (timeout != null) {
        client.callTimeout(timeout, TimeUnit.MILLISECONDS)
    }

    // no-cache makes the request bypass stored responses.
    val okRequest = Request.Builder().url(url).removeHeader("User-Agent")
        .cacheControl(CacheControl.Builder().noCache().build()).method(
            "GET", null
        )
    if (headers != null) {
        for ((key, value) in headers) {
            // addHeader appends, so a caller header never replaces an existing one of the same
            // name.
            okRequest.addHeader(key, value)
        }
    }
    val okCall = client.build().newCall(okRequest.build())

    okCall.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            if (call.isCanceled()) return
            e.printStackTrace()
            // Code 0 marks a network-level failure with no HTTP status.
            callback.onFailure(segment.segId, 0, false)
        }

        override fun onResponse(call: Call, response: Response) {
            // Used when the response has no content-type header.
            val mime = when (segment) {
                is DashSegment -> DashSegment.defaultContentType
                is HlsSegment -> HlsSegment.defaultContentType
                else -> ""
            }
            try {
                val contentType = response.header("content-type", mime) ?: ""
                if (response.body == null) {
                    throw Exception("response body is null")
                }
                val contentLength = response.body!!.contentLength()

                // Stream mode requires a SegmentLoaderCallback; otherwise the cast throws and the
                // catch reports a failure with the HTTP code.
                if (stream) {
                    // An unknown length (-1) or zero leaves segmentBuffer null, and the consumer
                    // receives null.
                    if (contentLength > 0) {
                        segmentBuffer =
                            SegmentBuffer(sn, level, id, contentLength.toInt())
                    }
                    (callback as SegmentLoaderCallback).onResponseStream(
                        response.body!!.byteStream(),
                        contentType,
                        contentLength,
                        segmentBuffer
                    )
                } else {
                    val buffer = response.body!!.bytes()
                    response.body!!.close()
                    // The body is already read, but a cancelled call still gets no response.
                    if (call.isCanceled()) return
                    callback.onResponse(
                        buffer,
                        contentType,
                        System.currentTimeMillis() - startAt
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback.onFailure(segment.segId, response.code, false)
            }
        }
    })
    return okCall
}
