/*
 * Defines the BatterySaverLevers flags as static ConfigFlag fields, built once by one FlagBuilder,
 * and returns each through a BatterySaverLeversSettings getter that casts b()'s result on every
 * call. BatterySaverLevers wraps a new instance of this class in a ConfigProviderImpl and forwards
 * each of its static methods to the matching getter here. Flags are created with a boolean, long
 * or double argument, and the getters cast to Boolean, Long or Double to match. The class has no
 * instance state, so every instance reads the same static flags.
 */
package unnamed;

public final class BatterySaverLeversConfig implements BatterySaverLeversSettings {
    /**
     * Declared first but assigned near the end of the static block; the order of declarations does
     * not matter because every field is set before class initialization finishes.
     */
    @Deprecated
    public static final ConfigFlag screenTimeoutSettingLeverEnabled;
    @Deprecated
    public static final ConfigFlag wifiScanningLeverEnabled;

    /**
     * The one double-valued flag, created with 0.8d and read back through a Double cast.
     */
    @Deprecated
    public static final ConfigFlag adjustBrightnessFactor;

    /**
     * The field name drops the _is_ part of its key, advertise_is_enabled, so the key string and
     * the field name do not match word for word.
     */
    @Deprecated
    public static final ConfigFlag advertiseEnabled;

    @Deprecated
    public static final ConfigFlag batterySaverLeversFeatureEnabled;

    /**
     * The field name leaves out the battery_saver_levers prefix of its key, and the getter that
     * reads it is isBatterySaverLeversLoggingEnabled.
     */
    @Deprecated
    public static final ConfigFlag loggingEnabled;

    @Deprecated
    public static final ConfigFlag bluetoothScanningLeverEnabled;

    @Deprecated
    public static final ConfigFlag deferFullBackup;

    @Deprecated
    public static final ConfigFlag deferKeyValueBackup;

    @Deprecated
    public static final ConfigFlag disableAnimation;

    @Deprecated
    public static final ConfigFlag disableAod;

    /**
     * Long-valued despite its disable prefix: it is created with 0L and returned as a long, not a
     * boolean, as is disableWifiScanning.
     */
    @Deprecated
    public static final ConfigFlag disableBluetoothScanning;

    @Deprecated
    public static final ConfigFlag disableLaunchBoost;

    @Deprecated
    public static final ConfigFlag disableOptionalSensors;

    @Deprecated
    public static final ConfigFlag disableVibration;

    @Deprecated
    public static final ConfigFlag disableWifiScanning;

    @Deprecated
    public static final ConfigFlag enableAdjustBrightness;

    @Deprecated
    public static final ConfigFlag enableDataSaver;

    @Deprecated
    public static final ConfigFlag enableFirewall;

    @Deprecated
    public static final ConfigFlag enableNightMode;

    @Deprecated
    public static final ConfigFlag enableQuickDoze;

    @Deprecated
    public static final ConfigFlag forceAllAppsStandby;

    @Deprecated
    public static final ConfigFlag forceBackgroundCheck;

    /**
     * Long flag created with 3L; it, the screen timeout value (30000L) and the sound trigger value
     * (1L) are the only stored longs created with a nonzero number.
     */
    @Deprecated
    public static final ConfigFlag locationMode;

    @Deprecated
    public static final ConfigFlag screenTimeoutSetting;

    @Deprecated
    public static final ConfigFlag soundTriggerMode;

