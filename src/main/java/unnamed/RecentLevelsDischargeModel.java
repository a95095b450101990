/*
 * Estimates discharge from the pace of recent battery level events. It walks back through the
 * timeline one level run at a time until at least 300 events lie between that point and the query
 * time, then divides the event count by the covered duration. When the walk finds no earlier
 * change, or the window stays too thin, the fixed fallback rate is used. Both value and duration
 * use the rate at the current clock time, not at the interval's own position.
 */
package unnamed;

public final class RecentLevelsDischargeModel extends ClampedSource implements DischargeModel {
  public static final int zero = 0;
  private final BatteryTimeline levels;
  private final double defaultRate;

  @Override protected final double computeValue(final Interval interval) {
    // Only the interval's length matters. For example, a rate of 0.001 over a 60,000 ms interval
    // gives 60.
    final double ratio = estimateRate(TimeUtil.currentTimeMillis());
    return ratio * interval.length();
  }

  @Override protected final long computeDuration(final long start, final int discharge) {
    final double ratio = estimateRate(TimeUtil.currentTimeMillis());
    // A zero rate means the discharge is never reached, so the result is WEEK_MILLIS rather than
    // a division by zero. The cast truncates.
    return ratio == 0 ? WEEK_MILLIS : ((long) (discharge / ratio));
  }

  @Override public final ModelEnvelope toProto() {
    MessageBuilder envelopeBuilder = ModelEnvelope.DEFAULT_INSTANCE.m();
    MessageBuilder measurementBuilder = Measurement.DEFAULT_INSTANCE.m();
    double rate = this.defaultRate;
    // A built message is copied before it is written to.
    if (measurementBuilder.c) {
      measurementBuilder.e();
      measurementBuilder.c = false;
    }
    Measurement measurement = (Measurement) measurementBuilder.b;
    measurement.ratio = rate;
    // The count written is the same 300-event threshold that estimateRate uses.
    measurement.count = 300;
    Measurement builtMeasurement = (Measurement) measurementBuilder.k();
    if (envelopeBuilder.c) {
      envelopeBuilder.e();
      envelopeBuilder.c = false;
    }
    ModelEnvelope envelope = (ModelEnvelope) envelopeBuilder.b;
    envelope.model = builtMeasurement;
    // Case 6 must match the Measurement stored in model.
    envelope.modelCase = 6;
    return (ModelEnvelope) envelopeBuilder.k();
  }

  @Override public final String getName() {
    return "Recent Levels Discharge Model";
  }

  @Override public final void applyInterval(final Interval interval) {
    // ignored
  }

  @Override public final Estimate estimate(final long now) {
    throw null;
  }

  final double estimateRate(final long before) {
    long after = before;
    // Step back one level change at a time until the window holds enough level events.
    while (after > levels.getStartTime() && levels.countEventsIn(Interval.of(after, before)) < 300) {
      // Reads the level in effect at after, or -1 when no state is found there.
      int firstLevel = (Integer) levels.findStateAt(after)
          .map(LevelExtractor.INSTANCE)
          .orElse(-1);
      // Moves after to the state that findStateMatching returns from after - 1 whose level differs
      // from firstLevel, or to -1 when there is none.
      after = (Long) levels.findStateMatching(after - 1, new LevelFilter(firstLevel))
          .orElse(-1L);
    }
    // -1 means no earlier level change was found. after == before means the window is empty, as
    // when the loop never ran.
    if (after < 0 || after == before) {
      return defaultRate;
    }

    final Interval interval = Interval.of(after, before);
    // The loop can stop at the timeline start with fewer than 300 events, so the threshold is
    // checked again. A zero duration is also rejected before the division.
    if (levels.countEventsIn(interval) < 300 || levels.getDurationIn(interval) == 0) {
      return defaultRate;
    }
    // For example, 300 events over 3,000,000 ms gives 0.0001 per ms.
    return (double) levels.countEventsIn(interval) / (double) levels.getDurationIn(interval);
  }

  /**
   * fallbackRate is returned whenever the history is too sparse or the window is empty.
   */
  public RecentLevelsDischargeModel(final BatteryTimeline history, final double fallbackRate) {
    super();
    levels = history;
    defaultRate = fallbackRate;
  }
}
