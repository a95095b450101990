/*
 * Holds one ConfigProviderImpl wrapped around a BatteryDefenderConfig, created with INSTANCE at
 * class initialization. getFlags() returns that config as an AuxiliaryFlagsSource.
 */
package unnamed;

public final class AuxiliaryFlagsHolder implements
    ConfigProvider.Flags {
  public static final AuxiliaryFlagsHolder INSTANCE = new AuxiliaryFlagsHolder();
  private final ConfigProvider provider;

  public AuxiliaryFlagsHolder() {
    BatteryDefenderConfig flags = new BatteryDefenderConfig();
    provider = new ConfigProviderImpl(flags);
  }

  @Override
  public final AuxiliaryFlagsSource getFlags() {
    return (AuxiliaryFlagsSource) ((ConfigProviderImpl) this.provider).config;
  }
}
