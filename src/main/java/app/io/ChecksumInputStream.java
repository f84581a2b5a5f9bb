/*
 * Checks a checksum over exactly a declared number of bytes from a wrapped stream. Each read feeds
 * its bytes to the checksum and counts down remaining. The read that brings remaining to zero
 * compares the checksum with the expected value and throws IOException on a mismatch; later reads
 * return -1.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Checksum;

public class ChecksumInputStream extends InputStream {
  private final Checksum checksum;
  private final InputStream in;
  private final long expectedChecksum;
  /**
   * Bytes still to be read; a read never asks the wrapped stream for more than this.
   */
  private long remaining;

  public ChecksumInputStream(Checksum checksum, InputStream in, long dataLength, long expected) {
    this.checksum = checksum;
    this.in = in;
    this.expectedChecksum = expected;
    this.remaining = dataLength;
  }

  @Override
  public int read() throws IOException {
    if (remaining <= 0) {
      return -1;
    }
    int value = in.read();
    if (value >= 0) {
      checksum.update(value);
      remaining--;
    }
    // This runs just once, on the read that consumes the last byte, because the next call returns
    // at the guard above.
    if (remaining == 0) {
      if (expectedChecksum != checksum.getValue()) {
        throw new IOException("Checksum verification failed");
      }
    }
    return value;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return read(buffer, 0, buffer.length);
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    if (remaining <= 0) {
      return -1;
    }
    // The min is at most byteCount, so the int cast loses nothing; with remaining 10 and byteCount
    // 4096, only 10 bytes are requested.
    int read = in.read(buffer, byteOffset, (int) Math.min(byteCount, remaining));
    if (read >= 0) {
      checksum.update(buffer, byteOffset, read);
      remaining -= read;
    }
    if (remaining <= 0) {
      if (expectedChecksum != checksum.getValue()) {
        throw new IOException("Checksum verification failed");
      }
    }
    return read;
  }

  /*
    Skip a single byte; this will ensure that the checksum is properly checked.
   */
  @Override
  public long skip(long ignored) throws IOException {
    // Reading instead of skipping keeps the byte in the checksum, so at most one byte is skipped
    // per call.
    return read() >= 0 ? 1 : 0;
  }

  @Override
  public void close() throws IOException {
    in.close();
  }
}
