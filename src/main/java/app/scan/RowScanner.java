package app.scan;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Finds PDF417 start and stop patterns and gives eight corner points per symbol found. If the
 * image shows none, it tries once more with the image turned 180 degrees.
 */
public final class RowScanner {
  /**
   * Slots for the start pattern's top-left, top end, bottom-left and bottom end. The stop pattern
   * fills 6, 2, 7, 3 the same way, so slots 0 to 3 are the outer corners.
   */
  private static final int[] leftOrder = {0, 4, 1, 5};
  private static final int[] rightOrder = {6, 2, 7, 3};
  /**
   * Module widths alternate bar and space, starting with a bar. Start sums to 17 modules, stop to
   * 18.
   */
  private static final int[] startPattern = {8, 1, 1, 1, 1, 1, 1, 3};
  private static final int[] stopPattern = {7, 1, 1, 3, 1, 1, 1, 2, 1};

  // copies the found points into dst at the given indexes
  private static void scatterPoints(ResultPoint[] dst, ResultPoint[] src, int[] order) {
    for (int i = 0; i < order.length; ++i) {
      dst[order[i]] = src[i];
    }
  }

  /**
   * Returns an empty point list when neither orientation shows a pattern. The returned matrix is
   * the one the points refer to, rotated if they were found on the second pass.
   */
  public static PDF417DetectorResult decode(
      BinaryBitmap source, Map<DecodeHintType, ?> hints, boolean tryHarder) throws NotFoundException {
    BitMatrix bitGrid = source.getBlackMatrix();
    List<ResultPoint[]> result = findRows(tryHarder, bitGrid);
    if (result.isEmpty()) {
      bitGrid = bitGrid.clone();
      bitGrid.rotate180();
      result = findRows(tryHarder, bitGrid);
    }
    return new PDF417DetectorResult(bitGrid, result);
  }

  /**
   * Without tryHarder at most one entry is returned. With it, scanning resumes after each find to
   * collect further symbols.
   */
  private static List<ResultPoint[]> findRows(boolean tryHarder, BitMatrix image) {
    List<ResultPoint[]> result = new ArrayList<>();
    int row = 0;
    int column = 0;
    boolean foundInRow = false;
    while (row < image.getHeight()) {
      ResultPoint[] newPoints = detectRowPattern(image, row, column);
      // Slots 0 and 3 are both null only when neither pattern was found.
      if (newPoints[0] == null && newPoints[3] == null) {
        // A miss before anything was found on this pass ends the scan.
        if (!foundInRow) {
          break;
        }
        // restart from the first column below the lowest pattern found so far
        foundInRow = false;
        column = 0;
        for (ResultPoint[] resultItem : result) {
          if (resultItem[1] != null) {
            row = (int) Math.max(row, resultItem[1].getY());
          }
          if (resultItem[3] != null) {
            row = Math.max(row, (int) resultItem[3].getY());
          }
        }
        // Moves past the lowest bottom corner by the same 5-row step the downward search uses.
        row += 5;
        continue;
      }
      foundInRow = true;
      result.add(newPoints);
      if (!tryHarder) {
        break;
      }
      // When slot 2 is null, slot 0 must be set, and a found start pattern fills all its slots, so
      // slot 4 is set.
      if (newPoints[2] != null) {
        column = (int) newPoints[2].getX();
        row = (int) newPoints[2].getY();
      } else {
        column = (int) newPoints[4].getX();
        row = (int) newPoints[4].getY();
      }
    }
    return result;
  }

