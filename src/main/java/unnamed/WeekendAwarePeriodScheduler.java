/*
 * Numbers the periods of a day using HalfHourSchedule. On Saturdays and Sundays in the given zone
 * it adds 48 to the period number so weekend periods never collide with weekday ones. The config
 * message records 1800000 ms and the locale's language and country.
 */
package unnamed;

import java.time.DayOfWeek;
import java.time.ZoneId;

import java.util.Locale;

public final class WeekendAwarePeriodScheduler extends PeriodScheduler {
    private final Locale locale;
    private final HalfHourSchedule periodCalculator;

    public WeekendAwarePeriodScheduler(Locale locale) {
        this.locale = locale;
        this.periodCalculator = new HalfHourSchedule();
    }

    @Override
    public final int periodsPerDay() {
        // 96 is twice the 48 offset added for weekend days.
        return 96;
    }

    @Override
    public final TimestampInfo getPeriodInfo(long j, ZoneId zoneId) {
        TimestampInfo periodInfo = this.periodCalculator.getPeriodInfo(j, zoneId);
        // The weekday is taken in zoneId, so the same instant can count as weekend in one zone and
        // weekday in another.
        DayOfWeek dayOfWeek = java.time.Instant.ofEpochMilli(j).atZone(zoneId).getDayOfWeek();
        if (dayOfWeek == DayOfWeek.SATURDAY || dayOfWeek == DayOfWeek.SUNDAY) {
            // Example: period 3 on a Saturday becomes 51. The next period start is passed through
            // unchanged.
            return new TimestampInfo(periodInfo.period + 48, periodInfo.nextPeriodStartMillis);
        }
        return periodInfo;
    }

    @Override
    public final PeriodSchedulerConfig buildConfig() {
        // Nested messages are built inside-out: the text pair first, then the measurement holding
        // it, then the config holding the measurement.
        MessageBuilder configBuilder = PeriodSchedulerConfig.DEFAULT_INSTANCE.newBuilder();
        MessageBuilder measurementBuilder = MeasurementMessage.DEFAULT_INSTANCE.newBuilder();
        if (!measurementBuilder.instance.isMutable()) {
            measurementBuilder.copyOnWrite();
        }
        ((MeasurementMessage) measurementBuilder.instance).timestamp = 1800000;
        MessageBuilder textBuilder = TextPair.DEFAULT_INSTANCE.newBuilder();
        String language = this.locale.getLanguage();
        if (!textBuilder.instance.isMutable()) {
            textBuilder.copyOnWrite();
        }
        TextPair textPair = (TextPair) textBuilder.instance;
        // getClass() throws NullPointerException on a null value before it reaches the message.
        language.getClass();
        textPair.firstText = language;
        String country = this.locale.getCountry();
        if (!textBuilder.instance.isMutable()) {
            textBuilder.copyOnWrite();
        }
        TextPair textPair2 = (TextPair) textBuilder.instance;
        country.getClass();
        textPair2.secondText = country;
        TextPair textPair3 = (TextPair) textBuilder.build();
        if (!measurementBuilder.instance.isMutable()) {
            measurementBuilder.copyOnWrite();
        }
        MeasurementMessage measurementMessage = (MeasurementMessage) measurementBuilder.instance;
        textPair3.getClass();
        measurementMessage.label = textPair3;
        // Sets the lowest bit of kind alongside storing label.
        measurementMessage.kind |= 1;
        MeasurementMessage measurementMessage2 = (MeasurementMessage) measurementBuilder.build();
        if (!configBuilder.instance.isMutable()) {
            configBuilder.copyOnWrite();
        }
        PeriodSchedulerConfig configMessage3 = (PeriodSchedulerConfig) configBuilder.instance;
        measurementMessage2.getClass();
        configMessage3.value = measurementMessage2;
        // Sets the config's mode to 3 once the measurement is attached.
        configMessage3.mode = 3;
        return (PeriodSchedulerConfig) configBuilder.build();
    }
}
