/*
 * Registers ten AgeAdjustedChargeTable flags in the static block: five boolean override switches,
 * each paired with a value. The getters read their flag on every call. Only the state value is a
 * long. The other four values are comma-separated strings that are handed back without parsing.
 */
package unnamed;

public final class AgeAdjustedChargeTableFlags implements AgeAdjustedChargeTableValues {
  /**
   * No value getter here checks its override switch. Each switch is exposed through its own
   * is...Override getter.
   */
  @Deprecated public static final ConfigFlag chgEccOverride;

  @Deprecated public static final ConfigFlag chgEccValue;

  @Deprecated public static final ConfigFlag cvLimitsOverride;

  @Deprecated public static final ConfigFlag cvLimitsValue;

  @Deprecated public static final ConfigFlag profileOverride;

  @Deprecated public static final ConfigFlag profileValue;

  @Deprecated public static final ConfigFlag stateOverride;

  @Deprecated public static final ConfigFlag stateValue;

  @Deprecated public static final ConfigFlag tempLimitsOverride;

  @Deprecated public static final ConfigFlag tempLimitsValue;

  @Override
  public final long getStateValue() {
    return (Long) stateValue.get();
  }

  @Override
  public final String getChgEccValue() {
    // Cast to String, which matches the stringFlag registration below. A flag registered as a long
    // would fail this cast.
    return (String) chgEccValue.get();
  }

  @Override
  public final String getCvLimitsValue() {
    return (String) cvLimitsValue.get();
  }

  @Override
  public final String getProfileValue() {
    return (String) profileValue.get();
  }

  @Override
  public final String getTempLimitsValue() {
    return (String) tempLimitsValue.get();
  }

  @Override
  public final boolean isChgEccOverride() {
    return (Boolean) chgEccOverride.get();
  }

  @Override
  public final boolean isCvLimitsOverride() {
    return (Boolean) cvLimitsOverride.get();
  }

  @Override
  public final boolean isProfileOverride() {
    return (Boolean) profileOverride.get();
  }

  @Override
  public final boolean isStateOverride() {
    return (Boolean) stateOverride.get();
  }

  @Override
  public final boolean isTempLimitsOverride() {
    return (Boolean) tempLimitsOverride.get();
  }

  static {
    FlagBuilder flagBuilder = new FlagBuilder().withDefaults().configure();
    chgEccOverride = flagBuilder.booleanFlag("AgeAdjustedChargeTable__chg_ecc_override", false);
    // The chg_ecc default lists three ascending numbers, and the cv_limits default below lists
    // four.
    chgEccValue = flagBuilder.stringFlag("AgeAdjustedChargeTable__chg_ecc_value", "0,300,1000");
    cvLimitsOverride = flagBuilder.booleanFlag("AgeAdjustedChargeTable__cv_limits_override", false);
    cvLimitsValue =
        flagBuilder.stringFlag("AgeAdjustedChargeTable__cv_limits_value", "4200000,4300000,4350000,4500000");
    profileOverride = flagBuilder.booleanFlag("AgeAdjustedChargeTable__profile_override", false);
    // The default profile is one long list of comma-separated integers. getProfileValue returns it
    // unchanged, and this class assigns the numbers no grouping.
    profileValue =
        flagBuilder.stringFlag(
            "AgeAdjustedChargeTable__profile_value",
            "50,30,0,0,70,30,30,30,120,120,120,50,100,100,100,50,50,50,0,0,30,0,0,0,50,30,0,0,70,30,30,30,110,110,110,50,100,100,100,50,50,50,0,0,30,0,0,0,50,30,0,0,70,30,30,30,100,100,100,50,100,100,100,50,50,50,0,0,30,0,0,0");

    stateOverride = flagBuilder.booleanFlag("AgeAdjustedChargeTable__state_override", false);
    stateValue = flagBuilder.longFlag("AgeAdjustedChargeTable__state_value", 0L);
    tempLimitsOverride =
        flagBuilder.booleanFlag("AgeAdjustedChargeTable__temp_limits_override", false);
    tempLimitsValue =
        flagBuilder.stringFlag("AgeAdjustedChargeTable__temp_limits_value", "0,100,200,420,460,480,550");
  }
}
