/*
 * Declares the getters a battery-saver levers configuration implements: a brightness factor,
 * long-valued scanning, location, timeout and sound trigger settings, and boolean switches for the
 * levers. There are only declarations here.
 */
package unnamed;

/**
 * Read-only view of the flags BatterySaverLeversConfig serves.
 */
public interface BatterySaverLeversSettings {
    /**
     * BatterySaverPolicyProto keeps this factor as a float, so copying it there narrows the
     * double.
     */
    double getAdjustBrightnessFactor();

    /**
     * This getter is typed long rather than boolean despite the disable prefix, as is
     * getDisableWifiScanning.
     */
    long getDisableBluetoothScanning();

    long getDisableWifiScanning();

    long getLocationMode();

    long getScreenTimeoutSetting();

    long getSoundTriggerMode();

    boolean isAdvertiseEnabled();

    boolean isBatterySaverLeversFeatureEnabled();

    boolean isBatterySaverLeversLoggingEnabled();

    boolean isBluetoothScanningLeverEnabled();

    boolean isDeferFullBackup();

    boolean isDeferKeyValueBackup();

    boolean isDisableAnimation();

    boolean isDisableAod();

    boolean isDisableLaunchBoost();

    boolean isDisableOptionalSensors();

    boolean isDisableVibration();

    boolean isEnableAdjustBrightness();

    boolean isEnableDataSaver();

    boolean isEnableFirewall();

    boolean isEnableNightMode();

    boolean isEnableQuickDoze();

    boolean isForceAllAppsStandby();

    boolean isForceBackgroundCheck();

    boolean isScreenTimeoutSettingLeverEnabled();

    boolean isWifiScanningLeverEnabled();
}
