/*
 * Tests RowScanner.decode on a PDF417 symbol that ZXing renders, and on a blank image. bitmapOf
 * turns a BitMatrix into the BinaryBitmap the decoder takes.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;
import org.junit.Test;

public class RowScannerTest {
  private static BinaryBitmap bitmapOf(BitMatrix m) {
    int[] pixels = new int[m.getWidth() * m.getHeight()];
    for (int y = 0; y < m.getHeight(); y++) {
      for (int x = 0; x < m.getWidth(); x++) {
        // Set modules become opaque black and unset ones opaque white, in a row-major pixel array.
        pixels[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
      }
    }
    // HybridBinarizer thresholds the luminance back into black and white for the scanner.
    return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(m.getWidth(), m.getHeight(), pixels)));
  }

  @Test
  public void findsStartAndStopPatternsOfAPdf417Symbol() throws Exception {
    BitMatrix symbol = new PDF417Writer().encode("row scanner", BarcodeFormat.PDF_417, 400, 160);
    PDF417DetectorResult result = RowScanner.decode(bitmapOf(symbol), null, false);
    // One symbol gives exactly one set of corner points.
    assertEquals(1, result.getPoints().size());
    ResultPoint[] corners = result.getPoints().get(0);
    for (int i = 0; i < 4; i++) {
      assertNotNull(corners[i]);
    }
    // start pattern on the left, stop pattern on the right
    assertTrue(corners[0].getX() < corners[2].getX());
  }

  @Test
  public void blankImageGivesNoPoints() throws Exception {
    // A new BitMatrix has no set bits, so the image is all white and no pattern is found.
    PDF417DetectorResult result = RowScanner.decode(bitmapOf(new BitMatrix(200, 100)), null, true);
    assertTrue(result.getPoints().isEmpty());
  }
}
