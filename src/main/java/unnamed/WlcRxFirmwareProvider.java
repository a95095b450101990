package unnamed;

public final class WlcRxFirmwareProvider implements ConfigProvider {
  public static final WlcRxFirmwareProvider INSTANCE = new WlcRxFirmwareProvider();
  private final ConfigProvider provider;

  public WlcRxFirmwareProvider() {
    final WlcRxFirmwareConfigImpl configImpl = new WlcRxFirmwareConfigImpl();
    provider = new ConfigProviderImpl(configImpl);
  }

  @Override
  public final WlcRxFirmwareValues get() {
    // The cast relies on the constructor always storing a ConfigProviderImpl. Changing that type breaks
    // get().
    return (WlcRxFirmwareValues) ((ConfigProviderImpl) provider).config;
  }
}
