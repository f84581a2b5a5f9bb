/*
 * Tests Crc32InputStream, which checks a CRC-32 over a set length, and LimitedInputStream, which
 * ends after a set byte count, reading through IoUtils.readFully and skipFully. crcOf supplies the
 * expected checksums, computed with java.util.zip.CRC32.
 */
package app.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import org.junit.Test;

public class StreamsTest {
  private static final byte[] DATA = "checksummed payload".getBytes(StandardCharsets.UTF_8);

  private static long crcOf(byte[] data) {
    CRC32 crc = new CRC32();
    crc.update(data);
    return crc.getValue();
  }

  /** Bulk reads stop at dataLength, so trailing bytes do not enter the checksum. */
  @Test
  public void crc32StreamAcceptsMatchingDataFollowedByMore() throws IOException {
    byte[] withTail = (new String(DATA, StandardCharsets.UTF_8) + "trailer").getBytes(StandardCharsets.UTF_8);
    InputStream in = new Crc32InputStream(new ByteArrayInputStream(withTail), DATA.length, crcOf(DATA));
    byte[] got = new byte[64];
    int n = IoUtils.readFully(in, got, 0, got.length);
    // The 64-byte buffer asks for more than exists, yet only the 19 data bytes come back and the
    // trailer is left unread.
    assertEquals(DATA.length, n);
    assertArrayEquals(DATA, java.util.Arrays.copyOf(got, n));
  }

  @Test
  public void crc32StreamRejectsMismatch() {
    // Adding 1 makes the expected CRC wrong, so reading to the end must throw.
    InputStream in = new Crc32InputStream(new ByteArrayInputStream(DATA), DATA.length, crcOf(DATA) + 1);
    assertThrows(IOException.class, () -> IoUtils.readFully(in, new byte[64], 0, 64));
  }

  /** skip() checksums what it passes over, so skipping the whole data still verifies it. */
  @Test
  public void skipFullyThroughChecksumStreamVerifies() {
    // The expected checksum given here does not match the data, so the exception shows that
    // skipping reached the check.
    InputStream in = new Crc32InputStream(new ByteArrayInputStream(DATA), DATA.length, 0);
    assertThrows(IOException.class, () -> IoUtils.skipFully(in, DATA.length));
  }

  @Test
  public void limitedStreamEndsAtItsLimit() throws IOException {
    InputStream inner = new ByteArrayInputStream(DATA);
    LimitedInputStream in = new LimitedInputStream(inner, 5);
    byte[] got = new byte[64];
    assertEquals(5, IoUtils.readFully(in, got, 0, got.length));
    // After 5 bytes the stream reports its end, although the inner stream has more.
    assertEquals(-1, in.read());
    in.close();
    // The inner stream resumes right after the 5 bytes, so the limited stream read no further
    // ahead.
    assertEquals(DATA[5], inner.read());
  }
}
