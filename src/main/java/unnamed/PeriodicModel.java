package unnamed;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A renewal-reward struct representing an averaged reward as a function of time of day.
 *
 * <p>The ratio of reward to time elapsed is assumed to be piecewise-constant, with the scheme used
 * to assign each moment in time to a period. Recording a segment of history consists of separating
 * it into per-period intervals and adding to each one the corresponding reward.
 */
public final class PeriodicModel implements DischargeEstimator {
  public final PeriodScheme schedule;
  private final BatteryTimeline history;
  private final ZoneProvider timeZoneProvider;
  private final HistoryQueries historyQueries;
  public final double decay;
  /**
   * Indexed by period; count over millis is the period's rate. These are the builder's own arrays,
   * not copies, so recording history changes them too.
   */
  private final double[] weightedEventCounts;
  private final double[] weightedMillis;

  public PeriodicModel(PeriodicModelBuilder config) {
    if (config.schedule == null) {
      throw new IllegalStateException("The schedule must be non-null to build a PeriodicModel");
    }
    if (config.history == null) {
      throw new IllegalStateException("The history must be non-null to build a PeriodicModel");
    }
    if (config.timeZoneProvider == null) {
      throw new IllegalStateException(
            "The timeZoneProvider must be non-null to build a PeriodicModel");
    }
    if (config.historyQueries == null) {
      throw new IllegalStateException(
            "The historyQueries must be non-null to build a PeriodicModel");
    }
    if (config.weightedEventCounts == null) {
      throw new IllegalStateException(
            "The weightedEventCounts must be non-null to build a PeriodicModel");
    }
    if (config.weightedMillis == null) {
      throw new IllegalStateException(
            "The weightedMillis must be non-null to build a PeriodicModel");
    }

    // getPeriod returns the number of periods, which both arrays must match.
    int periods = config.schedule.getPeriod();

    int eventCountsLength = config.weightedEventCounts.length;
    if (periods != eventCountsLength) {
      throw new IllegalStateException(
            new StringBuilder("The weightedEventCounts array has length ")
                  .append(eventCountsLength)
                  .append(", but should have length equal to the number ")
                  .append("of periods in the schedule (")
                  .append(periods)
                  .append(")")
                  .toString());
    }

    int millisLength = config.weightedMillis.length;
    if (periods != millisLength) {
      throw new IllegalStateException(
            new StringBuilder("The weightedMillis array has length ")
                  .append(millisLength)
                  .append(", but should have length equal to the number ")
                  .append("of periods in the schedule (")
                  .append(periods)
                  .append(")")
                  .toString());
    }

    this.schedule = config.schedule;
    this.history = config.history;
    this.timeZoneProvider = config.timeZoneProvider;
    this.historyQueries = config.historyQueries;
    this.decay = config.decay;
    this.weightedEventCounts = config.weightedEventCounts;
    this.weightedMillis = config.weightedMillis;
  }

  /**
   * A period with no recorded time has rate 0 rather than NaN. E.g. 12 levels over 3,600,000 ms
   * gives about 3.3e-6.
   */
  final double rateForPeriod(int period) {
    double millis = weightedMillis[period];
    if (millis == 0.0) {
      return 0.0;
    }
    return weightedEventCounts[period] / millis;
  }

  /** Returns the expected number of levels of charge lost between the given timestamps. */
  public final double dischargeAmount(Interval interval) {
    PeriodScheme schedule = this.schedule;
    ZoneId zone = getZone();
    // Break up the segment into per-period chunks that each have a unique period and can be handled
    // atomically when computing the cumulative battery level at that chunk.
    ArrayList<Segment> periodSegments = new ArrayList<Segment>();
    // An interval with start equal to end gives 0.
    long currentTime = interval.start;
    while (currentTime < interval.end) {
      TimestampInfo timestampInfo = schedule.getTimestampInfo(currentTime, zone);
      int period = timestampInfo.period;
      // Chunks stop at the interval end, so the last one may be partial.
      long nextTimestamp = Math.min(timestampInfo.nextPeriodStartMillis, interval.end);
      Interval newInterval = Interval.of(currentTime, nextTimestamp);
      periodSegments.add(Segment.of(period, newInterval));
      currentTime = nextTimestamp;
    }

    double cumulative = 0.0;
    Iterator<Segment> iterator = periodSegments.iterator();
    while (iterator.hasNext()) {
      Segment segment = iterator.next();
      Interval interval2 = segment.interval;
      int period2 = segment.period;
      double n = interval2.length();
      double rateAt = this.rateForPeriod(period2);

      // E.g. 900,000 ms at 2e-6 per ms adds 1.8 levels.
      cumulative += n * rateAt;
    }
    return cumulative;
  }

