package unnamed;

public final class AgeAdjustedChargeRateProvider implements ConfigProvider {
  public static final AgeAdjustedChargeRateProvider INSTANCE = new AgeAdjustedChargeRateProvider();
  private final ConfigProvider provider;

  public AgeAdjustedChargeRateProvider() {
    final AgeAdjustedChargeRateConfigImpl configImpl = new AgeAdjustedChargeRateConfigImpl();
    provider = new ConfigProviderImpl(configImpl);
  }

  @Override
  public final AgeAdjustedChargeRateValues get() {
    // The cast relies on the constructor always storing a ConfigProviderImpl. Changing that type breaks
    // get().
    return (AgeAdjustedChargeRateValues) ((ConfigProviderImpl) provider).config;
  }
}
