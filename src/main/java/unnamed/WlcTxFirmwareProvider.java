package unnamed;

public final class WlcTxFirmwareProvider implements ConfigProvider {
  public static final WlcTxFirmwareProvider INSTANCE = new WlcTxFirmwareProvider();
  private final ConfigProvider provider;

  public WlcTxFirmwareProvider() {
    final WlcTxFirmwareConfigImpl configImpl = new WlcTxFirmwareConfigImpl();
    provider = new ConfigProviderImpl(configImpl);
  }

  @Override
  public final WlcTxFirmwareValues get() {
    // The cast relies on the constructor always storing a ConfigProviderImpl. Changing that type breaks
    // get().
    return (WlcTxFirmwareValues) ((ConfigProviderImpl) provider).config;
  }
}
