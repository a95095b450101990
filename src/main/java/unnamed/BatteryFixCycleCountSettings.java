/*
 * Read-only view of the BatteryFixCycleCount flags, implemented by BatteryFixCycleCountConfig.
 */
package unnamed;

public interface BatteryFixCycleCountSettings {

    long getEnableValue();

    boolean isEnableOverride();
}
