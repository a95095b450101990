/*
 * Supplies the device-health lever settings from 22 static flags that the static block builds
 * once, at class initialization. Each getter reads its flag on every call and casts it to the type
 * its builder produced: Double for doubleFlag, Long for longFlag, Boolean for booleanFlag and
 * AllowlistFlag for encodedFlag. Several field names drop parts of their keys, so search by the
 * key string in the static block.
 */
package unnamed;

public final class DeviceHealthLeversFlags implements DeviceHealthLeversConfig {
    @Deprecated
    public static final ConfigFlag expiredTimeMs;
    @Deprecated
    public static final ConfigFlag loggingEnabled;
    @Deprecated
    public static final ConfigFlag dynamicAppStandbyBucketLeverEnabled;
    @Deprecated
    public static final ConfigFlag dynamicPowerbrainLeverEnabled;
    @Deprecated
    public static final ConfigFlag healthLeverProviderCallPackageAllowlist;
    @Deprecated
    public static final ConfigFlag maintenanceWindowDuration;
    @Deprecated
    public static final ConfigFlag maintenanceWindowEnabled;
    @Deprecated
    public static final ConfigFlag maintenanceWindowLeverMaxThrottleDuration;
    @Deprecated
    public static final ConfigFlag networkDenylistInstalledAppsCacheDuration;
    @Deprecated
    public static final ConfigFlag networkDenylistLeverEnabled;
    @Deprecated
    public static final ConfigFlag networkDenylistPackagePrefixAllowlist;
    @Deprecated
    public static final ConfigFlag networkDenylistTemporaryPackageAllowlist;
    @Deprecated
    public static final ConfigFlag networkDenylistTemporaryPackagePrefixAllowlist;
    @Deprecated
    public static final ConfigFlag throttleTier1PowerDrainAppsThreshold;
    @Deprecated
    public static final ConfigFlag throttleTier2DynamicPowerbrainEnabled;
    @Deprecated
    public static final ConfigFlag throttleTier2PowerDrainAppsThreshold;
    @Deprecated
    public static final ConfigFlag throttleTierAppStandbyBucket;
    @Deprecated
    public static final ConfigFlag throttleTierAppStandbyBucketExpiredTimeMs;
    @Deprecated
    public static final ConfigFlag topBackgroundPowerDrainAppDataLookbackWindowMs;
    @Deprecated
    public static final ConfigFlag topBackgroundPowerDrainAppMinBackgroundTimeMs;
    @Deprecated
    public static final ConfigFlag topBackgroundPowerDrainAppMinCount;
    @Deprecated
    public static final ConfigFlag topBackgroundPowerDrainAppsCacheDurationMs;

    /**
     * If a flag ever yields another type, the cast throws ClassCastException, so changing a
     * builder call below means changing the matching getter's cast too. This one defaults to 0.1.
     */
    @Override
    public final double getThrottleTier1PowerDrainAppsThreshold() {
        return ((Double) throttleTier1PowerDrainAppsThreshold.get()).doubleValue();
    }

    @Override
    public final double getThrottleTier2PowerDrainAppsThreshold() {
        // Default 0.3, three times the tier-1 default of 0.1.
        return ((Double) throttleTier2PowerDrainAppsThreshold.get()).doubleValue();
    }

    @Override
    public final long getExpiredTimeMs() {
        // Key is device_health_levers_event_expired_time_ms. The default, 604800000, is seven days
        // in milliseconds (7 × 24 × 3,600,000).
        return ((Long) expiredTimeMs.get()).longValue();
    }

    @Override
    public final long getMaintenanceWindowDuration() {
        // Key ends in _duration_time_ms; the default, 120000, is two minutes in milliseconds.
        return ((Long) maintenanceWindowDuration.get()).longValue();
    }

    @Override
    public final long getMaintenanceWindowLeverMaxThrottleDuration() {
        // Default 600000 ms, which is ten minutes; DeviceHealthLevers also exposes this getter
        // statically.
        return ((Long) maintenanceWindowLeverMaxThrottleDuration.get()).longValue();
    }

    @Override
    public final long getNetworkDenylistInstalledAppsCacheDuration() {
        // Key carries no unit suffix; the default is 3600000.
        return ((Long) networkDenylistInstalledAppsCacheDuration.get()).longValue();
    }

