/*
 * Holds one package's launch timestamps, appended from usage events and sorted lazily when read.
 * needsSort records that an out-of-order timestamp was added, and getLaunchTimestamps sorts the
 * list before returning it. The binary searches in findLaunchTimestamp and subsetBetween depend on
 * that sorted order.
 */
package unnamed;

import android.app.usage.UsageEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class AppUsageStats
{
  public final String packageName;
  /**
   * Set when a timestamp smaller than the last one is added. equals and hashCode include this
   * flag, so two objects with the same timestamps can compare unequal until both lists have been
   * read.
   */
  private boolean needsSort = false;

  public final ArrayList launchTimestamps;
  public AppUsageStats(UsageEvents.Event event)
  {
    String eventPackageName = event.getPackageName();
    Checks.checkNotNull(eventPackageName);
    this.packageName = eventPackageName;
    this.launchTimestamps = new ArrayList();
    addEvent(event);
  }

  /**
   * Returns the live list rather than a copy, so changes made by callers reach this object.
   */
  public final List getLaunchTimestamps()
  {
    if (this.needsSort) {
      Collections.sort(this.launchTimestamps);
      this.needsSort = false;
    }
    return this.launchTimestamps;
  }

  /**
   * Returns the earliest launch t with startTime <= t < endTime, or 0 if there is none. For
   * example, with launches [10, 20, 30], the range 15..25 gives insertion point 1 and returns 20.
   * The range 21..30 returns 0, because 30 is not below the end.
   */
  public final long findLaunchTimestamp(long startTime, long endTime)
  {
    Checks.checkArgument(startTime < endTime, "Called with empty range. startTimeMillis=" + startTime + " vs. endTimeMillis=" + endTime);
    int nIndex = Collections.binarySearch(getLaunchTimestamps(), Long.valueOf(startTime));
    if (nIndex >= 0)
    {
      return startTime;
    }

    // Turns binarySearch's -(insertion point) - 1 back into the index of the first element above
    // startTime.
    nIndex = (-nIndex) - 1;
    if ((nIndex < this.launchTimestamps.size()) && 
      (((Long)this.launchTimestamps.get(nIndex)).longValue() < endTime))
    {
      return ((Long)this.launchTimestamps.get(nIndex)).longValue();
    }

    return 0L;
  }

  /**
   * The launches in [startTimeMillis, endTimeMillis), or null when there are none.
   */
  public final AppUsageStats subsetBetween(long startTimeMillis, long endTimeMillis) {
    Checks.checkArgument(startTimeMillis < endTimeMillis, "Called with empty range. startTimeMillis=" + startTimeMillis + " vs. endTimeMillis=" + endTimeMillis);
    // getLaunchTimestamps is called first so the list is sorted before the second search, which
    // reads the field directly.
    int from = Collections.binarySearch(getLaunchTimestamps(), Long.valueOf(startTimeMillis));
    from = from < 0 ? -from - 1 : from;
    int to = Collections.binarySearch(this.launchTimestamps, Long.valueOf(endTimeMillis));
    to = to < 0 ? -to - 1 : to;
    return from < to ? new AppUsageStats(this.packageName, this.launchTimestamps.subList(from, to)) : null;
  }

  /**
   * Accepts only type 1 events for this package; any other event throws. It appends the timestamp
   * and marks the list unsorted if the new value is earlier than the last one.
   */
  final void addEvent(UsageEvents.Event event)
  {
    Checks.checkArgument(this.packageName.equals(event.getPackageName()));
    Checks.checkArgument(event.getEventType() == 1);

    if ((!this.launchTimestamps.isEmpty()) && 
      (((Long)this.launchTimestamps.get(this.launchTimestamps.size() - 1)).longValue() > event.getTimeStamp()))
    {
      this.needsSort = true;
    }

    this.launchTimestamps.add(Long.valueOf(event.getTimeStamp()));
  }

  @Override
  public final boolean equals(Object object) {
    if (!(object instanceof AppUsageStats)) {
      return false;
    }
    AppUsageStats appUsageStats = (AppUsageStats)object;
    return (this.packageName.equals(appUsageStats.packageName)) && (this.launchTimestamps.equals(appUsageStats.launchTimestamps)) && (this.needsSort == appUsageStats.needsSort);
  }

  @Override
  public final int hashCode()
  {
    return Objects.hash(new Object[] { this.packageName, this.launchTimestamps, Boolean.valueOf(this.needsSort) });
  }

  @Override
  public final String toString() {
    String str = String.valueOf(this.launchTimestamps);
    StringBuilder builder = new StringBuilder(26 + String.valueOf(this.packageName).length() + String.valueOf(str).length());
    builder.append("AppUsageStats {");
    builder.append(this.packageName);
    builder.append("/launchTs=");
    builder.append(str);
    builder.append("}");
    return builder.toString();
  }

  /**
   * Copies the given list, so sublists passed in by subsetBetween become independent. Null or
   * empty timestamps throw. needsSort starts false, so the list is assumed to be sorted already.
   */
  public AppUsageStats(String packageName, List timestamps)
  {
    Checks.checkNotNull(packageName);
    this.packageName = packageName;
    Checks.checkArgument((timestamps != null) && (!timestamps.isEmpty()));
    this.launchTimestamps = new ArrayList(timestamps);
  }
}
