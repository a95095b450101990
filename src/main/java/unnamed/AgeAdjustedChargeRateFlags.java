/*
 * Registers twelve AgeAdjustedChargeRate flags in the static block: six boolean override switches,
 * each paired with a value flag. The getters implement AgeAdjustedChargeRateValues by reading a
 * flag on every call, so no value is cached. Five value flags are longs. The profile value is a
 * string that is returned without parsing.
 */
package unnamed;

public final class AgeAdjustedChargeRateFlags implements AgeAdjustedChargeRateValues {
  /**
   * Each switch pairs with the value flag of the same stem. Getters read the two independently,
   * and no value getter here consults its switch.
   */
  @Deprecated public static final ConfigFlag cliffRateOverride;

  @Deprecated public static final ConfigFlag cliffRateValue;

  @Deprecated public static final ConfigFlag cycleMaxOverride;

  @Deprecated public static final ConfigFlag cycleMaxValue;

  @Deprecated public static final ConfigFlag cycleTriggerOverride;

  @Deprecated public static final ConfigFlag cycleTriggerValue;

  @Deprecated public static final ConfigFlag lowBoundaryOverride;

  @Deprecated public static final ConfigFlag lowBoundaryValue;

  @Deprecated public static final ConfigFlag profileOverride;

  @Deprecated public static final ConfigFlag profileValue;

  @Deprecated public static final ConfigFlag stateOverride;

  @Deprecated public static final ConfigFlag stateValue;

  @Override
  public final long getCliffRateValue() {
    // Cast to Long and unboxed, so the flag must be registered with longFlag, as it is below.
    // Default is 50.
    return (Long) cliffRateValue.get();
  }

  @Override
  public final long getCycleMaxValue() {
    return (Long) cycleMaxValue.get();
  }

  @Override
  public final long getCycleTriggerValue() {
    return (Long) cycleTriggerValue.get();
  }

  @Override
  public final long getLowBoundaryValue() {
    return (Long) lowBoundaryValue.get();
  }

  @Override
  public final long getStateValue() {
    return (Long) stateValue.get();
  }

  @Override
  public final String getProfileValue() {
    // Returns the raw profile string. No splitting or validation happens here, so the text reaches
    // the caller exactly as stored.
    return (String) profileValue.get();
  }

  @Override
  public final boolean isCliffRateOverride() {
    return (Boolean) cliffRateOverride.get();
  }

  @Override
  public final boolean isCycleMaxOverride() {
    return (Boolean) cycleMaxOverride.get();
  }

  @Override
  public final boolean isCycleTriggerOverride() {
    return (Boolean) cycleTriggerOverride.get();
  }

  @Override
  public final boolean isLowBoundaryOverride() {
    return (Boolean) lowBoundaryOverride.get();
  }

  @Override
  public final boolean isProfileOverride() {
    return (Boolean) profileOverride.get();
  }

  @Override
  public final boolean isStateOverride() {
    return (Boolean) stateOverride.get();
  }

  static {
    // Defaults set here: cliff rate 50, cycle trigger 100, low boundary 80, and cycle max and
    // state 0. All six override switches default to false.
    FlagBuilder flagBuilder = new FlagBuilder().withDefaults().configure();
    cliffRateOverride = flagBuilder.booleanFlag("AgeAdjustedChargeRate__cliff_rate_override", false);
    cliffRateValue = flagBuilder.longFlag("AgeAdjustedChargeRate__cliff_rate_value", 50L);
    cycleMaxOverride = flagBuilder.booleanFlag("AgeAdjustedChargeRate__cycle_max_override", false);
    cycleMaxValue = flagBuilder.longFlag("AgeAdjustedChargeRate__cycle_max_value", 0L);
    cycleTriggerOverride =
        flagBuilder.booleanFlag("AgeAdjustedChargeRate__cycle_trigger_override", false);
    cycleTriggerValue = flagBuilder.longFlag("AgeAdjustedChargeRate__cycle_trigger_value", 100L);
    lowBoundaryOverride =
        flagBuilder.booleanFlag("AgeAdjustedChargeRate__low_boundary_override", false);
    lowBoundaryValue = flagBuilder.longFlag("AgeAdjustedChargeRate__low_boundary_value", 80L);
    profileOverride = flagBuilder.booleanFlag("AgeAdjustedChargeRate__profile_override", false);
    // The default profile is one string of comma- and colon-separated numbers. getProfileValue
    // passes it through verbatim, and this class gives the numbers no structure.
    profileValue =
        flagBuilder.stringFlag(
            "AgeAdjustedChargeRate__profile_value",
            "1,200:3,300:9,400:17,500:23,600:30,700:37,800:44");
    stateOverride = flagBuilder.booleanFlag("AgeAdjustedChargeRate__state_override", false);
    stateValue = flagBuilder.longFlag("AgeAdjustedChargeRate__state_value", 0L);
  }
}
