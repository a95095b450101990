/*
 * Registers six AgeAdjustedChargeProfile flags in the static block: three boolean override
 * switches, each paired with a long value. Each getter reads and unboxes its flag on every call.
 */
package unnamed;

public final class AgeAdjustedChargeProfileFlags implements AgeAdjustedChargeProfileValues {
  /**
   * Override switches default to false and value flags to longs. Each getter casts get() to
   * Boolean or Long, so the type registered below must match the cast.
   */
  @Deprecated public static final ConfigFlag optOutCutoffCyclesOverride;
  @Deprecated public static final ConfigFlag optOutCutoffCyclesValue;
  @Deprecated public static final ConfigFlag optOutOverride;
  @Deprecated public static final ConfigFlag optOutValue;
  @Deprecated public static final ConfigFlag versionOverride;
  @Deprecated public static final ConfigFlag versionValue;

  @Override
  public final long getOptOutCutoffCyclesValue() {
    return (Long) optOutCutoffCyclesValue.get();
  }

  @Override
  public final long getOptOutValue() {
    return (Long) optOutValue.get();
  }

  @Override
  public final long getVersionValue() {
    return (Long) versionValue.get();
  }

  @Override
  public final boolean isOptOutCutoffCyclesOverride() {
    return (Boolean) optOutCutoffCyclesOverride.get();
  }

  @Override
  public final boolean isOptOutOverride() {
    return (Boolean) optOutOverride.get();
  }

  @Override
  public final boolean isVersionOverride() {
    return (Boolean) versionOverride.get();
  }

  static {
    // All six flags come from this one builder. The block runs once, on first use of the class,
    // such as the constructor call in AgeAdjustedChargeProfileConfig.
    FlagBuilder flagBuilder = new FlagBuilder().withDefaults().configure();
    optOutCutoffCyclesOverride =
        flagBuilder.booleanFlag("AgeAdjustedChargeProfile__opt_out_cutoff_cycles_override", false);
    optOutCutoffCyclesValue =
        flagBuilder.longFlag("AgeAdjustedChargeProfile__opt_out_cutoff_cycles_value", 0L);
    optOutOverride = flagBuilder.booleanFlag("AgeAdjustedChargeProfile__opt_out_override", false);
    optOutValue = flagBuilder.longFlag("AgeAdjustedChargeProfile__opt_out_value", 0L);
    versionOverride = flagBuilder.booleanFlag("AgeAdjustedChargeProfile__version_override", false);
    // The version value is the only value here whose default is not 0; it defaults to 2.
    versionValue = flagBuilder.longFlag("AgeAdjustedChargeProfile__version_value", 2L);
  }
}
