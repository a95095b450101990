/*
 * Pairs each of six values, five longs and a String profile, with a boolean named as its override
 * switch; the interface itself ties no pair together.
 */
package unnamed;

/**
 * Read-only view of the flags AgeAdjustedChargeRateFlags serves.
 */
public interface AgeAdjustedChargeRateValues {
  long getCliffRateValue();

  long getCycleMaxValue();

  long getCycleTriggerValue();

  long getLowBoundaryValue();

  long getStateValue();

  String getProfileValue();

  boolean isCliffRateOverride();

  boolean isCycleMaxOverride();

  boolean isCycleTriggerOverride();

  boolean isLowBoundaryOverride();

  boolean isProfileOverride();

  boolean isStateOverride();
}
