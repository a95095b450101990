/*
 * Adapts a periodic model to the charge model and estimator contracts. Rates and recorded history
 * are passed to the wrapped model, and toProto copies that model's schedule, decay and two
 * weighted lists into a sample placed inside a plugin message. Each write in toProto first checks
 * the builder's c flag, so it never writes to a message that has already been built.
 */
package unnamed;

import java.time.Duration;

/** A charge model backed by a {@link PeriodicModel}. */
public final class PeriodicDischargeModel2 extends ExponentialCdf
    implements DischargeEstimator, ChargeModel {
  public static final HistoryQueries defaultKind = new DefaultHistoryQueries();

  private final PeriodicModel source;

  static {
    Duration.ofHours(1L);
  }

  /**
   * Returns the wrapped model's discharge amount over the interval unchanged.
   */
  @Override public final double computeRate(Interval interval) {
    return source.dischargeAmount(interval);
  }

  @Override public final PluginMessage toProto() {
    MessageBuilder messageBuilder = PluginMessage.DEFAULT_INSTANCE.m();
    MessageBuilder sampleBuilder = MetricSample.DEFAULT_INSTANCE.m();
    Envelope schedule = this.source.schedule.toProto();
    // A built message is copied before it is written to.
    if (sampleBuilder.c) {
      sampleBuilder.e();
      sampleBuilder.c = false;
    }
    MetricSample sample = (MetricSample) sampleBuilder.b;
    sample.periodScheme = schedule;
    PeriodicModel model = this.source;
    sample.decay = model.decay;
    // Counts are appended in order. The list is replaced by a modifiable copy whenever it reports
    // itself unmodifiable, before anything is appended.
    for (double count : model.getWeightedEventCounts()) {
      if (sampleBuilder.c) {
        sampleBuilder.e();
        sampleBuilder.c = false;
      }
      MetricSample current = (MetricSample) sampleBuilder.b;
      ProtoDoubleList counts = current.weightedEventCounts;
      if (!counts.isModifiable()) {
        current.weightedEventCounts = GeneratedMessageLite.mutableCopy(counts);
      }
      current.weightedEventCounts.addDouble(count);
    }
    // Uses the same append pattern for the weighted millis, after all the counts.
    for (double millis : this.source.getWeightedMillis()) {
      if (sampleBuilder.c) {
        sampleBuilder.e();
        sampleBuilder.c = false;
      }
      MetricSample current = (MetricSample) sampleBuilder.b;
      ProtoDoubleList weightedMillis = current.weightedMillis;
      if (!weightedMillis.isModifiable()) {
        current.weightedMillis = GeneratedMessageLite.mutableCopy(weightedMillis);
      }
      current.weightedMillis.addDouble(millis);
    }
    MetricSample builtSample = (MetricSample) sampleBuilder.k();
    if (messageBuilder.c) {
      messageBuilder.e();
      messageBuilder.c = false;
    }
    PluginMessage message = (PluginMessage) messageBuilder.b;
    message.model = builtSample;
    // Case 1 must match the MetricSample stored in model.
    message.modelCase = 1;
    return (PluginMessage) messageBuilder.k();
  }

  @Override
  public final void applyInterval(Interval interval) {
    // The history goes only to the wrapped model; this class keeps no state of its own.
    source.recordHistory(interval);
  }

  public PeriodicDischargeModel2(PeriodicModel source) {
    this.source = source;
  }

  @Override public final String getName() {
    return "Periodic Plugin Model";
  }

  @Override public final Estimate estimate(long now) {
    throw null;
  }
}
