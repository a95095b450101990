/*
 * Wraps a new V2 config object in ConfigProviderImpl and returns it from get() as the V2
 * interface.
 */
package unnamed;

public final class AgeAdjustedCutoffVoltageV2Provider implements ConfigProvider {
  /**
   * INSTANCE is built at class load, but the public constructor still allows more independent
   * instances.
   */
  public static final AgeAdjustedCutoffVoltageV2Provider INSTANCE =
      new AgeAdjustedCutoffVoltageV2Provider();
  private final ConfigProvider provider;

  public AgeAdjustedCutoffVoltageV2Provider() {
    final AgeAdjustedCutoffVoltageV2ConfigImpl configImpl =
        new AgeAdjustedCutoffVoltageV2ConfigImpl();
    provider = new ConfigProviderImpl(configImpl);
  }

  @Override
  public final AgeAdjustedCutoffVoltageV2Config get() {
    return (AgeAdjustedCutoffVoltageV2Config) ((ConfigProviderImpl) provider).config;
  }
}
