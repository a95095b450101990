/*
 * Derives the hour of day and day of week from epoch-millisecond timestamps, and filters usage
 * records into an immutable list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.PowerManager;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import android.util.ArrayMap;
import androidx.collection.ArraySet;

public final class AppUsageFeatureUtils {
  public static final int defaultBucket = 0;

  private static final int MILLIS_PER_HOUR = 60 * 60 * 1000;
  private static final int MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;
  static final int MILLIS_PER_WEEK = MILLIS_PER_DAY * 7;

  /**
   * The result is whole days since the epoch, taken modulo 7, so 0 is the weekday of the epoch day
   * in UTC; 90,000,000 gives 90,000,000 / 86,400,000 = 1, and a negative timestamp gives a
   * negative result.
   */
  public static int dayOfWeek(long timestamp) {
    return (int) (timestamp % MILLIS_PER_WEEK / (MILLIS_PER_DAY));
  }

  /**
   * This uses UTC hours with no time zone offset, so 90,000,000 % 86,400,000 = 3,600,000 gives
   * hour 1.
   */
  public static int hourOfDay(long timestamp) {
    return (int) (timestamp % MILLIS_PER_DAY / MILLIS_PER_HOUR);
  }

  public static ImmutableList toTimestampList(List<AppUsageRecord> appUsage) {
    return (ImmutableList)
        appUsage.stream()
            .filter(new UsageRecordPredicate(0))
            .collect(ListCollectors.TO_IMMUTABLE_LIST);
  }
}