    @Override
    public final long getThrottleTierAppStandbyBucket() {
        // Default 40, returned as a long.
        return ((Long) throttleTierAppStandbyBucket.get()).longValue();
    }

    @Override
    public final long getThrottleTierAppStandbyBucketExpiredTimeMs() {
        // Default 1800000 ms, which is thirty minutes.
        return ((Long) throttleTierAppStandbyBucketExpiredTimeMs.get()).longValue();
    }

    @Override
    public final long getTopBackgroundPowerDrainAppDataLookbackWindowMs() {
        // Default 604800000 ms, seven days, the same default as getExpiredTimeMs.
        return ((Long) topBackgroundPowerDrainAppDataLookbackWindowMs.get()).longValue();
    }

    @Override
    public final long getTopBackgroundPowerDrainAppMinBackgroundTimeMs() {
        // Default 30000 ms, which is thirty seconds.
        return ((Long) topBackgroundPowerDrainAppMinBackgroundTimeMs.get()).longValue();
    }

    @Override
    public final long getTopBackgroundPowerDrainAppMinCount() {
        // Default 5; a count, not a duration.
        return ((Long) topBackgroundPowerDrainAppMinCount.get()).longValue();
    }

    @Override
    public final long getTopBackgroundPowerDrainAppsCacheDurationMs() {
        // Default 1800000 ms, thirty minutes, equal to the standby bucket expiry default.
        return ((Long) topBackgroundPowerDrainAppsCacheDurationMs.get()).longValue();
    }

    @Override
    public final AllowlistFlag getHealthLeverProviderCallPackageAllowlist() {
        // Each of the four allowlist getters casts to AllowlistFlag, and all four flags are built
        // with ListConverter(10).
        return (AllowlistFlag) healthLeverProviderCallPackageAllowlist.get();
    }

    @Override
    public final AllowlistFlag getNetworkDenylistPackagePrefixAllowlist() {
        // DeviceHealthLevers exposes this allowlist statically.
        return (AllowlistFlag) networkDenylistPackagePrefixAllowlist.get();
    }

    @Override
    public final AllowlistFlag getNetworkDenylistTemporaryPackageAllowlist() {
        return (AllowlistFlag) networkDenylistTemporaryPackageAllowlist.get();
    }

    @Override
    public final AllowlistFlag getNetworkDenylistTemporaryPackagePrefixAllowlist() {
        return (AllowlistFlag) networkDenylistTemporaryPackagePrefixAllowlist.get();
    }

    @Override
    public final boolean isLoggingEnabled() {
        // Key is device_health_levers_logging_enabled. Every boolean flag in this class defaults
        // to false.
        return ((Boolean) loggingEnabled.get()).booleanValue();
    }

    @Override
    public final boolean isDynamicAppStandbyBucketLeverEnabled() {
        return ((Boolean) dynamicAppStandbyBucketLeverEnabled.get()).booleanValue();
    }

    @Override
    public final boolean isDynamicPowerbrainLeverEnabled() {
        return ((Boolean) dynamicPowerbrainLeverEnabled.get()).booleanValue();
    }

    @Override
    public final boolean isMaintenanceWindowEnabled() {
        return ((Boolean) maintenanceWindowEnabled.get()).booleanValue();
    }

    @Override
    public final boolean isNetworkDenylistLeverEnabled() {
        return ((Boolean) networkDenylistLeverEnabled.get()).booleanValue();
    }

    @Override
    public final boolean isThrottleTier2DynamicPowerbrainEnabled() {
        return ((Boolean) throttleTier2DynamicPowerbrainEnabled.get()).booleanValue();
    }

