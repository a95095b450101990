/*
 * Estimates discharge from a fixed-length window ending at the current clock time. The timeline's
 * event count and covered duration in that window give a per-millisecond rate, and a duration of
 * zero or less gives six per hour instead. computeValue multiplies that rate by the interval
 * length, computeDuration divides the wanted discharge by it, and estimate reports it with a
 * confidence equal to the share of the window the timeline covers.
 */
package unnamed;

import java.time.Duration;

/** An estimator that uses recent history to estimate consumption. */
public final class RecentTimeDischargeModel extends ClampedSource implements DischargeModel {
  public final long recencyMillis;
  public final BatteryTimeline levels;

  @Override protected final double computeValue(Interval interval) {
    long length = interval.length();
    long currentTime = TimeUtil.currentTimeMillis();
    // The window is rebuilt from TimeUtil on every call, so two calls can see different windows.
    final Interval window = Interval.of(currentTime - recencyMillis, currentTime);
    // For example, 12 events over 3,600,000 covered ms gives about 3.33e-6 per ms, and a 600,000
    // ms interval then yields 2.
    return length
        * UnknownFieldUtil.ratePerMillis(levels.countEventsIn(window), levels.getDurationIn(window));
  }

  /**
   * 6 divided by 3,600,000 ms, about 1.67e-6 events per ms.
   */
  public static final double sixPerHourRate = 6.0d / Duration.ofHours(1).toMillis();

  @Override protected final long computeDuration(final long start, final int discharge) {
    long currentTime = TimeUtil.currentTimeMillis();
    final Interval window = Interval.of(currentTime - recencyMillis, currentTime);
    final double rate =
        UnknownFieldUtil.ratePerMillis(levels.countEventsIn(window), levels.getDurationIn(window));
    // A zero rate maps to WEEK_MILLIS. Otherwise the result is rounded to the nearest
    // millisecond.
    return rate == 0 ? WEEK_MILLIS : Math.round(discharge / rate);
  }

  @Override public final ModelEnvelope toProto() {
    MessageBuilder envelopeBuilder = ModelEnvelope.DEFAULT_INSTANCE.m();
    MessageBuilder elapsedBuilder = ElapsedTime.DEFAULT_INSTANCE.m();
    long recency = this.recencyMillis;
    // A built message is copied before it is written to.
    if (elapsedBuilder.c) {
      elapsedBuilder.e();
      elapsedBuilder.c = false;
    }
    ((ElapsedTime) elapsedBuilder.b).elapsedMillis = recency;
    ElapsedTime elapsedTime = (ElapsedTime) elapsedBuilder.k();
    if (envelopeBuilder.c) {
      envelopeBuilder.e();
      envelopeBuilder.c = false;
    }
    ModelEnvelope envelope = (ModelEnvelope) envelopeBuilder.b;
    envelope.model = elapsedTime;
    // Case 3 must match the ElapsedTime stored in model.
    envelope.modelCase = 3;
    return (ModelEnvelope) envelopeBuilder.k();
  }

  @Override public final String getName() {
    return "Recent Time Discharge Model";
  }

  /**
   * Nothing to record: every query reads the timeline at call time.
   */
  @Override public final void applyInterval(Interval interval) {}

  public RecentTimeDischargeModel(final long recencyMillis, final BatteryTimeline levels) {
    super();
    boolean positive = recencyMillis > 0;
    final long arg1 = recencyMillis;
    // Rejects zero or negative recency, which would give an empty or reversed window and a
    // confidence divisor that is not positive.
    Checks.checkArgument(positive, "Recency length must be greater than 0: %s", arg1);
    this.recencyMillis = recencyMillis;
    this.levels = levels;
  }

  /**
   * The argument is ignored; the window ends at TimeUtil's current time.
   */
  @Override public final Estimate estimate(final long ignore) {
    final double rate;
    long now = TimeUtil.currentTimeMillis();
    final Interval window = Interval.of(now - recencyMillis, now);
    final int levelCount = levels.countEventsIn(window);
    final long window1 = levels.getDurationIn(window);
    rate = UnknownFieldUtil.ratePerMillis(levelCount, window1);
    // Confidence is covered duration over window length; for example, 1,800,000 of 3,600,000 ms
    // gives 0.5. The Estimate constructor throws if this falls outside [0,1]. Expiry is set to the
    // largest long.
    return new Estimate(rate, Long.MAX_VALUE, (double) window1 / (double) recencyMillis);
  }

}
