package unnamed;

import android.content.Context;

import java.time.Duration;
import java.time.Instant;

/**
 * Holds cached battery models and answers time remaining queries from them.
 */
public final class TimeRemainingProvider {
    /**
     * All three caches share this one-minute interval.
     */
    private static final Duration MIN_INTERVAL = Duration.ofMinutes(1L);

    private final ModelCache modelCache;
    private final ModelCache chargeCache;
    private final ModelCache curveCache;

    /**
     * The charge and curve sources both read modelCache, so it must be built first.
     */
    public TimeRemainingProvider(Context context) {
        modelCache = new ModelCache(
                new BatteryHistorySource(context),
                MIN_INTERVAL);

        chargeCache = new ModelCache(
                new PopulationDischargeSource(context, modelCache),
                MIN_INTERVAL);

        curveCache = new ModelCache(
                new DecayingDischargeSource(modelCache),
                MIN_INTERVAL);
    }

    /**
     * Passes the part of the given range that lies within the timeline to the sink, if any.
     */
    static void addOverlap(
            Model sink,
            TimeRangeSource timeline,
            long startAt,
            long endAt) {
        // Clamps the range to the timeline. With a timeline of 100–200, the range 150–300 becomes
        // 150–200, and 250–300 passes nothing.
        startAt = Math.max(timeline.getStartTime(), startAt);
        endAt = Math.min(timeline.getEndTime(), endAt);
        // Empty, touching or inverted results are dropped.
        if (startAt < endAt) {
            sink.applyInterval(Interval.of(startAt, endAt));
        }
    }


    /**
     * Returns the model's millisecond estimate for the given range.
     */
    public final synchronized long estimateMillis(Interval timeRange) {
        // Every accessor is synchronized on the provider, so cache refreshes and reads do not
        // interleave.
        return ((TimeRemainingModel) modelCache.getRefreshed()).countEventsIn(timeRange);
    }

    /**
     * Returns the model's duration estimate for the given range.
     */
    public final synchronized Duration estimateDuration(Interval timeRange) {
        return Duration.ofMillis(((TimeRemainingModel) modelCache.getRefreshed()).getDurationIn(timeRange));
    }

    public final synchronized WeeklyModel getChargeCurve() {
        return (WeeklyModel) chargeCache.getRefreshed();
    }

    public final synchronized ChargeModel getDischargeCurve() {
        return (ChargeModel) curveCache.getRefreshed();
    }

    /**
     * Gets the time of the first record as an instant.
     */
    public final synchronized Instant getFirstSampleTime() {
        return Instant.ofEpochMilli(((TimeRemainingModel) modelCache.get()).getStartTime());
    }

    /**
     * Gets the time of the last record as an instant.
     */
    public final synchronized Instant getLastSampleTime() {
        return Instant.ofEpochMilli(((TimeRemainingModel) modelCache.get()).getEndTime());
    }

    /**
     * Returns 1 if the total is at least the given amount, else 0.
     */
    public final synchronized int hasRemainingAtLeast(long millis) {
        return getRemainingTotal() >= millis ? 1 : 0;
    }

    /**
     * Aggregates the model's intervals over all time.
     */
    public final synchronized long getRemainingTotal() {
        RateLimitedHistory timeRemaining = (TimeRemainingModel) modelCache.getRefreshed();
        // The range 0 to Long.MAX_VALUE covers every non-negative timestamp.
        Interval allTime = Interval.of(0L, Long.MAX_VALUE);
        return timeRemaining.history.integrate(
                allTime, IntervalLengthFunction.INSTANCE, SumCombiner.INSTANCE);
    }

    /**
     * Returns when chargeCache last updated, not a time taken from the model data.
     */
    public final synchronized Instant getChargeStartTime() {
        return chargeCache.lastUpdate;
    }

    /**
     * Returns when curveCache last updated.
     */
    public final synchronized Instant getDischargeStartTime() {
        return curveCache.lastUpdate;
    }
}
