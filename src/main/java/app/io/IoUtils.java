/*
 * Keeps reading or skipping until a requested byte count is met or the stream ends, and returns
 * how many bytes were handled.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

public final class IoUtils {
  public static int readFully(InputStream in, byte[] data, int offset, int length)
          throws IOException {
    if (length < 0 || offset < 0 || (length + offset) > data.length) {
      throw new IndexOutOfBoundsException();
    }
    int totalRead = 0;
    // The result is smaller than length only when the stream ends first.
    while (totalRead != length) {
      int read = in.read(data, offset + totalRead, length - totalRead);
      if (read == -1) {
        break;
      }
      totalRead += read;
    }
    return totalRead;
  }

  /**
   * Scratch space for discarded bytes; its contents are never read.
   */
  private static final byte[] skipBuffer = new byte[4096];

  public static long skipFully(InputStream in, long totalSkip) throws IOException {
    long remaining = totalSkip;
    // Try skipping with the (cheap) skip API first.
    while (remaining > 0) {
      long amountSkipped = in.skip(remaining);
      // A stream whose skip makes no progress hands the rest to the read loop below.
      if (amountSkipped == 0) {
        break;
      }
      remaining -= amountSkipped;
    }
    // Fall back to reading (expensive).
    while (remaining > 0) {
      // Example: if skip stalls with 10000 bytes left, they are read as 4096, 4096, then 1808.
      int amountRead = readFully(in, skipBuffer, 0, (int) Math.min(remaining, skipBuffer.length));
      if (amountRead < 1) {
        break;
      }
      remaining -= amountRead;
    }
    return totalSkip - remaining;
  }
}
