/*
 * Read-only view of three long settings, each with a matching boolean override switch.
 */
package unnamed;

public interface BatteryDisconnectConfig {
    long getChgRate();

    long getFailCounterReset();

    long getFailThreshold();

    boolean isChgRateOverride();

    boolean isFailCounterResetOverride();

    boolean isFailThresholdOverride();
}
