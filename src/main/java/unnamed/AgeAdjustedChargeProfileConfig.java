/*
 * Wraps a new AgeAdjustedChargeProfileFlags in a ConfigProviderImpl and exposes it through
 * getValues, with INSTANCE as the shared copy.
 */
package unnamed;

public final class AgeAdjustedChargeProfileConfig implements ConfigProvider.Values {
  public static final AgeAdjustedChargeProfileConfig INSTANCE = new AgeAdjustedChargeProfileConfig();
  private final ConfigProvider provider;

  @Override
  public final AgeAdjustedChargeProfileValues getValues() {
    // Both casts depend on the constructor: provider must be a ConfigProviderImpl, and its config
    // must implement the profile values interface.
    return (AgeAdjustedChargeProfileValues) ((ConfigProviderImpl) provider).config;
  }

  public AgeAdjustedChargeProfileConfig() {
    AgeAdjustedChargeProfileFlags obj = new AgeAdjustedChargeProfileFlags();

    provider = new ConfigProviderImpl(obj);
  }
}
