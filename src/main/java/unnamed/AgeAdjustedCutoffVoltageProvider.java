package unnamed;

public final class AgeAdjustedCutoffVoltageProvider implements ConfigProvider {
  public static final AgeAdjustedCutoffVoltageProvider INSTANCE =
      new AgeAdjustedCutoffVoltageProvider();
  private final ConfigProvider provider;

  public AgeAdjustedCutoffVoltageProvider() {
    final AgeAdjustedCutoffVoltageConfigImpl configImpl = new AgeAdjustedCutoffVoltageConfigImpl();
    provider = new ConfigProviderImpl(configImpl);
  }

  @Override
  public final AgeAdjustedCutoffVoltageConfig get() {
    // The cast relies on the constructor always storing a ConfigProviderImpl. Changing that type breaks
    // get().
    return (AgeAdjustedCutoffVoltageConfig) ((ConfigProviderImpl) provider).config;
  }
}
