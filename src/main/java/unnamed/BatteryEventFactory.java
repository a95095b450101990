package unnamed;

/**
 * Makes the battery events of Bluetooth devices that BluetoothBatteryHistoryLoggerJobService
 * stores (its create comes with that job). The start makes one instance and keeps none.
 */
public final class BatteryEventFactory {
}
