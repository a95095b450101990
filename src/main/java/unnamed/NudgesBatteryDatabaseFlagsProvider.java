/*
 * Offers the NudgesBatteryDatabase flags through static helpers on a private shared instance. That
 * instance wraps a new NudgesBatteryDatabaseFlagsImpl in ConfigProviderImpl and then
 * Suppliers.memoize.
 */
package unnamed;

public final class NudgesBatteryDatabaseFlagsProvider implements ConfigProvider {
  /**
   * This field is private, unlike the instance fields of the other providers here, so outside code
   * reaches this shared instance only through the two static helpers.
   */
  private static final NudgesBatteryDatabaseFlagsProvider instance = new NudgesBatteryDatabaseFlagsProvider();
  private final ConfigProvider provider;

  public NudgesBatteryDatabaseFlagsProvider() {
    NudgesBatteryDatabaseFlagsImpl injectedInstance = new NudgesBatteryDatabaseFlagsImpl();
    ConfigProvider asSupplier = new ConfigProviderImpl(injectedInstance);
    this.provider = Suppliers.memoize(asSupplier);
  }

  public static long maxEventsInRecencyWindow() {
    return instance.get().maxEventsInRecencyWindow();
  }

  public static long recencyWindowDuration() {
    return instance.get().recencyWindowDuration();
  }

  @Override
  public final NudgesBatteryDatabaseFlags get() {
    return (NudgesBatteryDatabaseFlags)this.provider.get();
  }
}
