/*
 * Exposes the charge table flags: five boolean override switches, each paired with a value. One
 * value is a long (state) and four are comma-separated strings. The flags are static fields
 * created once at class load and shared by every instance. The getters return the strings raw, and
 * nothing here splits, counts or range-checks them.
 */
package unnamed;

public final class AgeAdjustedChargeTableConfigImpl implements AgeAdjustedChargeTableValues {
  private static final duo chgEccOverride;
  private static final duo chgEccValue;
  private static final duo cvLimitsOverride;
  private static final duo cvLimitsValue;
  private static final duo profileOverride;
  private static final duo profileValue;
  private static final duo stateOverride;
  private static final duo stateValue;
  private static final duo tempLimitsOverride;
  private static final duo tempLimitsValue;

  static {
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
    chgEccOverride = asBuilder.createBooleanFlag("AgeAdjustedChargeTable__chg_ecc_override", false);
    // The default lengths are 3 numbers for ecc, 4 for cv limits and 7 for temp limits. A flag
    // value of any other length is passed through unchanged.
    chgEccValue = asBuilder.createStringFlag("AgeAdjustedChargeTable__chg_ecc_value", "0,300,1000");
    cvLimitsOverride = asBuilder.createBooleanFlag("AgeAdjustedChargeTable__cv_limits_override", false);
    cvLimitsValue = asBuilder.createStringFlag("AgeAdjustedChargeTable__cv_limits_value", "4200000,4300000,4350000,4500000");
    profileOverride = asBuilder.createBooleanFlag("AgeAdjustedChargeTable__profile_override", false);
    // The default profile holds 72 comma-separated numbers in three blocks of 24. The blocks
    // differ only in positions 9 to 11 of each block, which hold 120, then 110, then 100.
    profileValue =
        asBuilder.createStringFlag("AgeAdjustedChargeTable__profile_value", "50,30,0,0,70,30,30,30,120,120,120,50,100,100,100,50,50,50,0,0,30,0,0,0,50,30,0,0,70,30,30,30,110,110,110,50,100,100,100,50,50,50,0,0,30,0,0,0,50,30,0,0,70,30,30,30,100,100,100,50,100,100,100,50,50,50,0,0,30,0,0,0");
    stateOverride = asBuilder.createBooleanFlag("AgeAdjustedChargeTable__state_override", false);
    // State is the only long flag in this class, and it defaults to 0.
    stateValue = asBuilder.createLongFlag("AgeAdjustedChargeTable__state_value", 0L);
    tempLimitsOverride = asBuilder.createBooleanFlag("AgeAdjustedChargeTable__temp_limits_override", false);
    tempLimitsValue = asBuilder.createStringFlag("AgeAdjustedChargeTable__temp_limits_value", "0,100,200,420,460,480,550");
  }

  /**
   * The getters follow return type rather than field order: the long first, then the strings, then
   * the booleans.
   */
  @Override
  public final long getStateValue() {
    return (long) stateValue.b();
  }

  @Override
  public final String getChgEccValue() {
    return (String) chgEccValue.b();
  }

  @Override
  public final String getCvLimitsValue() {
    return (String) cvLimitsValue.b();
  }

  @Override
  public final String getProfileValue() {
    return (String) profileValue.b();
  }

  @Override
  public final String getTempLimitsValue() {
    return (String) tempLimitsValue.b();
  }

  @Override
  public final boolean isChgEccOverride() {
    return (boolean) chgEccOverride.b();
  }

  @Override
  public final boolean isCvLimitsOverride() {
    return (boolean) cvLimitsOverride.b();
  }

  @Override
  public final boolean isProfileOverride() {
    return (boolean) profileOverride.b();
  }

  @Override
  public final boolean isStateOverride() {
    return (boolean) stateOverride.b();
  }

  @Override
  public final boolean isTempLimitsOverride() {
    return (boolean) tempLimitsOverride.b();
  }
}
