package unnamed;

public final class BatteryEventAccessor implements ConfigProvider {
  /**
   * Private here, so outside code reads the flag through isBatteryEventEnabled or through a new
   * accessor's getConfig.
   */
  private static final BatteryEventAccessor INSTANCE = new BatteryEventAccessor();
  private final ConfigProvider provider;

  public BatteryEventAccessor() {
    BatteryEventConfig config = new BatteryEventConfig();
    provider = new ConfigHolder(config);
  }

  public static boolean isBatteryEventEnabled() {
    return INSTANCE.getConfig().isBatteryEventEnabled();
  }

  @Override
  public final BatteryEventSource getConfig() {
    return (BatteryEventSource) ((ConfigHolder) provider).config;
  }
}
