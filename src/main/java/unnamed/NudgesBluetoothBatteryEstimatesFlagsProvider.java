package unnamed;

/**
 * Provider that wraps a new NudgesBluetoothBatteryEstimatesFlagsImpl.
 */
public final class NudgesBluetoothBatteryEstimatesFlagsProvider implements cdz {
  public static final NudgesBluetoothBatteryEstimatesFlagsProvider instance = new NudgesBluetoothBatteryEstimatesFlagsProvider();
  private final cdz provider;

  public NudgesBluetoothBatteryEstimatesFlagsProvider() {
    NudgesBluetoothBatteryEstimatesFlagsImpl injectedInstance = new NudgesBluetoothBatteryEstimatesFlagsImpl();
    cdz asSupplier = ced.b(injectedInstance);
    this.provider = ced.a(asSupplier);
  }

  public static long batteryEventArchiveLengthMillis() {
    return instance.a().batteryEventArchiveLengthMillis();
  }

  /**
   * This reads batteryLevelLoggingEnabled, not batteryLevelCollectionEnabled. Those are separate
   * flags, and both default to false.
   */
  public static boolean isBatteryLevelLoggingEnabled() {
    return instance.a().batteryLevelLoggingEnabled();
  }

  public static boolean isFeatureEnabled() {
    return instance.a().featureEnabled();
  }

  @Override
  public final NudgesBluetoothBatteryEstimatesFlags a() {
    return (NudgesBluetoothBatteryEstimatesFlags)this.provider.a();
  }
}
