/*
 * Wraps a response source and copies each read into a 192000-byte ring buffer, then pushes the
 * data to the body's ProgressListener. While reading it sends non-final chunks; close sends the
 * remaining bytes as the finished chunk.
 */
package com.alravo.core.segment

import com.alravo.core.utils.RingBuffer
import okio.Buffer
import okio.ForwardingSource
import okio.Source
import java.nio.ByteBuffer

internal class ProgressForwardingSource(val body: ProgressResponseBody, source: Source) :
    ForwardingSource(source) {
    private val contentLength: Long = body.responseBody.contentLength()
    /**
     * The constant 192000 below must match this capacity.
     */
    private val buffer = RingBuffer(192000)

    @Volatile
    var closed = false

    override fun close() {
        super.close()
        // The parent source is closed first, and the flag keeps a repeated close from sending a
        // second finished chunk.
        if (closed) return
        closed = true
        val lastBuffer = buffer.get(buffer.currentSize())
        val byteBuffer = ByteBuffer.wrap(lastBuffer)
        body.progressListener.update(byteBuffer, true, "${body.responseBody.contentType()}")
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount == -1L) {
            body.progressListener.onError("ProgressResponseBody byteCount is $byteCount")
            return 0
        }
        val bytesRead = super.read(sink, byteCount)
        // A zero-length body is passed through without progress updates.
        if (contentLength == 0L) {
            return bytesRead
        }
        if (bytesRead <= 0) {
            return bytesRead
        }
        val tmpBuffer = Buffer()
        sink.copyTo(tmpBuffer, 0, bytesRead)
        val readData = tmpBuffer.readByteArray()
        val length = bytesRead.toInt()
        // Append the read bytes to the ring buffer; fails when the buffer is full
        val writePos = buffer.writePos
        val success: Boolean
        // One free slot is kept, so writePos one behind readPos means full.
        if ((writePos + 1) % 192000 == buffer.readPos) {
            success = false
        } else {
            // Wraps around: with writePos 191000 and 3000 bytes, 1000 go to the end, 2000 to the
            // start, and writePos becomes 2000.
            if (writePos + length <= 192000) {
                readData.copyInto(buffer.bytes, writePos, 0, length)
            } else {
                readData.copyInto(buffer.bytes, writePos, 0, 192000 - writePos)
                readData.copyInto(buffer.bytes, 0, 192000 - buffer.writePos, length)
            }
            buffer.writePos = (buffer.writePos + length) % 192000
            success = true
        }
        if (!success) {
            body.progressListener.onError("ProgressResponseBody byteBuffer state is wrong")
            return bytesRead
        }

        // Chunks are 64000 bytes; anything up to that stays buffered for a later read or for
        // close.
        val minSize = 4000 * 4 * 4
        while (buffer.currentSize() - minSize > 0) {
            val lastBuffer = buffer.get(minSize)
            val byteBuffer = ByteBuffer.wrap(lastBuffer)
            body.progressListener.update(byteBuffer, false, "${body.responseBody.contentType()}")
        }
        return bytesRead
    }
}
