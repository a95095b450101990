/*
 * Exposes the charge rate flags: six boolean override switches, each paired with a value flag.
 * Five of the values are longs and one is a string. All twelve fields are static and created once
 * at class load, so every instance reads the same flags. The getters only cast and return, the
 * profile string comes back unparsed, and nothing here links an override to its value.
 */
package unnamed;

public final class AgeAdjustedChargeRateConfigImpl implements AgeAdjustedChargeRateValues {
  private static final duo cliffRateOverride;
  private static final duo cliffRateValue;
  private static final duo cycleMaxOverride;
  private static final duo cycleMaxValue;
  private static final duo cycleTriggerOverride;
  private static final duo cycleTriggerValue;
  private static final duo lowBoundaryOverride;
  private static final duo lowBoundaryValue;
  private static final duo profileOverride;
  private static final duo profileValue;
  private static final duo stateOverride;
  private static final duo stateValue;

  static {
    // Every key shares the AgeAdjustedChargeRate__ prefix and ends in _override or _value. That
    // shared stem is how each override lines up with its value.
    final PhenotypeFlagsBuilder asBuilder =
        new PhenotypeFlagsBuilder(
                "phenotypeFlags",
            null,
            "",
            "",
            false,
            false,
            false)
            .configure().prepare();
    cliffRateOverride = asBuilder.createBooleanFlag("AgeAdjustedChargeRate__cliff_rate_override", false);
    // Cliff rate defaults to 50, cycle trigger to 100 and low boundary to 80. Cycle max and state
    // default to 0.
    cliffRateValue = asBuilder.createLongFlag("AgeAdjustedChargeRate__cliff_rate_value", 50L);
    cycleMaxOverride = asBuilder.createBooleanFlag("AgeAdjustedChargeRate__cycle_max_override", false);
    cycleMaxValue = asBuilder.createLongFlag("AgeAdjustedChargeRate__cycle_max_value", 0L);
    cycleTriggerOverride = asBuilder.createBooleanFlag("AgeAdjustedChargeRate__cycle_trigger_override", false);
    cycleTriggerValue = asBuilder.createLongFlag("AgeAdjustedChargeRate__cycle_trigger_value", 100L);
    lowBoundaryOverride = asBuilder.createBooleanFlag("AgeAdjustedChargeRate__low_boundary_override", false);
    lowBoundaryValue = asBuilder.createLongFlag("AgeAdjustedChargeRate__low_boundary_value", 80L);
    profileOverride = asBuilder.createBooleanFlag("AgeAdjustedChargeRate__profile_override", false);
    // The default mixes ',' and ':' separators and is returned exactly as written, so an edit to
    // it has to keep the layout its reader expects.
    profileValue =
        asBuilder.createStringFlag("AgeAdjustedChargeRate__profile_value", "1,200:3,300:9,400:17,500:23,600:30,700:37,800:44");
    stateOverride = asBuilder.createBooleanFlag("AgeAdjustedChargeRate__state_override", false);
    stateValue = asBuilder.createLongFlag("AgeAdjustedChargeRate__state_value", 0L);
  }

  @Override
  public final long getCliffRateValue() {
    return (long) cliffRateValue.b();
  }

  @Override
  public final long getCycleMaxValue() {
    return (long) cycleMaxValue.b();
  }

  @Override
  public final long getCycleTriggerValue() {
    return (long) cycleTriggerValue.b();
  }

  @Override
  public final long getLowBoundaryValue() {
    return (long) lowBoundaryValue.b();
  }

  @Override
  public final long getStateValue() {
    return (long) stateValue.b();
  }

  /**
   * The profile is the only non-numeric rate flag. Callers get the raw string with no format
   * check.
   */
  @Override
  public final String getProfileValue() {
    return (String) profileValue.b();
  }

  @Override
  public final boolean isCliffRateOverride() {
    return (boolean) cliffRateOverride.b();
  }

  @Override
  public final boolean isCycleMaxOverride() {
    return (boolean) cycleMaxOverride.b();
  }

  @Override
  public final boolean isCycleTriggerOverride() {
    return (boolean) cycleTriggerOverride.b();
  }

  @Override
  public final boolean isLowBoundaryOverride() {
    return (boolean) lowBoundaryOverride.b();
  }

  @Override
  public final boolean isProfileOverride() {
    return (boolean) profileOverride.b();
  }

  @Override
  public final boolean isStateOverride() {
    return (boolean) stateOverride.b();
  }
}
