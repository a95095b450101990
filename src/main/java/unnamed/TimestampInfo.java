/*
 * Value holding the period a timestamp falls in and when the next period starts, with field-wise
 * equality and hashing.
 */
package unnamed;

public final class TimestampInfo {
  public int period;
  public long nextPeriodStartMillis;

  public TimestampInfo() {}

  /**
   * Being protected in a final class limits this factory to the package; code elsewhere uses the
   * public constructor.
   */
  protected static TimestampInfo of(final int period, final long nextPeriodStartMillis) {
    return new TimestampInfo(period, nextPeriodStartMillis);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TimestampInfo) {
      TimestampInfo that = (TimestampInfo) o;
      if (period == that.period && nextPeriodStartMillis == that.nextPeriodStartMillis) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final String toString() {
    return "TimestampInfo{period=" + period + ", nextPeriodStartMillis=" + nextPeriodStartMillis
        + "}";
  }

  public TimestampInfo(int period, long nextPeriodStartMillis) {
    this.period = period;
    this.nextPeriodStartMillis = nextPeriodStartMillis;
  }

  @Override
  public final int hashCode() {
    // Folds the 64-bit start into an int by XORing its halves, then XORs that with the mixed
    // period.
    return (period ^ 1000003) * 1000003
        ^ (int) (nextPeriodStartMillis ^ nextPeriodStartMillis >>> 32);
  }
}
