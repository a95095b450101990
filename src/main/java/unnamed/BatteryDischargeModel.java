/*
 * Builds and feeds a discharge model for one device battery, choosing its kind at startup from a
 * model id supplied by a flag. initialize picks a linear, periodic, weekday/weekend or
 * recent-level model, and each one reads the battery history held by the shared source cache.
 * update then passes the model only the part of each requested span that the history covers. The
 * model field is null until initialize runs, so update and getModel rely on that call order.
 */
package unnamed;

import android.util.Log;

import java.time.Duration;
import java.time.Instant;
import java.util.Locale;

final class BatteryDischargeModel implements ModelSource {
    /**
     * Thirty minutes, or 1,800,000 ms, used as the period length by both periodic schedules.
     */
    private static final long windowMillis = Duration.ofMinutes(30).toMillis();
    private WeeklyModel model;
    private final ModelCache source;
    private final boolean isPrimary;

    /**
     * Per-millisecond rates set in the static block; the linear model takes one or the other
     * depending on isPrimary.
     */
    public static final double primaryDischargeRate;
    public static final double secondaryDischargeRate;

    /**
     * Seeds every period with a weighted count of 6 events and one hour of weighted time.
     */
    private final PeriodicDischargeModel createModel(PeriodScheme scheme) {
        PeriodicModelBuilder builder = PeriodicModel.builder();
        builder.schedule = scheme;
        builder.history = (BatteryTimeline) source.get();
        builder.timeZoneProvider = TimeUtil::systemZone;
        builder.useDefaultDecay();
        builder.setAllWeightedEventCountsEqual(6.0);
        builder.setAllWeightedMillisEqual(PeriodicDischargeModel.HOUR.toMillis());
        return PeriodicDischargeModel.fromBuilder(builder);
    }

    /**
     * Uses primaryDischargeRate whatever isPrimary is.
     */
    private final RecentLevelsDischargeModel createLevelModel() {
        return new RecentLevelsDischargeModel((BatteryTimeline) source.get(), primaryDischargeRate);
    }

    @Override
    public final Instant initialize() {
        // Ids 0 to 3 each select a model; any other id logs an error and falls back to the same
        // recent-level model as id 3.
        int modelId = (int) NudgesBluetoothBatteryEstimatesFlagsProvider.instance.get().modelSelected();
        DischargeModel newModel;
        switch (modelId) {
            case 0:
                double d = isPrimary ? primaryDischargeRate : secondaryDischargeRate;
                newModel = new LinearDischargeModel((BatteryTimeline) source.get(), TimeUtil::currentTimeMillis, d);
                break;
            case 1:
                newModel = createModel(new FixedPeriodSchedule(windowMillis));
                break;
            case 2:
                newModel = createModel(new WeekdayWeekendPeriodScheme(windowMillis, Locale.getDefault()));
                break;
            case 3:
                newModel = createLevelModel();
                break;
            default:
                StringBuilder sb = new StringBuilder(90);
                sb.append("Unrecognized model ID, create default recent level discharge model. model id = ");
                sb.append(modelId);
                Log.e("turbo_BTBatteryDischargeModel", sb.toString());
                newModel = createLevelModel();
                break;
        }
        model = newModel;
        return Instant.EPOCH;
    }

    @Override
    public final void update(Instant lastUpdate, Instant endTime) {
        BatteryHistoryModel historyModel = (BatteryHistoryModel) source.getAt(endTime);
        // Clamps the requested span to the history's range: history 1000–5000 with lastUpdate 3000
        // and endTime 8000 gives 3000–5000, and an empty or reversed result applies nothing.
        long max = Math.max(historyModel.getStartTime(), lastUpdate.toEpochMilli());
        long min = Math.min(historyModel.getEndTime(), endTime.toEpochMilli());
        if (max < min) {
            model.applyInterval(Interval.of(max, min));
        }
    }

    @Override
    public final Object getModel() {
        return model;
    }

    public BatteryDischargeModel(ModelCache source, boolean isPrimary) {
        this.source = source;
        this.isPrimary = isPrimary;
    }

    static {
        double millis = Duration.ofHours(1).toMillis();
        Double.isNaN(millis);
        // 25.32 per hour over 3,600,000 ms is about 7.03e-6 per ms; 27.81 per hour gives about
        // 7.73e-6.
        primaryDischargeRate = 25.32d / millis;
        double millis2 = Duration.ofHours(1).toMillis();
        Double.isNaN(millis2);
        secondaryDischargeRate = 27.81d / millis2;
    }
}
