package unnamed;

import java.time.Duration;
import java.util.Optional;

/**
 * A discharge model with a constant rate: the levels lost per millisecond counted in the history
 * since the last full charge, or a default rate when the history gives none.
 */
public final class LinearDischargeModel extends ClampedSource implements DischargeModel {
  private final BatteryTimeline history;
  private final MillisSource clock;
  private final double defaultRate;

  /** Six levels per hour, in levels per millisecond. */
  public static final double ratePerMillis = ((double) 6) / Duration.ofHours(1).toMillis();

  /**
   * Levels lost per millisecond since the full charge findStateMatching reports, falling back to
   * the timeline start.
   */
  private final double dischargeRateAt(long timestampMillis) {
    Optional<Long> lastFullCharge =
          history.findStateMatching(timestampMillis, FullChargePredicate.INSTANCE);
    long startMillis = lastFullCharge.orElse(history.getStartTime());
    // A start of -1 means the timeline has no events.
    if (startMillis < 0) {
      return defaultRate;
    }
    Interval interval = Interval.of(startMillis, timestampMillis);
    long duration = history.getDurationIn(interval);
    if (duration == 0) {
      return defaultRate;
    }
    // A net rise is clamped to zero, giving rate 0 rather than a negative one.
    double discharged = Math.max(history.countEventsIn(interval), 0);
    return discharged / duration;
  }

  @Override
  public final String getName() {
    return "Linear Discharge Model";
  }

  @Override
  protected final double computeValue(Interval interval) {
    // Uses the rate at the current clock, not at the interval. E.g. 0.0001 per ms over 3,600,000
    // ms gives 360.
    double rate = dischargeRateAt(clock.getMillis());
    return rate * interval.length();
  }

  @Override
  protected final long computeDuration(long baseTimestampMillis, int amount) {
    if (amount == 0) {
      return 0;
    }
    double rate = dischargeRateAt(clock.getMillis());
    // No observed discharge caps the answer at one week instead of dividing by zero.
    if (rate == 0) {
      return WEEK_MILLIS;
    }
    return (long) (amount / rate);
  }

  @Override
  public final ModelEnvelope toProto() {
    MessageBuilder builder = ModelEnvelope.DEFAULT_INSTANCE.newBuilder();
    LinearDischargeProto linear = LinearDischargeProto.DEFAULT_INSTANCE;
    if (builder.built) {
      builder.copyOnWrite();
      builder.built = false;
    }
    ModelEnvelope envelope = (ModelEnvelope) builder.instance;
    envelope.model = linear;
    // Case 1 holds the linear model.
    envelope.modelCase = 1;
    return (ModelEnvelope) builder.build();
  }

  @Override
  public final void applyInterval(Interval interval) {}

  @Override
  public final Estimate estimate(long absoluteTimeMillis) {
    throw null;
  }

  /**
   * Constructs a new {@code LinearDischargeModel}.
   *
   * @param history the timeline of charge events used for observing past battery usage
   * @param time the source of the current time
   * @param rate the rate used when the history gives none
   */
  public LinearDischargeModel(BatteryTimeline history, MillisSource time, double rate) {
    this.history = history;
    this.clock = time;
    this.defaultRate = rate;
  }
}
