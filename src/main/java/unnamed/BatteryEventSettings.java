package unnamed;

/**
 * Read-only view of the flags BatteryEventConfiguration serves.
 */
public interface BatteryEventSettings {
    boolean isBatteryEventEnabled();
}
