/*
 * Declares six Bluetooth battery-estimate flags, three booleans and three longs, which
 * NudgesBluetoothBatteryEstimatesFlagsImpl implements.
 */
package unnamed;

public interface NudgesBluetoothBatteryEstimatesFlags {
  public abstract long batteryEventArchiveLengthMillis();
  public abstract boolean batteryLevelCollectionEnabled();
  public abstract boolean batteryLevelLoggingEnabled();
  public abstract long estimateReadyThresholdByDischargedLevel();
  public abstract boolean featureEnabled();
  public abstract long modelSelected();
}