    static {
        // One builder creates all 22 flags with the DeviceHealthLevers__ key prefix. Each static
        // final field must be assigned exactly once here, as the language requires.
        FlagBuilder flagBuilder = new FlagBuilder().withDefaults().build();
        expiredTimeMs = flagBuilder.longFlag("DeviceHealthLevers__device_health_levers_event_expired_time_ms", 604800000L);
        loggingEnabled = flagBuilder.booleanFlag("DeviceHealthLevers__device_health_levers_logging_enabled", false);
        dynamicAppStandbyBucketLeverEnabled = flagBuilder.booleanFlag("DeviceHealthLevers__dynamic_app_standby_bucket_lever_enabled", false);
        dynamicPowerbrainLeverEnabled = flagBuilder.booleanFlag("DeviceHealthLevers__dynamic_powerbrain_lever_enabled", false);
        healthLeverProviderCallPackageAllowlist = flagBuilder.encodedFlag("DeviceHealthLevers__health_lever_provider_call_package_allowlist", new ListConverter(10), "ChRjb20uYW5kcm9pZC5zeXN0ZW11aQodY29tLmdvb2dsZS5hbmRyb2lkLmFwcHMudHVyYm8");
        maintenanceWindowDuration = flagBuilder.longFlag("DeviceHealthLevers__maintenance_window_duration_time_ms", 120000L);
        maintenanceWindowEnabled = flagBuilder.booleanFlag("DeviceHealthLevers__maintenance_window_enabled", false);
        maintenanceWindowLeverMaxThrottleDuration = flagBuilder.longFlag("DeviceHealthLevers__maintenance_window_lever_maximum_throttle_duration_time_ms", 600000L);
        networkDenylistInstalledAppsCacheDuration = flagBuilder.longFlag("DeviceHealthLevers__network_denylist_installed_apps_cache_duration", 3600000L);
        networkDenylistLeverEnabled = flagBuilder.booleanFlag("DeviceHealthLevers__network_denylist_lever_enabled", false);
        networkDenylistPackagePrefixAllowlist = flagBuilder.encodedFlag("DeviceHealthLevers__network_denylist_package_prefix_allowlist", new ListConverter(10), "Cgpjb20uZ29vZ2xlCgtjb20uYW5kcm9pZAoHYW5kcm9pZA");
        networkDenylistTemporaryPackageAllowlist = flagBuilder.encodedFlag("DeviceHealthLevers__network_denylist_temporary_package_allowlist", new ListConverter(10), "ChVjb20uZ29vZ2xlLmFuZHJvaWQuZ20KJWNvbS5nb29nbGUuYW5kcm9pZC5hcHBzLndvcmsuY2xvdWRkcGMKJmNvbS5nb29nbGUuYW5kcm9pZC5hcHBzLmNocm9tZWNhc3QuYXBwCh1jb20uZ29vZ2xlLmFuZHJvaWQucmV0YWlsZGVtbwocY29tLmdvb2dsZS5hbmRyb2lkLmRlc2tjbG9jaw");
        networkDenylistTemporaryPackagePrefixAllowlist = flagBuilder.encodedFlag("DeviceHealthLevers__network_denylist_temporary_package_prefix_allowlist", new ListConverter(10), "");
        throttleTier1PowerDrainAppsThreshold = flagBuilder.doubleFlag("DeviceHealthLevers__throttle_tier_1_power_drain_apps_threshold", 0.1d);
        throttleTier2DynamicPowerbrainEnabled = flagBuilder.booleanFlag("DeviceHealthLevers__throttle_tier_2_dynamic_powerbrain_enabled", false);
        throttleTier2PowerDrainAppsThreshold = flagBuilder.doubleFlag("DeviceHealthLevers__throttle_tier_2_power_drain_apps_threshold", 0.3d);
        throttleTierAppStandbyBucket = flagBuilder.longFlag("DeviceHealthLevers__throttle_tier_app_standby_bucket", 40L);
        throttleTierAppStandbyBucketExpiredTimeMs = flagBuilder.longFlag("DeviceHealthLevers__throttle_tier_app_standby_bucket_expired_time_ms", 1800000L);
        topBackgroundPowerDrainAppDataLookbackWindowMs = flagBuilder.longFlag("DeviceHealthLevers__top_background_power_drain_app_data_lookback_window_ms", 604800000L);
        topBackgroundPowerDrainAppMinBackgroundTimeMs = flagBuilder.longFlag("DeviceHealthLevers__top_background_power_drain_app_min_background_time_ms", 30000L);
        topBackgroundPowerDrainAppMinCount = flagBuilder.longFlag("DeviceHealthLevers__top_background_power_drain_app_min_count", 5L);
        topBackgroundPowerDrainAppsCacheDurationMs = flagBuilder.longFlag("DeviceHealthLevers__top_background_power_drain_apps_cache_duration_ms", 1800000L);
    }
}
