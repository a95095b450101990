/*
 * Contract for the data saver denylist switch, its thresholds and its package allowlist.
 */
package unnamed;

public interface DataSaverConfig {
    long getDenylistBatteryLevelThreshold();

    long getDenylistStandbyBucketThreshold();

    AllowlistFlag getDenylistPackageAllowlist();

    boolean isDenylistEnabled();
}
