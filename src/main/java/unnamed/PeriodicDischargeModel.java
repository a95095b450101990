/*
 * Adapts a PeriodicModel to the discharge-model interface: applied intervals are recorded into the
 * periodic rates, computeValue sums rate times time across the periods an interval touches,
 * computeDuration walks forward period by period until the requested levels are reached or a week
 * passes, and estimate reports the current period's rate with that period's end. toProto nests the
 * schedule, decay and both weighted arrays in a model envelope.
 */
package unnamed;

import java.time.Duration;
import java.time.ZoneId;

/**
 * Implementation of discharge model that relies on a periodic scheme to represent discharge rate as
 * a piecewise-constant function.
 *
 * @see PeriodicModel
 */
public final class PeriodicDischargeModel extends ClampedSource implements DischargeModel {
  private final PeriodicModel model;

  @Override
  public final String getName() {
    return "Periodic Discharge Model";
  }

  @Override
  public final double computeValue(Interval interval) {
    return model.dischargeAmount(interval);
  }

  @Override
  public final long computeDuration(long baseTimestampMillis, int amount) {
    PeriodicModel model = this.model;

    long maximum = WEEK_MILLIS;
    // A zero amount returns before any schedule lookup.
    if (amount == 0) {
      return 0;
    }

    ZoneId zone = model.getZone();
    long startTime = baseTimestampMillis;
    double cumulative = 0;
    while (true) {
      TimestampInfo info = model.schedule.getTimestampInfo(baseTimestampMillis, zone);
      double rate = model.rateForPeriod(info.period);

      // Levels delivered by the end of the current period. Example with hourly periods, amount 3,
      // start 10:30, rate 1/1,200,000 in period 10 and 1/600,000 in period 11: period 10 adds 1.5,
      // so cumulative is 1.5 at 11:00; period 11 reaches 7.5, returning 1,800,000 + 1.5 × 600,000
      // = 2,700,000.
      double total = rate * (info.nextPeriodStartMillis - baseTimestampMillis) + cumulative;
      if (total >= amount) {
        return (long) (((baseTimestampMillis - startTime) + ((amount - cumulative) / rate)));
      } else if (info.nextPeriodStartMillis - startTime >= maximum) {
        return maximum;
      } else {
        cumulative = total;
        baseTimestampMillis = info.nextPeriodStartMillis;
      }
    }
  }

  @Override
  public final ModelEnvelope toProto() {
    MessageBuilder envelopeBuilder = ModelEnvelope.DEFAULT_INSTANCE.newBuilder();
    MessageBuilder periodicBuilder = PeriodicDischargeProto.DEFAULT_INSTANCE.newBuilder();
    Envelope schedule = this.model.schedule.toProto();
    if (periodicBuilder.built) {
      periodicBuilder.copyOnWrite();
      periodicBuilder.built = false;
    }
    PeriodicDischargeProto periodic = (PeriodicDischargeProto) periodicBuilder.instance;
    periodic.schedule = schedule;
    PeriodicModel model = this.model;
    periodic.decay = model.decay;
    // The getters return copies, whose values are appended one at a time after the list is made
    // modifiable.
    for (double count : model.getWeightedEventCounts()) {
      if (periodicBuilder.built) {
        periodicBuilder.copyOnWrite();
        periodicBuilder.built = false;
      }
      PeriodicDischargeProto proto = (PeriodicDischargeProto) periodicBuilder.instance;
      ProtoDoubleList counts = proto.weightedEventCounts;
      if (!counts.isModifiable()) {
        proto.weightedEventCounts = GeneratedMessageLite.mutableCopy(counts);
      }
      proto.weightedEventCounts.addDouble(count);
    }
    for (double millis : this.model.getWeightedMillis()) {
      if (periodicBuilder.built) {
        periodicBuilder.copyOnWrite();
        periodicBuilder.built = false;
      }
      PeriodicDischargeProto proto = (PeriodicDischargeProto) periodicBuilder.instance;
      ProtoDoubleList weightedMillis = proto.weightedMillis;
      if (!weightedMillis.isModifiable()) {
        proto.weightedMillis = GeneratedMessageLite.mutableCopy(weightedMillis);
      }
      proto.weightedMillis.addDouble(millis);
    }
    PeriodicDischargeProto periodicProto = (PeriodicDischargeProto) periodicBuilder.build();
    if (envelopeBuilder.built) {
      envelopeBuilder.copyOnWrite();
      envelopeBuilder.built = false;
    }
    ModelEnvelope envelope = (ModelEnvelope) envelopeBuilder.instance;
    envelope.model = periodicProto;
    // Case 4 holds the periodic model.
    envelope.modelCase = 4;
    return (ModelEnvelope) envelopeBuilder.build();
  }

  @Override
  public final void applyInterval(Interval interval) {
    model.recordHistory(interval);
  }

  @Override
  public final Estimate estimate(long millis) {
    PeriodicModel model = this.model;
    TimestampInfo info = model.schedule.getTimestampInfo(millis, model.getZone());
    // Looks up the period holding millis in the provider's zone.
    return new Estimate(model.rateForPeriod(info.period), info.nextPeriodStartMillis, 1.0);
  }

  public PeriodicDischargeModel(PeriodicModel component) {
    this.model = component;
  }

  static final HistoryQueries CLAMPED_QUERIES = new ClampedHistoryQueries();
  public static final Duration HOUR = Duration.ofHours(1L);

  public static PeriodicDischargeModel fromBuilder(PeriodicModelBuilder builder) {
    // Overwrites any queries already set on the builder with the shared clamped instance.
    builder.historyQueries = CLAMPED_QUERIES;
    return new PeriodicDischargeModel(builder.build());
  }
}
