/*
 * Exposes the stats client and the battery-saver lever logging manager to callers.
 */
package unnamed;

public interface StatsSource {
    ClientWrapper getStats();

    BatterySaverLeverLoggingManager getHistory();
}
