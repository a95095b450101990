package unnamed;

public final class AgeAdjustedChargeProfileProvider implements ConfigProvider {
  public static final AgeAdjustedChargeProfileProvider INSTANCE =
      new AgeAdjustedChargeProfileProvider();
  private final ConfigProvider provider;

  public AgeAdjustedChargeProfileProvider() {
    final AgeAdjustedChargeProfileConfigImpl configImpl = new AgeAdjustedChargeProfileConfigImpl();
    provider = new ConfigProviderImpl(configImpl);
  }

  @Override
  public final AgeAdjustedChargeProfileValues get() {
    // The cast relies on the constructor always storing a ConfigProviderImpl. Changing that type would
    // make get() throw.
    return (AgeAdjustedChargeProfileValues) ((ConfigProviderImpl) provider).config;
  }
}
