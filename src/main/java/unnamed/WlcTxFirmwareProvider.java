package unnamed;

public final class WlcTxFirmwareProvider implements ConfigProvider {
  public static final WlcTxFirmwareProvider INSTANCE = new WlcTxFirmwareProvider();
  private final ConfigProvider provider;

  public WlcTxFirmwareProvider() {
    final WlcTxFirmwareConfigImpl configImpl = new WlcTxFirmwareConfigImpl();
    provider = new ConfigHolder(configImpl);
  }

  @Override
  public final WlcTxFirmwareConfig get() {
    // The cast relies on the constructor always storing a ConfigHolder. Changing that type breaks
    // get().
    return (WlcTxFirmwareConfig) ((ConfigHolder) provider).value;
  }
}
