package unnamed;

public final class WlcTxFirmwareProvider implements ConfigProvider {
  public static final WlcTxFirmwareProvider INSTANCE = new WlcTxFirmwareProvider();
  private final ConfigProvider provider;

  public WlcTxFirmwareProvider() {
    final WlcTxFirmwareConfigImpl configImpl = new WlcTxFirmwareConfigImpl();
    provider = new ConfigProviderImpl(configImpl);
  }

  @Override
  public final WlcTxFirmwareConfig get() {
    // The cast relies on the constructor always storing a ConfigProviderImpl. Changing that type breaks
    // get().
    return (WlcTxFirmwareConfig) ((ConfigProviderImpl) provider).config;
  }
}
