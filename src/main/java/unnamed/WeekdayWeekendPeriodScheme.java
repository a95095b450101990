/*
 * Splits time into fixed-length periods and doubles the numbering so weekend timestamps get
 * periods of their own. Weekday periods keep the fixed schedule's numbers, and weekend ones are
 * shifted up by the schedule's period count. toProto stores the period length and the locale's
 * language and country.
 */
package unnamed;

import java.time.ZoneId;
import java.util.Locale;

/**
 * A {@link PeriodScheme} that numbers weekend periods after the weekday periods.
 */
public final class WeekdayWeekendPeriodScheme extends PeriodScheme {
  private final Locale locale;
  private final FixedPeriodSchedule periodTracker;

  /**
   * The locale is used only by toProto; period numbering ignores it.
   */
  public WeekdayWeekendPeriodScheme(long periodMillis, Locale locale) {
    super();
    this.locale = locale;
    periodTracker = new FixedPeriodSchedule(periodMillis);
  }

  @Override public final int getPeriod() {
    // Twice the fixed count; for example, a count of 24 gives 48.
    return periodTracker.periodCount * 2;
  }

  /**
   * toProto writes this value as periodMillis.
   */
  @Override public final long getInstantMillis() {
    return periodTracker.periodLength;
  }

  /**
   * Weekday status is judged in timeZone at the timestamp itself. For example, with a count of 24,
   * period 5 on a Saturday becomes 29. The next period start passes through unchanged, even when
   * it falls on the other side of a weekday-weekend boundary.
   */
  @Override public final TimestampInfo getTimestampInfo(long timestamp, ZoneId timeZone) {
    TimestampInfo result = this.periodTracker.getTimestampInfo(timestamp, timeZone);
    if (!ZonedTimeUtil.isWeekday(ZonedTimeUtil.toZoned(timestamp, timeZone))) {
      return TimestampInfo.of(
          result.period + this.periodTracker.periodCount,
          result.nextPeriodStartMillis);
    }
    return result;
  }

  @Override public final Envelope toProto() {
    MessageBuilder envelopeBuilder = Envelope.DEFAULT_INSTANCE.m();
    MessageBuilder timedBuilder = TimedValue.DEFAULT_INSTANCE.m();
    long periodMillis = getInstantMillis();
    // A built message is copied before it is written to.
    if (timedBuilder.c) {
      timedBuilder.e();
      timedBuilder.c = false;
    }
    ((TimedValue) timedBuilder.b).periodMillis = periodMillis;
    MessageBuilder localeBuilder = LocaleMessage.DEFAULT_INSTANCE.m();
    // Only the language and country codes are written; any variant or script is dropped.
    String language = locale.getLanguage();
    if (localeBuilder.c) {
      localeBuilder.e();
      localeBuilder.c = false;
    }
    LocaleMessage localeWithLanguage = (LocaleMessage) localeBuilder.b;
    localeWithLanguage.language = language;
    String country = locale.getCountry();
    if (localeBuilder.c) {
      localeBuilder.e();
      localeBuilder.c = false;
    }
    LocaleMessage localeWithCountry = (LocaleMessage) localeBuilder.b;
    localeWithCountry.country = country;
    LocaleMessage localeMessage = (LocaleMessage) localeBuilder.k();
    if (timedBuilder.c) {
      timedBuilder.e();
      timedBuilder.c = false;
    }
    TimedValue timed = (TimedValue) timedBuilder.b;
    timed.locale = localeMessage;
    TimedValue timedValue = (TimedValue) timedBuilder.k();
    if (envelopeBuilder.c) {
      envelopeBuilder.e();
      envelopeBuilder.c = false;
    }
    Envelope envelope = (Envelope) envelopeBuilder.b;
    envelope.payload = timedValue;
    // Case 3 must agree with the TimedValue assigned to payload.
    envelope.payloadCase = 3;
    return (Envelope) envelopeBuilder.k();
  }

}
