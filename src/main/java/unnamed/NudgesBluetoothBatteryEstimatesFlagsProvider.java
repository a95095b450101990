/*
 * Shares one instance that wraps a new NudgesBluetoothBatteryEstimatesFlagsImpl in
 * ConfigProviderImpl and then Suppliers.memoize. get() casts the result to
 * NudgesBluetoothBatteryEstimatesFlags.
 */
package unnamed;

public final class NudgesBluetoothBatteryEstimatesFlagsProvider implements ConfigProvider {
  public static final NudgesBluetoothBatteryEstimatesFlagsProvider instance = new NudgesBluetoothBatteryEstimatesFlagsProvider();
  private final ConfigProvider provider;

  public NudgesBluetoothBatteryEstimatesFlagsProvider() {
    NudgesBluetoothBatteryEstimatesFlagsImpl injectedInstance = new NudgesBluetoothBatteryEstimatesFlagsImpl();
    ConfigProvider asSupplier = new ConfigProviderImpl(injectedInstance);
    this.provider = Suppliers.memoize(asSupplier);
  }

  /**
   * Three static helpers read through instance.get(). batteryLevelCollectionEnabled,
   * estimateReadyThresholdByDischargedLevel and modelSelected have no helper.
   */
  public static long batteryEventArchiveLengthMillis() {
    return instance.get().batteryEventArchiveLengthMillis();
  }

  public static boolean isBatteryLevelLoggingEnabled() {
    return instance.get().batteryLevelLoggingEnabled();
  }

  public static boolean isFeatureEnabled() {
    return instance.get().featureEnabled();
  }

  @Override
  public final NudgesBluetoothBatteryEstimatesFlags get() {
    return (NudgesBluetoothBatteryEstimatesFlags)this.provider.get();
  }
}
