/*
 * Exposes the stats data source and the operational-state settings repository to callers.
 */
package unnamed;

public interface BatteryComponentProvider {
    DataSource getStatsRepository();
    OperationalState getSettingsRepository();
}
