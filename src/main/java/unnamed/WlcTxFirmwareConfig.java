package unnamed;

public final class WlcTxFirmwareConfig implements ConfigProvider {
  public static final WlcTxFirmwareConfig INSTANCE = new WlcTxFirmwareConfig();
  private final ConfigProvider provider;

  @Override
  public final WlcTxFirmwareValues getValues() {
    // Casts the provider's flags to WlcTxFirmwareValues; the constructor supplies a
    // WlcTxFirmwareFlags, which implements it.
    return (WlcTxFirmwareValues) ((ConfigProviderImpl) provider).flags;
  }

  public WlcTxFirmwareConfig() {
    WlcTxFirmwareFlags obj = new WlcTxFirmwareFlags();

    provider = new ConfigProviderImpl(obj);
  }
}
