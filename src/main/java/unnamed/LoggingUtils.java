/*
 * Turns a millisecond timestamp into a US-locale string with month, day, year and 24-hour time,
 * and holds a shared logger.
 */
package unnamed;

import android.text.format.DateFormat;

import java.util.Locale;

public final class LoggingUtils {
  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/powerbrain/util/LoggingUtils");

  public static String formatTimestamp(long millis) {
    // The skeleton only picks fields; getBestDateTimePattern sets their order and separators for
    // the US locale.
    return DateFormat.format(
            DateFormat.getBestDateTimePattern(Locale.US, "MMM dd,yyyy HH:mm:ss"), millis)
        .toString();
  }
}
