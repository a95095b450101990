/*
 * Holds two static flags, a boolean override and a string profile, created once at class load and
 * shared by all instances. Both getters only cast and return.
 */
package unnamed;

public final class AgeAdjustedCutoffVoltageConfigImpl implements AgeAdjustedCutoffVoltageConfig {
  private static final duo profileOverride;
  private static final duo profileValue;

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
    profileOverride = asBuilder.createBooleanFlag("AgeAdjustedCutoffVoltage__profile_override", false);
    // This default has a space after each comma. Splitting it on "," alone leaves a leading space
    // on six of its seven entries.
    profileValue =
        asBuilder.createStringFlag("AgeAdjustedCutoffVoltage__profile_value", "0, 200, 100, 600, 200, 1000, 300");
  }

  @Override
  public final String getProfileValue() {
    return (String) profileValue.b();
  }

  @Override
  public final boolean isProfileOverride() {
    return (boolean) profileOverride.b();
  }
}
