/*
 * Wraps a new WlcTxFirmwareFlags in a ConfigProviderImpl and exposes it through getValues, with
 * INSTANCE as the shared copy.
 */
package unnamed;

public final class WlcTxFirmwareConfig implements ConfigProvider.Values {
  public static final WlcTxFirmwareConfig INSTANCE = new WlcTxFirmwareConfig();
  private final ConfigProvider provider;

  @Override
  public final WlcTxFirmwareValues getValues() {
    return (WlcTxFirmwareValues) ((ConfigProviderImpl) provider).config;
  }

  public WlcTxFirmwareConfig() {
    WlcTxFirmwareFlags obj = new WlcTxFirmwareFlags();

    provider = new ConfigProviderImpl(obj);
  }
}
