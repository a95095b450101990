package unnamed;

public final class WlcRxFirmwareProvider implements ConfigProvider {
  public static final WlcRxFirmwareProvider INSTANCE = new WlcRxFirmwareProvider();
  private final ConfigProvider provider;

  public WlcRxFirmwareProvider() {
    final WlcRxFirmwareConfigImpl configImpl = new WlcRxFirmwareConfigImpl();
    provider = new ConfigHolder(configImpl);
  }

  @Override
  public final WlcRxFirmwareConfig get() {
    // The cast relies on the constructor always storing a ConfigHolder. Changing that type breaks
    // get().
    return (WlcRxFirmwareConfig) ((ConfigHolder) provider).value;
  }
}
