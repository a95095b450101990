package unnamed;

/**
 * Accessor to the flags of the Battery Saver levers feature.
 */
public final class BatterySaverLevers implements ConfigProvider.Settings {
    /**
     * Created when the class is first used. Every static accessor below reads through this one
     * instance, and creating it also initializes BatterySaverLeversConfig, so its flags are
     * registered first.
     */
    private static final BatterySaverLevers instance = new BatterySaverLevers();
    private final ConfigProvider holder;

    /**
     * The constructor is public, but a separately built instance reads the same static flags as
     * the shared one, because the config keeps no state of its own.
     */
    public BatterySaverLevers() {
        BatterySaverLeversConfig config = new BatterySaverLeversConfig();
        this.holder = new ConfigProviderImpl(config);
    }

    /**
     * Returns true if the screen time out setting lever is enabled.
     */
    public static boolean isScreenTimeoutSettingLeverEnabled() {
        return instance.getSettings().isScreenTimeoutSettingLeverEnabled();
    }

    /**
     * Returns true if the wifi scanning lever is enabled.
     */
    public static boolean isWifiScanningLeverEnabled() {
        return instance.getSettings().isWifiScanningLeverEnabled();
    }

    /**
     * Returns the brightness adjust factor.
     */
    public static double getAdjustBrightnessFactor() {
        // Returns the double as stored, with no range check here. The registered default is 0.8.
        return instance.getSettings().getAdjustBrightnessFactor();
    }

    /**
     * Returns the value for disabling bluetooth scanning.
     */
    public static long getDisableBluetoothScanning() {
        // A long, not a boolean, despite the name. The default is 0.
        return instance.getSettings().getDisableBluetoothScanning();
    }

    /**
     * Returns the value for disabling wifi scanning.
     */
    public static long getDisableWifiScanning() {
        // Also a long with a default of 0, read through the same path as the Bluetooth value.
        return instance.getSettings().getDisableWifiScanning();
    }

    /**
     * Returns the location mode.
     */
    public static long getLocationMode() {
        return instance.getSettings().getLocationMode();
    }

    /**
     * Returns the screen timeout setting.
     */
    public static long getScreenTimeoutSetting() {
        return instance.getSettings().getScreenTimeoutSetting();
    }

    /**
     * Returns the sound trigger mode.
     */
    public static long getSoundTriggerMode() {
        return instance.getSettings().getSoundTriggerMode();
    }

    /**
     * Returns true if advertise setting is enabled.
     */
    public static boolean isAdvertiseEnabled() {
        return instance.getSettings().isAdvertiseEnabled();
    }

    /**
     * Returns true if Battery Saver levers feature is enabled.
     */
    public static boolean isBatterySaverLeversFeatureEnabled() {
        return instance.getSettings().isBatterySaverLeversFeatureEnabled();
    }

    /**
     * Whether to log Battery Saver levers status.
     */
    public static boolean isBatterySaverLeversLoggingEnabled() {
        // Backed by the config field loggingEnabled, whose key is
        // battery_saver_levers_logging_enabled.
        return instance.getSettings().isBatterySaverLeversLoggingEnabled();
    }

    /**
     * Returns true if the bluetooth scanning lever is enabled.
     */
    public static boolean isBluetoothScanningLeverEnabled() {
        return instance.getSettings().isBluetoothScanningLeverEnabled();
    }

    /**
     * Returns true if full backup is deferred.
     */
    public static boolean isDeferFullBackup() {
        return instance.getSettings().isDeferFullBackup();
    }

    /**
     * Returns true if key/value backup is deferred.
     */
    public static boolean isDeferKeyValueBackup() {
        return instance.getSettings().isDeferKeyValueBackup();
    }

    /**
     * Returns true if animation is disabled.
     */
    public static boolean isDisableAnimation() {
        return instance.getSettings().isDisableAnimation();
    }

    /**
     * Returns true if Always-on display is disabled.
     */
    public static boolean isDisableAod() {
        return instance.getSettings().isDisableAod();
    }

    /**
     * Returns true if launch boost is disabled.
     */
    public static boolean isDisableLaunchBoost() {
        return instance.getSettings().isDisableLaunchBoost();
    }

    /**
     * Returns true if optional sensors are disabled.
     */
    public static boolean isDisableOptionalSensors() {
        return instance.getSettings().isDisableOptionalSensors();
    }

    /**
     * Returns true if vibration is disabled.
     */
    public static boolean isDisableVibration() {
        return instance.getSettings().isDisableVibration();
    }

    /**
     * Returns true if adjust brightness is enabled.
     */
    public static boolean isEnableAdjustBrightness() {
        return instance.getSettings().isEnableAdjustBrightness();
    }

    /**
     * Returns true if data saver is enabled.
     */
    public static boolean isEnableDataSaver() {
        return instance.getSettings().isEnableDataSaver();
    }

    /**
     * Returns true if firewall is enabled.
     */
    public static boolean isEnableFirewall() {
        return instance.getSettings().isEnableFirewall();
    }

    /**
     * Returns true if night mode is enabled.
     */
    public static boolean isEnableNightMode() {
        return instance.getSettings().isEnableNightMode();
    }

    /**
     * Returns true if Quick Doze is enabled.
     */
    public static boolean isEnableQuickDoze() {
        return instance.getSettings().isEnableQuickDoze();
    }

    /**
     * Returns true if all apps are forced to standby.
     */
    public static boolean isForceAllAppsStandby() {
        return instance.getSettings().isForceAllAppsStandby();
    }

    /**
     * Returns true if the background check is forced.
     */
    public static boolean isForceBackgroundCheck() {
        return instance.getSettings().isForceBackgroundCheck();
    }

    @Override // unnamed.ConfigProvider
    public final BatterySaverLeversSettings getSettings() {
        // Both casts succeed only while holder is the ConfigProviderImpl from the constructor,
        // wrapping a BatterySaverLeversConfig. A NullPointerException from a null flag surfaces in
        // the static accessors.
        return (BatterySaverLeversSettings) ((ConfigProviderImpl) this.holder).config;
    }
}
