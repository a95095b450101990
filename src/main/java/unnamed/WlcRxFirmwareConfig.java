/*
 * Wraps a new WlcRxFirmwareFlags in a ConfigProviderImpl and exposes it through getValues, with
 * INSTANCE as the shared copy.
 */
package unnamed;

public final class WlcRxFirmwareConfig implements ConfigProvider.Values {
  public static final WlcRxFirmwareConfig INSTANCE = new WlcRxFirmwareConfig();
  private final ConfigProvider provider;

  @Override
  public final WlcRxFirmwareValues getValues() {
    return (WlcRxFirmwareValues) ((ConfigProviderImpl) provider).config;
  }

  public WlcRxFirmwareConfig() {
    WlcRxFirmwareFlags obj = new WlcRxFirmwareFlags();

    provider = new ConfigProviderImpl(obj);
  }
}
