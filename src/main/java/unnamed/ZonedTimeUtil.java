/*
 * Converts epoch milliseconds to zoned date-times and reads the time of day and the weekday from
 * them.
 */
package unnamed;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/** Util for converting between milliseconds and ZonedDateTime-s. */
public final class ZonedTimeUtil {

  private static final long hourMillis = Duration.ofHours(1).toMillis();
  private static final long minuteMillis = Duration.ofMinutes(1).toMillis();
  private static final long secondMillis = Duration.ofSeconds(1).toMillis();
  private static final long nanosPerMilli = Duration.ofMillis(1).toNanos();

  public static ZonedDateTime toZoned(long millis, ZoneId zone) {
    return Instant.ofEpochMilli(millis).atZone(zone);
  }

  /**
   * Sums the wall-clock fields, so on a day with a clock shift it can differ from the time elapsed
   * since midnight. For example, 01:02:03.004 gives 3,723,004.
   */
  public static long millisOfDay(ZonedDateTime time) {
    return time.getHour() * hourMillis
        + time.getMinute() * minuteMillis
        + time.getSecond() * secondMillis
        + time.getNano() / nanosPerMilli;
  }

  /**
   * Saturday and Sunday count as the weekend for every locale and zone.
   */
  public static boolean isWeekday(ZonedDateTime time) {
    DayOfWeek dayOfWeek = time.getDayOfWeek();
    return dayOfWeek != DayOfWeek.SATURDAY && dayOfWeek != DayOfWeek.SUNDAY;
  }
}
