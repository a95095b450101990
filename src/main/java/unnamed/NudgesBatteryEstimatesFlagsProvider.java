package unnamed;

/**
 * Provider that wraps a new NudgesBatteryEstimatesFlagsImpl.
 */
public final class NudgesBatteryEstimatesFlagsProvider implements cdz {
  public static final NudgesBatteryEstimatesFlagsProvider instance = new NudgesBatteryEstimatesFlagsProvider();
  private final cdz provider;

  public NudgesBatteryEstimatesFlagsProvider() {
    NudgesBatteryEstimatesFlagsImpl injectedInstance = new NudgesBatteryEstimatesFlagsImpl();
    cdz asSupplier = ced.b(injectedInstance);
    this.provider = ced.a(asSupplier);
  }

  public static long batteryEventArchiveLengthMillis() {
    return instance.a().batteryEventArchiveLengthMillis();
  }

  /**
   * Boolean shortcuts are named isX but call the interface method X without the prefix. Only four
   * of the thirty-one flags have shortcuts.
   */
  public static boolean isBatteryLevelCollectionEnabled() {
    return instance.a().batteryLevelCollectionEnabled();
  }

  public static long databaseCleanupPeriodMillis() {
    return instance.a().databaseCleanupPeriodMillis();
  }

  public static boolean isRoutineBatterySaverModeAvailable() {
    return instance.a().routineBatterySaverModeAvailable();
  }

  @Override
  public final NudgesBatteryEstimatesFlags a() {
    return (NudgesBatteryEstimatesFlags)this.provider.a();
  }
}
