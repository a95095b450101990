/*
 * Read-only view of the BatteryFirmware flags, implemented by BatteryFirmwareConfig.
 */
package unnamed;

public interface BatteryFirmwareSettings {

    long getEnableValue();

    String getTriggerValue();

    boolean isEnableOverride();

    boolean isTriggerOverride();
}
