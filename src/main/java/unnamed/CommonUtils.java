package unnamed;

import java.io.File;

/** Helpers of the anomaly detectors under the name they call. */
final class CommonUtils {
  private CommonUtils() {}

  static long sizeOf(File file) {
    return Utils.sizeOf(file);
  }

  // The enum of the usage record's mode (level) appears nowhere (see ChargerEnum).
  static int forNumber(int number) {
    throw new UnreconstructedBinding("application info: enum of the usage record mode (CommonUtils.forNumber)");
  }
}
