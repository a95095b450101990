/*
 * Plain mutable holder pairing a date with lux and brightness level arrays.
 */
package unnamed;

import java.time.LocalDate;

public final class DatedCurvePoints {
   public LocalDate date;
   public float[] luxLevels;
   public float[] brightnessLevels;
}