  /**
   * Adds each per-period chunk's level delta and counted time, after decaying the old totals by
   * decay raised to the chunk's fraction of a period.
   */
  public final void recordHistory(Interval interval) {
    BatteryTimeline history;

    PeriodScheme schedule = this.schedule;
    history = this.history;
    // Break up the segment into per-period chunks that each have a unique period and can be handled
    // atomically when adding charging events to the current period.
    ArrayList<Segment> periodSegments = new ArrayList<Segment>();
    long nextDstTransition;
    long currentTime = interval.start;

    // Zone of the state at the interval start, or the system default when no state or zone is
    // found.
    ZoneId zone =
          history
                .findStateMatching(currentTime, BatteryTimeline.MATCH_ALL)
                .flatMap(history::findTimeZoneAt)
                .orElse(ZoneId.systemDefault());

    /*
     * If the timestamp is after the beginning of the next DST transition, use the next
     * one after that. Keep track of the time zone so that the algorithm always works
     * with the correct one.
     */
    nextDstTransition = PeriodScheme.nextTransition(history, currentTime, zone);

    while (currentTime < interval.end) {
      TimestampInfo timestampInfo = schedule.getTimestampInfo(currentTime, zone);
      long nextTimestamp = Math.min(timestampInfo.nextPeriodStartMillis, interval.end);

      // A chunk never crosses a DST transition; after it, periods are computed on the new zone's
      // clock.
      if (nextTimestamp >= nextDstTransition) {
        nextTimestamp = nextDstTransition;

        zone =
              history
                    .findTimeZoneAt(nextDstTransition)
                    .orElse(ZoneId.systemDefault());
        nextDstTransition = PeriodScheme.nextTransition(history, nextDstTransition, zone);
      }

      Interval newInterval = Interval.of(currentTime, nextTimestamp);
      periodSegments.add(Segment.of(timestampInfo.period, newInterval));
      currentTime = nextTimestamp;
    }

    Iterator<Segment> iterator = periodSegments.iterator();
    while (iterator.hasNext()) {
      Segment segment = iterator.next();
      int period = segment.period;
      Interval newInterval = segment.interval;

      int levelDelta = historyQueries.levelDelta(history, newInterval);
      // The timeline's counted time, not the chunk length, drives the decay, so time the timeline
      // does not count does not age the totals.
      long elapsedMillis = historyQueries.duration(history, newInterval);

      long periodLength = this.schedule.getInstantMillis();
      double decayValue;
      // A full period uses decay directly. E.g. decay 0.9 over half a period gives 0.9^0.5, about
      // 0.949.
      if (elapsedMillis == periodLength) {
        decayValue = decay;
      } else {
        decayValue = Math.pow(decay, ((double) elapsedMillis) / periodLength);
      }

      // Decay comes before adding, so the new chunk counts at full weight.
      weightedEventCounts[period] *= decayValue;
      weightedEventCounts[period] += levelDelta;

      weightedMillis[period] *= decayValue;
      weightedMillis[period] += elapsedMillis;
    }
  }

  /**
   * dischargeAmount uses this zone, while recordHistory takes zones from the history.
   */
  public final ZoneId getZone() {
    return timeZoneProvider.getZone();
  }

  /**
   * Returns a copy, so callers can't change the model's totals.
   */
  final double[] getWeightedEventCounts() {
    return Arrays.copyOf(weightedEventCounts, weightedEventCounts.length);
  }

  final double[] getWeightedMillis() {
    return Arrays.copyOf(weightedMillis, weightedMillis.length);
  }

  public static PeriodicModelBuilder builder() {
    return new PeriodicModelBuilder();
  }

  @Override
  public final Estimate estimate(long minutes) {
    throw null;
  }
}
