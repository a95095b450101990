/*
 * Holds one cached row: a package, its launch timestamps, the window it was written for and the
 * time it was written. equals compares all five fields, and hashCode hashes the same five, so the
 * two stay consistent.
 */
package unnamed;

import java.util.Objects;

public final class AppUsageStatsEntity {
  public final String packageName;
  public final ImmutableList timestamps;
  public final long windowStartMillis;
  public final long windowEndMillis;
  public final long updatedAtMillis;

  public AppUsageStatsEntity(
      String packageName,
      ImmutableList timestamps,
      long windowStartMillis,
      long windowEndMillis,
      long updatedAtMillis) {
    this.packageName = packageName;
    this.timestamps = timestamps;
    this.windowStartMillis = windowStartMillis;
    this.windowEndMillis = windowEndMillis;
    this.updatedAtMillis = updatedAtMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AppUsageStatsEntity)) {
      return false;
    }
    AppUsageStatsEntity that = (AppUsageStatsEntity) o;
    // packageName is dereferenced here, so equals expects it to be non-null, while a null
    // timestamps list is tolerated through Objects.equals.
    return windowStartMillis == that.windowStartMillis
        && windowEndMillis == that.windowEndMillis
        && updatedAtMillis == that.updatedAtMillis
        && packageName.equals(that.packageName)
        && Objects.equals(timestamps, that.timestamps);
  }

  @Override
  public int hashCode() {
    return Objects.hash(packageName, timestamps, windowStartMillis, windowEndMillis, updatedAtMillis);
  }
}
