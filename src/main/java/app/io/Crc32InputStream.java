/*
 * A checksum-verifying stream that uses a fresh CRC32 for each instance.
 */
package app.io;

import java.io.InputStream;
import java.util.zip.CRC32;

public class Crc32InputStream extends ChecksumInputStream {
  public Crc32InputStream(InputStream in, long dataLength, long expected) {
    super(new CRC32(), in, dataLength, expected);
  }
}
