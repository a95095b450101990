/*
 * Builds a periodic charging model over 30-minute periods and keeps it current from a
 * battery-history cache. initialize connects the model to the history with uniform priors. Each
 * update advances that history to the window's end and then adds the overlapping data.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

final class DecayingDischargeSource implements ModelSource {
    private static final long UPDATE_INTERVAL_MILLIS;
    static final Duration ONE_HOUR;
    private final ModelCache modelCache;
    private ChargeModel model;

    static {
        UPDATE_INTERVAL_MILLIS = Duration.ofMinutes(30L).toMillis();
        ONE_HOUR = Duration.ofHours(1L);
    }

    public DecayingDischargeSource(ModelCache modelCache) {
        super();
        this.modelCache = modelCache;
    }

    @Override
    public final Instant initialize() {
        PeriodicModelBuilder builder = PeriodicModel.builder();
        builder.schedule = new FixedPeriodSchedule(UPDATE_INTERVAL_MILLIS);
        builder.history = (BatteryTimeline)this.modelCache.get();
        builder.timeZoneProvider = TimeUtil::systemZone;
        builder.useDefaultDecay();
        // Every period starts with a prior of 0.25 weighted events over one hour (3,600,000 ms) of
        // weighted time.
        builder.setAllWeightedEventCountsEqual(0.25);
        builder.setAllWeightedMillisEqual(ONE_HOUR.toMillis());
        // The plug-in model counts charging transitions, not level drops, in each period; see
        // DefaultHistoryQueries.
        builder.historyQueries = PeriodicDischargeModel2.defaultKind;
        this.model = new PeriodicDischargeModel2(builder.build());
        // Returning EPOCH makes the first update span from the epoch, so all history held by the
        // cache is considered.
        return Instant.EPOCH;
    }

    @Override
    public final void update(Instant oldest, Instant newest) {
        ChargeModel model = this.model;
        long oldestMillis = oldest.toEpochMilli();
        long newestMillis = newest.toEpochMilli();
        Instant start = Instant.now();
        // getAt first advances the history cache to newest, so the model never reads history that
        // ends before its window.
        TimeRemainingProvider.addOverlap(model, (BatteryTimeline)this.modelCache.getAt(Instant.ofEpochMilli(newestMillis)), oldestMillis, newestMillis);
        BatterySaverUtils.traceDuration("runtime for updating model", start);
    }

    @Override
    public final Object getModel() {
        return this.model;
    }
}
