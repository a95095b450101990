/*
 * Wraps a new AgeAdjustedChargeTableFlags in a ConfigProviderImpl and exposes it through
 * getValues, with INSTANCE as the shared copy.
 */
package unnamed;

public final class AgeAdjustedChargeTableConfig implements ConfigProvider.Values {
  public static final AgeAdjustedChargeTableConfig INSTANCE = new AgeAdjustedChargeTableConfig();
  private final ConfigProvider provider;

  @Override
  public final AgeAdjustedChargeTableValues getValues() {
    // Both casts assume the ConfigProviderImpl built in the constructor, whose config must
    // implement AgeAdjustedChargeTableValues.
    return (AgeAdjustedChargeTableValues) ((ConfigProviderImpl) provider).config;
  }

  public AgeAdjustedChargeTableConfig() {
    AgeAdjustedChargeTableFlags obj = new AgeAdjustedChargeTableFlags();

    provider = new ConfigProviderImpl(obj);
  }
}
