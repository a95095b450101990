/*
 * Wraps a BatteryEventConfig in a ConfigProviderImpl behind a private singleton. Outside code
 * reaches the flag through the static isBatteryEventEnabled, which re-reads it on each call, or by
 * constructing its own accessor.
 */
package unnamed;

public final class BatteryEventAccessor implements ConfigProvider.Config {
  private static final BatteryEventAccessor INSTANCE = new BatteryEventAccessor();
  private final ConfigProvider provider;

  public BatteryEventAccessor() {
    BatteryEventConfig config = new BatteryEventConfig();
    provider = new ConfigProviderImpl(config);
  }

  public static boolean isBatteryEventEnabled() {
    return INSTANCE.getConfig().isBatteryEventEnabled();
  }

  @Override
  public final BatteryEventSource getConfig() {
    return (BatteryEventSource) ((ConfigProviderImpl) provider).config;
  }
}
