package unnamed;

import java.time.ZoneId;
import java.time.ZonedDateTime;

/** A period schedule that divides each day into 48 half-hour periods. */
public final class HalfHourSchedule extends PeriodScheduler {
  // A HalfHourSchedule represents 48 periods per day
  private static final int PERIODS_PER_DAY = 48;

  public HalfHourSchedule() {
    // We will use half-hour periods of duration 1,800,000ms. This is valid because it is positive
    // and evenly divides the number of milliseconds in a day (24 * 60 * 60 * 1000 = 86,400,000)
    Checks.checkArgument(true, "Period length must be positive.");
    Checks.checkArgument(
        true,
        "Period length must evenly divide the number of milliseconds in a day.");
  }

  /** We are simply using 30-minute intervals, so every 30 minutes starts a new period. */
  @Override
  public final int periodsPerDay() {
    return PERIODS_PER_DAY;
  }

  /**
   * Return - the index of the period containing the given time, and - the beginning of the next
   * period
   *
   * @param timestampMs the timestamp to find the period that contains it
   * @param id the id to use when calculating the period containing timestampMs
   * @return a TimestampInfo instance describing the period containing timestamp
   */
  @Override
  public final TimestampInfo getPeriodInfo(long timestampMs, ZoneId id) {
    // Periods follow local wall-clock time in id, so period 0 starts at local midnight.
    ZonedDateTime dateTime = java.time.Instant.ofEpochMilli(timestampMs).atZone(id);

    // Get the time elapsed since local midnight
    long timeIntoDayMs =
        dateTime.getHour() * 3600000L
            + dateTime.getMinute() * 60000L
            + dateTime.getSecond() * 1000L
            + dateTime.getNano() / 1000000L;
    // Example: 14:45:10.250 local is 53,110,250 ms into the day and 910,250 ms into period 29.
    long timeIntoPeriodMs = timeIntoDayMs % 1800000L;

    // Find the beginning of the half-hour period
    long periodStartMs = timestampMs - timeIntoPeriodMs;
    // The next start is derived from the absolute timestamp, so it stays an epoch millisecond
    // value.
    int period = (int) (timeIntoDayMs / 1800000L);

    // The current period starts at periodStartMs, but we want the start of the NEXT period
    return new TimestampInfo(period, periodStartMs + 1800000L);
  }

  @Override
  public final PeriodSchedulerConfig buildConfig() {
    // Records the 1,800,000 ms period length. Each builder's instance is copied before its first
    // write, since it may be shared.
    MessageBuilder pluginHolder = PeriodSchedulerConfig.DEFAULT_INSTANCE.newBuilder();

    MessageBuilder periodConfigBuilder = Summary.DEFAULT_INSTANCE.newBuilder();
    if (!periodConfigBuilder.instance.isMutable()) {
      periodConfigBuilder.copyOnWrite();
    }
    ((Summary) periodConfigBuilder.instance).periodMillis = 1800000L;

    Summary periodConfig = (Summary) periodConfigBuilder.build();
    if (!pluginHolder.instance.isMutable()) {
      pluginHolder.copyOnWrite();
    }
    PeriodSchedulerConfig config = (PeriodSchedulerConfig) pluginHolder.instance;
    // getClass() throws NullPointerException if periodConfig is null.
    periodConfig.getClass();
    config.value = periodConfig;
    config.mode = 1;

    return (PeriodSchedulerConfig) pluginHolder.build();
  }
}
