/*
 * Read-only view of three long settings, each with an override switch.
 */
package unnamed;

public interface DcChargingConfig {
    long getDcAlarm();

    long getDcMode();

    long getMdisAlarm();

    boolean isDcAlarmOverride();

    boolean isDcModeOverride();

    boolean isMdisAlarmOverride();
}