  /*
    counts runs of alternating pixels in the row into counters and returns
    the start and end column of the pattern, or null if the row holds none
   */
  private static int[] matchPattern(
      BitMatrix image, int start, int row, int width, boolean st, int[] pattern, int[] counters) {
    Arrays.fill(counters, 0, counters.length, 0);
    int counterPosition = 0;
    // Steps left over at most 3 black pixels so a bar that begins just before start is counted
    // whole.
    for (int tolerance = 3; start > 0 && image.get(start, row) && tolerance-- > 0; --start) {}
    int patternStart = start;
    int patternLength = pattern.length;
    for (int x = start; x < width; x++) {
      if (image.get(x, row) ^ st) {
        counters[counterPosition]++;
      } else {
        if (counterPosition == patternLength - 1) {
          // Each run may stray by 0.8 unit widths, and the summed error must stay under 0.42 of
          // the total width.
          if (patternError(counters, pattern, 0.8f) < 0.42f) {
            return new int[] {patternStart, x};
          }
          // On a mismatch, drops the first bar-space pair and slides the window on, so the first
          // run stays a bar.
          patternStart += counters[0] + counters[1];
          System.arraycopy(counters, 2, counters, 0, patternLength - 2);
          counters[patternLength - 2] = 0;
          counters[patternLength - 1] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        counters[counterPosition] = 1;
        st = !st;
      }
    }
    // A pattern that runs into the right edge is closed at width - 1.
    if (counterPosition == patternLength - 1) {
      if (patternError(counters, pattern, 0.8f) < 0.42f) {
        return new int[] {patternStart, width - 1};
      }
    }
    return null;
  }

  // finds the start or stop pattern from the given row downwards
  private static ResultPoint[] findPatternEnds(
      BitMatrix image, int height, int width, int row, int start, int[] pattern) {
    // Holds top start, top end, bottom start, bottom end, or four nulls.
    ResultPoint[] result = new ResultPoint[4];
    int[] counters = new int[pattern.length];
    boolean ok = false;
    // Probes every fifth row. A hit is then walked upward row by row to the pattern's top edge.
    for (;row < height; row += 5) {
      int[] cmp = matchPattern(image, start, row, width, false, pattern, counters);
      if (cmp != null) {
        while (row > 0) {
          int[] tmp = matchPattern(image, start, --row, width, false, pattern, counters);
          if (tmp == null) {
            ++row;
            break;
          }
          cmp = tmp;
        }
        result[0] = new ResultPoint(cmp[0], row);
        result[1] = new ResultPoint(cmp[1], row);
        ok = true;
        break;
      }
    }
    int step = row + 1;
    if (ok) {
      int[] cmp = new int[] {(int) result[0].getX(), (int) result[1].getX()};
      int lastRange = 0;
      // Follows the pattern down while both ends move less than 5 px. Up to 26 misses in a row are
      // bridged.
      for (; step < height; ++step) {
        int[] tmp = matchPattern(image, cmp[0], step, width, false, pattern, counters);
        if (tmp != null && Math.abs(cmp[0] - tmp[0]) < 5 && Math.abs(cmp[1] - tmp[1]) < 5) {
          cmp = tmp;
          lastRange = 0;
        } else {
          if (lastRange > 25) {
            break;
          }
          ++lastRange;
        }
      }
      // Backs up to the last matching row. Example: last match at 100, misses at 101 to 126, break
      // at 127, and 127 - 27 = 100.
      step -= lastRange + 1;
      result[2] = new ResultPoint(cmp[0], step);
      result[3] = new ResultPoint(cmp[1], step);
    }
    // a pattern spanning fewer than 10 rows is discarded
    if (step - row < 10) {
      for (int i = 0; i < 4; ++i) {
        result[i] = null;
      }
    }
    return result;
  }

  /**
   * The stop pattern is searched from the start pattern's top end, so it must lie to its right.
   * Without a start pattern, the search uses the given row and column.
   */
  private static ResultPoint[] detectRowPattern(BitMatrix image, int row, int start) {
    int height = image.getHeight();
    int width = image.getWidth();
    ResultPoint[] result = new ResultPoint[8];
    scatterPoints(result, findPatternEnds(image, height, width, row, start, startPattern), leftOrder);
    if (result[4] != null) {
      start = (int) result[4].getX();
      row = (int) result[4].getY();
    }
    scatterPoints(result, findPatternEnds(image, height, width, row, start, stopPattern), rightOrder);
    return result;
  }

  /**
   * Determines how closely a set of observed counts of runs of black/white values matches a given
   * target pattern. This is reported as the ratio of the total variance from the expected pattern
   * proportions across all pattern elements, to the length of the pattern.
   *
   * @param counters measured shape lengths
   * @param pattern  shape lengths to match
   * @param tol   maximum variance allowed for a single element, relative to the unit bar width
   * @return ratio of total variance between counters and pattern compared to total pattern size
   */
  private static float patternError(int[] counters, int[] pattern, float tol) {
    int numCounters = counters.length;
    int total = 0;
    int patternTotal = 0;
    for (int i = 0; i < numCounters; ++i) {
      total += counters[i];
      patternTotal += pattern[i];
    }
    if (total < patternTotal) {
      // Each pattern element must be at least one pixel.
      return Float.POSITIVE_INFINITY;
    }
    // Example: 34 pixels over the 17-module start pattern gives a 2 px unit, so each run may be
    // off by 1.6 px.
    float unitBarWidth = total / (float) patternTotal;
    float maxIndividualError = tol * unitBarWidth;

    float error = 0.0f;
    for (int i = 0; i < numCounters; ++i) {
      int counter = counters[i];
      float scaledPattern = pattern[i] * unitBarWidth;
      float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
      if (variance > maxIndividualError) {
        return Float.POSITIVE_INFINITY;
      }
      error += variance;
    }
    return error / total;
  }
}
