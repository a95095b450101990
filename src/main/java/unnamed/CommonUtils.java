package unnamed;

import java.io.File;

/** Helpers of the anomaly detectors under the name they call. */
final class CommonUtils {
  private CommonUtils() {}

  static long sizeOf(File file) {
    return Utils.sizeOf(file);
  }

  /** The generated enum lookup of the usage record's mode (level), the one UnrestrictedModeDetector uses. */
  static int forNumber(int number) {
    return SchemaUtil.mapOrdinalFive(number);
  }
}
