package unnamed;

import android.os.SystemClock;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

/** Time helpers. */
public final class TimeUtil {
  private static final int MINUTES_IN_DAY = (int) Duration.ofDays(1).toMinutes();

  /** Instant.now(Clock.systemUTC()), from Clock */
  public static Instant now() {
    return Instant.now();
  }

  public static long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  /**
   * Truncates the given timestamp to the second. For example,
   * 2022-01-05T14:34:04.375Z -> 2022-01-05T14:34:04Z.
   */
  public static long truncateToSeconds(long timestamp) {
    // Floors to the second. A negative value moves earlier: -1 becomes -1000.
    return Instant.ofEpochMilli(timestamp).truncatedTo(ChronoUnit.SECONDS).toEpochMilli();
  }

  /** Returns SystemClock.elapsedRealtime(). */
  public static long elapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }

  /** Returns the system default zone. */
  public static ZoneId systemZone() {
    return ZoneId.systemDefault();
  }

  /** Rounds the instant to the nearest multiple of the interval. */
  public static Instant roundToInterval(Instant instant, Duration interval) {
    long millis = instant.toEpochMilli();
    long intervalMillis = interval.toMillis();
    long rounded;
    if (millis == 0) {
      rounded = 0;
    } else if (intervalMillis <= 0 || millis < 0) {
      // When the interval is less than or equal to zero or the instant is negative,
      // there's no meaningful result; return an arbitrary time far in the past.
      rounded = Long.MIN_VALUE;
    } else {
      long remainder = millis % intervalMillis;
      if (remainder < intervalMillis / 2) {
        // Round down.
        rounded = millis - remainder;
      } else {
        // Round up.
        rounded = millis - remainder + intervalMillis;
      }
    }
    return Instant.ofEpochMilli(rounded);
  }
}
