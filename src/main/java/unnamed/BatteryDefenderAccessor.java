/*
 * Holds a public singleton that wraps a new BatteryDefenderConfig in a ConfigProviderImpl. It has
 * no static getters, so callers reach its flags through INSTANCE.getConfig(), which casts the
 * stored config to AuxiliaryFlagsSource.
 */
package unnamed;

public final class BatteryDefenderAccessor implements ConfigProvider.Config {
  public static final BatteryDefenderAccessor INSTANCE = new BatteryDefenderAccessor();
  private final ConfigProvider provider;

  public BatteryDefenderAccessor() {
    BatteryDefenderConfig config = new BatteryDefenderConfig();
    provider = new ConfigProviderImpl(config);
  }

  @Override
  public final AuxiliaryFlagsSource getConfig() {
    return (AuxiliaryFlagsSource) ((ConfigProviderImpl) provider).config;
  }
}
