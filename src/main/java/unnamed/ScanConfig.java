/*
 * Contract for a scan count, a scan duration and an interval in milliseconds.
 */
package unnamed;

public interface ScanConfig {
    long getScanCount();

    long getScanDurationMs();

    long getScanIntervalMs();
}
