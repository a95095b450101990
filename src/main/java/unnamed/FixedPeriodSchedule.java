/*
 * Splits each local day into equal periods: the constructor checks that the length divides a day,
 * getTimestampInfo maps a timestamp to its period index and the next period's start using clock
 * time in the given zone, and toProto wraps the length in a summary inside an envelope.
 */
package unnamed;

import java.time.Duration;
import java.time.ZoneId;

/**
 * A {@code PeriodScheme} that divides the day into a fixed number of periods of equal length.
 *
 * <p>Each period is based on the clock time in the given time zone.
 */
public final class FixedPeriodSchedule extends PeriodScheme {
  public final int periodCount;
  public final long periodLength;

  public FixedPeriodSchedule(long periodMillis) {
    Checks.checkArgument(periodMillis > 0, "Period length must be positive.");

    long dayMillis = Duration.ofDays(1).toMillis();
    // For example, one hour (3,600,000 ms) divides 86,400,000 and gives 24 periods, while 7 ms is
    // rejected.
    Checks.checkArgument(
          dayMillis % periodMillis == 0,
          "Period length must evenly divide the number of milliseconds in a day.");
    this.periodCount = Math.toIntExact(dayMillis / periodMillis);
    this.periodLength = periodMillis;
  }

  @Override
  public final int getPeriod() {
    return periodCount;
  }

  @Override
  public final long getInstantMillis() {
    return periodLength;
  }

  @Override
  public final TimestampInfo getTimestampInfo(long timestamp, ZoneId timeZone) {
    long millisOfDay = ZonedTimeUtil.millisOfDay(ZonedTimeUtil.toZoned(timestamp, timeZone));
    // At 10:30 local time with hourly periods, millisOfDay is 37,800,000, so the remainder
    // 1,800,000 is subtracted to reach 10:00, and the period index is 10.
    long startOfPeriod = timestamp - (millisOfDay % periodLength);
    long startOfNextPeriod = startOfPeriod + periodLength;
    return TimestampInfo.of((int) (millisOfDay / periodLength), startOfNextPeriod);
  }

  @Override
  public final Envelope toProto() {
    MessageBuilder envelopeBuilder = Envelope.DEFAULT_INSTANCE.newBuilder();
    MessageBuilder summaryBuilder = Summary.DEFAULT_INSTANCE.newBuilder();
    long periodMillis = this.periodLength;
    // A builder already marked built is copied on write and unmarked before its instance is
    // written.
    if (summaryBuilder.built) {
      summaryBuilder.copyOnWrite();
      summaryBuilder.built = false;
    }
    ((Summary) summaryBuilder.instance).periodMillis = periodMillis;
    Summary summary = (Summary) summaryBuilder.build();
    if (envelopeBuilder.built) {
      envelopeBuilder.copyOnWrite();
      envelopeBuilder.built = false;
    }
    Envelope envelope = (Envelope) envelopeBuilder.instance;
    envelope.payload = summary;
    // Case 1 holds the fixed-length summary.
    envelope.payloadCase = 1;
    return (Envelope) envelopeBuilder.build();
  }
}
