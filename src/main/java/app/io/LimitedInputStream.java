/*
 * Passes through at most limit bytes from a wrapped stream, then reports end of stream. Close
 * leaves the wrapped stream open, so its owner must close it.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {
  private final InputStream in;
  private long remaining;

  public LimitedInputStream(InputStream in, long limit) {
    this.in = in;
    this.remaining = limit;
  }

  @Override
  public int read() throws IOException {
    if (remaining > 0) {
      remaining--;
      return in.read();
    } else {
      return -1;
    }
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    if (remaining == 0) {
      return -1;
    }
    // The cast is taken only when remaining is below length, so it fits in an int.
    int toRead = length > remaining ? (int) remaining : length;
    int read = in.read(buffer, offset, toRead);
    if (read >= 0) {
      remaining -= read;
    }
    return read;
  }

  @Override
  public void close() { }
}
