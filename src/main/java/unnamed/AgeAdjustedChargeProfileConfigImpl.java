/*
 * Exposes six flags, three boolean override switches each paired with a long value, all built from
 * one flag builder in the static initializer. The fields are static, so every instance shares them
 * and constructing the class sets up nothing new. Each getter reads its field and casts the result
 * to the interface's return type. Nothing here combines an override with its value.
 */
package unnamed;

public final class AgeAdjustedChargeProfileConfigImpl implements AgeAdjustedChargeProfileValues {
  private static final duo cutoffCyclesOverride;
  private static final duo cutoffCyclesValue;
  private static final duo optOutOverride;
  private static final duo optOutValue;
  private static final duo versionOverride;
  private static final duo versionValue;

  static {
    // The builder is used only inside this block. Each static final field below must be assigned
    // here exactly once, or the class won't compile.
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
    cutoffCyclesOverride =
        asBuilder.createBooleanFlag("AgeAdjustedChargeProfile__opt_out_cutoff_cycles_override", false);
    cutoffCyclesValue = asBuilder.createLongFlag("AgeAdjustedChargeProfile__opt_out_cutoff_cycles_value", 0L);
    optOutOverride = asBuilder.createBooleanFlag("AgeAdjustedChargeProfile__opt_out_override", false);
    optOutValue = asBuilder.createLongFlag("AgeAdjustedChargeProfile__opt_out_value", 0L);
    versionOverride = asBuilder.createBooleanFlag("AgeAdjustedChargeProfile__version_override", false);
    // Version is the only value here with a non-zero default: 2, where the other two values
    // default to 0.
    versionValue = asBuilder.createLongFlag("AgeAdjustedChargeProfile__version_value", 2L);
  }

  @Override
  public final long getOptOutCutoffCyclesValue() {
    // getOptOutCutoffCyclesValue follows the interface naming, while the field it reads follows its key
    // suffix.
    return (long) cutoffCyclesValue.b();
  }

  @Override
  public final long getOptOutValue() {
    return (long) optOutValue.b();
  }

  @Override
  public final long getVersionValue() {
    return (long) versionValue.b();
  }

  @Override
  public final boolean isOptOutCutoffCyclesOverride() {
    return (boolean) cutoffCyclesOverride.b();
  }

  @Override
  public final boolean isOptOutOverride() {
    return (boolean) optOutOverride.b();
  }

  @Override
  public final boolean isVersionOverride() {
    return (boolean) versionOverride.b();
  }
}