    static {
        // Flags are created in alphabetical key order; o() receives booleans, m() longs and l()
        // the one double, and each static final field must be assigned exactly once here for the
        // class to compile.
        FlagBuilder builder = new FlagBuilder().c().a();
        adjustBrightnessFactor = builder.l("BatterySaverLevers__adjust_brightness_factor", 0.8d);
        advertiseEnabled = builder.o("BatterySaverLevers__advertise_is_enabled", true);
        // The feature switch and the bluetooth, screen timeout and wifi lever switches are all
        // created with false.
        batterySaverLeversFeatureEnabled = builder.o("BatterySaverLevers__battery_saver_levers_feature_enabled", false);
        builder.m("BatterySaverLevers__battery_saver_levers_logging_duration_threshold", 600000L);
        loggingEnabled = builder.o("BatterySaverLevers__battery_saver_levers_logging_enabled", false);
        bluetoothScanningLeverEnabled = builder.o("BatterySaverLevers__bluetooth_scanning_lever_enabled", false);
        deferFullBackup = builder.o("BatterySaverLevers__defer_full_backup", true);
        deferKeyValueBackup = builder.o("BatterySaverLevers__defer_key_value_backup", true);
        disableAnimation = builder.o("BatterySaverLevers__disable_animation", false);
        disableAod = builder.o("BatterySaverLevers__disable_aod", true);
        disableBluetoothScanning = builder.m("BatterySaverLevers__disable_bluetooth_scanning", 0L);
        disableLaunchBoost = builder.o("BatterySaverLevers__disable_launch_boost", true);
        disableOptionalSensors = builder.o("BatterySaverLevers__disable_optional_sensors", true);
        disableVibration = builder.o("BatterySaverLevers__disable_vibration", false);
        disableWifiScanning = builder.m("BatterySaverLevers__disable_wifi_scanning", 0L);
        enableAdjustBrightness = builder.o("BatterySaverLevers__enable_adjust_brightness", false);
        enableDataSaver = builder.o("BatterySaverLevers__enable_data_saver", false);
        enableFirewall = builder.o("BatterySaverLevers__enable_firewall", true);
        enableNightMode = builder.o("BatterySaverLevers__enable_night_mode", true);
        enableQuickDoze = builder.o("BatterySaverLevers__enable_quick_doze", true);
        forceAllAppsStandby = builder.o("BatterySaverLevers__force_all_apps_standby", true);
        forceBackgroundCheck = builder.o("BatterySaverLevers__force_background_check", true);
        locationMode = builder.m("BatterySaverLevers__location_mode", 3L);
        screenTimeoutSetting = builder.m("BatterySaverLevers__screen_timeout_setting", 30000L);
        screenTimeoutSettingLeverEnabled = builder.o("BatterySaverLevers__screen_timeout_setting_lever_enabled", false);
        soundTriggerMode = builder.m("BatterySaverLevers__sound_trigger_mode", 1L);
        wifiScanningLeverEnabled = builder.o("BatterySaverLevers__wifi_scanning_lever_enabled", false);
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final double getAdjustBrightnessFactor() {
        // Casts to Double and unboxes, so a null from b() throws NullPointerException and a
        // non-Double throws ClassCastException; the Long and Boolean getters follow the same rule.
        return (Double) adjustBrightnessFactor.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final long getDisableBluetoothScanning() {
        // Returns the long stored for this flag, created with 0L, rather than a boolean.
        return (Long) disableBluetoothScanning.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final long getDisableWifiScanning() {
        return (Long) disableWifiScanning.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final long getLocationMode() {
        return (Long) locationMode.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final long getScreenTimeoutSetting() {
        return (Long) screenTimeoutSetting.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final long getSoundTriggerMode() {
        return (Long) soundTriggerMode.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isAdvertiseEnabled() {
        return (Boolean) advertiseEnabled.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isBatterySaverLeversFeatureEnabled() {
        return (Boolean) batterySaverLeversFeatureEnabled.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isBatterySaverLeversLoggingEnabled() {
        // Reads loggingEnabled, the field whose key ends in battery_saver_levers_logging_enabled.
        return (Boolean) loggingEnabled.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isBluetoothScanningLeverEnabled() {
        return (Boolean) bluetoothScanningLeverEnabled.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isDeferFullBackup() {
        return (Boolean) deferFullBackup.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isDeferKeyValueBackup() {
        return (Boolean) deferKeyValueBackup.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isDisableAnimation() {
        return (Boolean) disableAnimation.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isDisableAod() {
        return (Boolean) disableAod.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isDisableLaunchBoost() {
        return (Boolean) disableLaunchBoost.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isDisableOptionalSensors() {
        return (Boolean) disableOptionalSensors.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isDisableVibration() {
        return (Boolean) disableVibration.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isEnableAdjustBrightness() {
        return (Boolean) enableAdjustBrightness.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isEnableDataSaver() {
        return (Boolean) enableDataSaver.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isEnableFirewall() {
        return (Boolean) enableFirewall.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isEnableNightMode() {
        return (Boolean) enableNightMode.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isEnableQuickDoze() {
        return (Boolean) enableQuickDoze.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isForceAllAppsStandby() {
        return (Boolean) forceAllAppsStandby.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isForceBackgroundCheck() {
        return (Boolean) forceBackgroundCheck.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isScreenTimeoutSettingLeverEnabled() {
        // Reads the lever switch, a separate flag from screenTimeoutSetting, which holds the long
        // returned by getScreenTimeoutSetting.
        return (Boolean) screenTimeoutSettingLeverEnabled.b();
    }

    @Override // unnamed.BatterySaverLeversSettings
    public final boolean isWifiScanningLeverEnabled() {
        // Like the other getters, it returns whatever b() yields at call time; this class does no
        // caching.
        return (Boolean) wifiScanningLeverEnabled.b();
    }
}
