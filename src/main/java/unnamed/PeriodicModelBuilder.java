/*
 * Collects the inputs for a PeriodicModel, whose constructor rejects any null field and any array
 * whose length differs from the schedule's period count.
 */
package unnamed;

import java.util.Arrays;

public final class PeriodicModelBuilder {
  public PeriodScheme schedule;
  public BatteryTimeline history;
  public ZoneProvider timeZoneProvider;
  public HistoryQueries historyQueries;
  public double decay;
  public double[] weightedEventCounts;
  public double[] weightedMillis;

  public final PeriodicModel build() {
    // The model keeps these arrays, not copies, and updates them in place when recording history,
    // so models built twice from one builder share them.
    return new PeriodicModel(this);
  }

  /** Sets every period's weighted event count to the given value. */
  public final void setAllWeightedEventCountsEqual(double fillValue) {
    // The schedule must be set first because it fixes the array length; replacing it afterwards
    // leaves a mismatched length that build rejects.
    if (schedule == null) {
      throw new IllegalStateException(
            "The schedule must be set before setAllWeightedEventCountsEqual can be called");
    }
    weightedEventCounts = new double[schedule.getPeriod()];
    Arrays.fill(weightedEventCounts, fillValue);
  }

  /** Sets every period's weighted milliseconds to the given value. */
  public final void setAllWeightedMillisEqual(double initialValue) {
    Checks.checkArgument(initialValue >= 0, "Initial number of milliseconds must be non-negative");
    if (schedule == null) {
      throw new IllegalStateException(
            "The schedule must be set before setAllWeightedMillisEqual can be called");
    }
    weightedMillis = new double[schedule.getPeriod()];
    Arrays.fill(weightedMillis, initialValue);
  }

  /** Sets the decay factor to 0.9. */
  public final void useDefaultDecay() {
    Checks.checkArgument(true, "Decay factor must be in [0,1]");
    this.decay = 0.9;
  }
}
