/*
 * Bundles one set of consumption inputs (period, percentage, consumption and comparison kinds, top
 * apps and discharging time) as an immutable value. TargetPeriod, ConsumptionType and
 * UsageComparison each supply display phrases, and topApps carries the per-app entries.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PromptData {
  public final TargetPeriod targetPeriod;
  public final double consumptionPercentage;
  public final ConsumptionType consumptionType;
  public final UsageComparison consumptionComparisonType;
  public final List<AppConsumptionData> topApps;
  public final double dischargingDurationMs;

  public PromptData(
      TargetPeriod targetPeriod,
      double consumptionPercentage,
      ConsumptionType consumptionType,
      UsageComparison consumptionComparisonType,
      List<AppConsumptionData> topApps,
      double dischargingDurationMs) {
    this.targetPeriod = targetPeriod;
    this.consumptionPercentage = consumptionPercentage;
    this.consumptionType = consumptionType;
    this.consumptionComparisonType = consumptionComparisonType;
    // Stores the caller's list reference as given, so equality and hashing follow whatever that
    // list holds at the time they run.
    this.topApps = topApps;
    this.dischargingDurationMs = dischargingDurationMs;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PromptData)) {
      return false;
    }
    PromptData promptData = (PromptData) other;
    // Enum fields are compared by identity, which is exact for enum constants.
    if (targetPeriod != promptData.targetPeriod) {
      return false;
    }
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
    if (Double.compare(consumptionPercentage, promptData.consumptionPercentage) != 0) {
      return false;
    }
    if (consumptionType != promptData.consumptionType) {
      return false;
    }
    if (consumptionComparisonType != promptData.consumptionComparisonType) {
      return false;
    }
    if (!Intrinsics.areEqual(topApps, promptData.topApps)) {
      return false;
    }
    return Double.compare(dischargingDurationMs, promptData.dischargingDurationMs) == 0;
  }

  @Override
  public final int hashCode() {
    // Combines all six fields in equals order with the multiply-by-31 chain; every reference field
    // is dereferenced, so all of them must be non-null before hashing.
    return (((((((((targetPeriod.hashCode() * 31)
                            + Utils.hashDouble(consumptionPercentage))
                        * 31)
                    + consumptionType.hashCode())
                * 31)
            + consumptionComparisonType.hashCode())
        * 31)
            + topApps.hashCode())
        * 31)
        + Utils.hashDouble(dischargingDurationMs);
  }

  @Override
  public final String toString() {
    return "PromptData(targetPeriod="
        + targetPeriod
        + ", consumptionPercentage="
        + consumptionPercentage
        + ", consumptionType="
        + consumptionType
        + ", consumptionComparisonType="
        + consumptionComparisonType
        + ", topApps="
        + topApps
        + ", dischargingDurationMs="
        + dischargingDurationMs
        + ')';
  }
}
