/*
 * Exposes the NudgesBatteryEstimates flags through a shared instance. The instance wraps a new
 * NudgesBatteryEstimatesFlagsImpl in ConfigProviderImpl and then Suppliers.memoize, and get()
 * casts the result to NudgesBatteryEstimatesFlags.
 */
package unnamed;

public final class NudgesBatteryEstimatesFlagsProvider implements ConfigProvider {
  public static final NudgesBatteryEstimatesFlagsProvider instance = new NudgesBatteryEstimatesFlagsProvider();
  private final ConfigProvider provider;

  public NudgesBatteryEstimatesFlagsProvider() {
    NudgesBatteryEstimatesFlagsImpl injectedInstance = new NudgesBatteryEstimatesFlagsImpl();
    ConfigProvider asSupplier = new ConfigProviderImpl(injectedInstance);
    this.provider = Suppliers.memoize(asSupplier);
  }

  /**
   * Only four flags have static helpers, and the two boolean helpers take an is prefix. Every
   * other flag is read through instance.get().
   */
  public static long batteryEventArchiveLengthMillis() {
    return instance.get().batteryEventArchiveLengthMillis();
  }

  public static boolean isBatteryLevelCollectionEnabled() {
    return instance.get().batteryLevelCollectionEnabled();
  }

  public static long databaseCleanupPeriodMillis() {
    return instance.get().databaseCleanupPeriodMillis();
  }

  public static boolean isRoutineBatterySaverModeAvailable() {
    return instance.get().routineBatterySaverModeAvailable();
  }

  @Override
  public final NudgesBatteryEstimatesFlags get() {
    return (NudgesBatteryEstimatesFlags)this.provider.get();
  }
}
