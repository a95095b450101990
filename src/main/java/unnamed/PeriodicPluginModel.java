/*
 * Adapts a PeriodicModel as a plugin model: computeRate returns the model's expected discharge for
 * an interval and applyInterval feeds intervals into it. toProto serializes the model's schedule
 * config, decay factor and weighted per-period counts and milliseconds into a ContainerMessage.
 */
package unnamed;

import java.time.Duration;

/** A plugin model backed by a {@link PeriodicModel}. */
public final class PeriodicPluginModel extends AbstractProbabilityRule
    implements RateEstimator, ProtoPluginModel {
  /**
   * Mode 0 takes event counts from getRawOffset, which in EventHistory is the difference in
   * chargeToDischargeCount between the nodes at the interval's ends, and time from getNextChange.
   */
  public static final HistoryQuery PLUGIN_QUERY = new SegmentQuery(0);

  private final PeriodicModel model;

  static {
    Duration.ofHours(1L);
  }

  public PeriodicPluginModel(PeriodicModel model) {
    this.model = model;
  }

  @Override
  public final double computeRate(Interval interval) {
    return model.expectedDischargeIn(interval);
  }

  @Override
  public final ContainerMessage toProto() {
    MessageBuilder pluginHolder = ContainerMessage.DEFAULT_INSTANCE.newBuilder();

    MessageBuilder pluginBuilder = PowerRecord.DEFAULT_INSTANCE.newBuilder();
    PeriodicModel pluginModel = this.model;

    PeriodSchedulerConfig config = pluginModel.schedule.buildConfig();
    // Each write first checks isMutable and calls copyOnWrite, so the write lands on the builder's
    // own instance.
    if (!pluginBuilder.instance.isMutable()) {
      pluginBuilder.copyOnWrite();
    }
    GeneratedMessageLite instance = pluginBuilder.instance;
    PowerRecord record = (PowerRecord) instance;
    // Throws NullPointerException before assignment if buildConfig returned null.
    config.getClass();
    record.config = config;
    // Sets bit 1 so the record marks config as present.
    record.bitField0 |= 1;

    double decayFactor = pluginModel.decayFactor;
    if (!instance.isMutable()) {
      pluginBuilder.copyOnWrite();
    }
    ((PowerRecord) pluginBuilder.instance).cap = decayFactor;

    // Appends each weighted count in order; the list is replaced by a mutable copy first if it
    // cannot be modified.
    for (double weightedEventCount : pluginModel.getWeightedEventCounts()) {
      if (!pluginBuilder.instance.isMutable()) {
        pluginBuilder.copyOnWrite();
      }
      PowerRecord current = (PowerRecord) pluginBuilder.instance;
      ProtoDoubleList data = current.data;
      if (!data.isModifiable()) {
        current.data = GeneratedMessageLite.mutableCopy(data);
      }
      current.data.addDouble(weightedEventCount);
    }

    // Weighted milliseconds go to metadata, using the same copy-before-append step.
    for (double weightedMillis : pluginModel.getWeightedMillis()) {
      if (!pluginBuilder.instance.isMutable()) {
        pluginBuilder.copyOnWrite();
      }
      PowerRecord current = (PowerRecord) pluginBuilder.instance;
      ProtoDoubleList metadata = current.metadata;
      if (!metadata.isModifiable()) {
        current.metadata = GeneratedMessageLite.mutableCopy(metadata);
      }
      current.metadata.addDouble(weightedMillis);
    }

    PowerRecord plugin = (PowerRecord) pluginBuilder.build();
    if (!pluginHolder.instance.isMutable()) {
      pluginHolder.copyOnWrite();
    }
    ContainerMessage holder = (ContainerMessage) pluginHolder.instance;
    // Throws NullPointerException if build returned null, before the payload is stored.
    plugin.getClass();
    holder.payload = plugin;
    holder.count = 1;

    return (ContainerMessage) pluginHolder.build();
  }

  @Override
  public final String getName() {
    return "Periodic Plugin Model";
  }

  @Override
  public final void applyInterval(Interval interval) {
    model.recordInterval(interval);
  }

  @Override
  public final RateEstimate estimate(long when) {
    throw null;
  }
}
