/*
 * Wraps a new AgeAdjustedCutoffVoltageSettings in a ConfigProviderImpl and returns it through
 * getValues as a StringFlagValues, with INSTANCE as the shared copy.
 */
package unnamed;

public final class StringFlagsConfig implements ConfigProvider.Values {
  public static final StringFlagsConfig INSTANCE = new StringFlagsConfig();
  private final ConfigProvider provider;

  @Override
  public final StringFlagValues getValues() {
    return (StringFlagValues) ((ConfigProviderImpl) provider).config;
  }

  public StringFlagsConfig() {
    AgeAdjustedCutoffVoltageSettings obj = new AgeAdjustedCutoffVoltageSettings();

    provider = new ConfigProviderImpl(obj);
  }
}
