/*
 * Read-only set of lever settings: drain thresholds as doubles, durations and counts as longs,
 * allowlists as AllowlistFlag and on/off switches as booleans. DeviceHealthLeversJoins.kt gives
 * many of these getters shorter names. DeviceHealthLeverDurations reads the maintenance-window
 * maximum throttle duration and the installed-apps cache duration from here.
 */
package unnamed;

/** The device-health-levers settings (DeviceHealthLeversFlags reads them from flags). */
public interface DeviceHealthLeversConfig {
    double getThrottleTier1PowerDrainAppsThreshold();
    double getThrottleTier2PowerDrainAppsThreshold();
    long getExpiredTimeMs();
    long getMaintenanceWindowDuration();
    /**
     * Returned by DeviceHealthLeverDurations.throttleResetThresholdMs through a static call on
     * DeviceHealthLevers.
     */
    long getMaintenanceWindowLeverMaxThrottleDuration();
    long getNetworkDenylistInstalledAppsCacheDuration();
    long getThrottleTierAppStandbyBucket();
    long getThrottleTierAppStandbyBucketExpiredTimeMs();
    long getTopBackgroundPowerDrainAppDataLookbackWindowMs();
    long getTopBackgroundPowerDrainAppMinBackgroundTimeMs();
    long getTopBackgroundPowerDrainAppMinCount();
    long getTopBackgroundPowerDrainAppsCacheDurationMs();
    AllowlistFlag getHealthLeverProviderCallPackageAllowlist();
    AllowlistFlag getNetworkDenylistPackagePrefixAllowlist();
    AllowlistFlag getNetworkDenylistTemporaryPackageAllowlist();
    AllowlistFlag getNetworkDenylistTemporaryPackagePrefixAllowlist();
    boolean isLoggingEnabled();
    boolean isDynamicAppStandbyBucketLeverEnabled();
    boolean isDynamicPowerbrainLeverEnabled();
    boolean isMaintenanceWindowEnabled();
    boolean isNetworkDenylistLeverEnabled();
    boolean isThrottleTier2DynamicPowerbrainEnabled();
}
