/*
 * Wraps a new AgeAdjustedChargeRateFlags in a ConfigProviderImpl and exposes it through getValues,
 * with INSTANCE as the shared copy.
 */
package unnamed;

public final class AgeAdjustedChargeRateConfig implements ConfigProvider.Values {
  public static final AgeAdjustedChargeRateConfig INSTANCE = new AgeAdjustedChargeRateConfig();
  private final ConfigProvider provider;

  @Override
  public final AgeAdjustedChargeRateValues getValues() {
    // Both casts assume the ConfigProviderImpl built in the constructor, whose config must
    // implement AgeAdjustedChargeRateValues.
    return (AgeAdjustedChargeRateValues) ((ConfigProviderImpl) provider).config;
  }

  public AgeAdjustedChargeRateConfig() {
    AgeAdjustedChargeRateFlags obj = new AgeAdjustedChargeRateFlags();

    provider = new ConfigProviderImpl(obj);
  }
}
