package unnamed;

/**
 * The device-health-levers flags under the names two Kotlin-side readers use: the throttle reset
 * threshold is the maintenance window lever's maximum throttle duration, and the installed-package
 * cache lifetime is the network denylist's installed-apps cache duration (as in the copies of the
 * same code, MaintenanceSuspendLambda and InstalledAppsCollector).
 */
final class DeviceHealthLeverDurations {
  static final DeviceHealthLeverDurations instance = new DeviceHealthLeverDurations();

  private DeviceHealthLeverDurations() {}

  static long throttleResetThresholdMs() {
    return DeviceHealthLevers.getMaintenanceWindowLeverMaxThrottleDuration();
  }

  DeviceHealthLeverDurations flags() {
    return this;
  }

  long packageCacheTtlMs() {
    return DeviceHealthLevers.INSTANCE.getConfig().getNetworkDenylistInstalledAppsCacheDuration();
  }
}
