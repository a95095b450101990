package unnamed;

public final class AgeAdjustedChargeRateProvider implements ConfigProvider {
  public static final AgeAdjustedChargeRateProvider INSTANCE = new AgeAdjustedChargeRateProvider();
  private final ConfigProvider provider;

  public AgeAdjustedChargeRateProvider() {
    final AgeAdjustedChargeRateConfigImpl configImpl = new AgeAdjustedChargeRateConfigImpl();
    provider = new ConfigHolder(configImpl);
  }

  @Override
  public final AgeAdjustedChargeRateConfig get() {
    // The cast relies on the constructor always storing a ConfigHolder. Changing that type breaks
    // get().
    return (AgeAdjustedChargeRateConfig) ((ConfigHolder) provider).value;
  }
}
