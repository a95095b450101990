package unnamed;

public final class AgeAdjustedChargeTableProvider implements ConfigProvider {
  public static final AgeAdjustedChargeTableProvider INSTANCE = new AgeAdjustedChargeTableProvider();
  private final ConfigProvider provider;

  public AgeAdjustedChargeTableProvider() {
    final AgeAdjustedChargeTableConfigImpl configImpl = new AgeAdjustedChargeTableConfigImpl();
    provider = new ConfigProviderImpl(configImpl);
  }

  @Override
  public final AgeAdjustedChargeTableValues get() {
    // The cast relies on the constructor always storing a ConfigProviderImpl. Changing that type breaks
    // get().
    return (AgeAdjustedChargeTableValues) ((ConfigProviderImpl) provider).config;
  }
}
