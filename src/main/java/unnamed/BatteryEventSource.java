package unnamed;

/**
 * Read-only view of the flags BatteryEventConfig serves.
 */
public interface BatteryEventSource {
  boolean isBatteryEventEnabled();
}
