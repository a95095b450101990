/*
 * Handles two events for the battery saver lever feature. reset builds the wanted lever strings
 * from BatterySaverLevers flags and stores them. refresh either applies the extra wifi scan, BLE
 * scan and screen timeout settings or restores them, depending on whether power save is on. Both
 * delegate to BatterySaverLeverManagerImpl and fall back to its resetPolicy when the feature flag
 * is off. State passes through two SharedPreferences files. The saver policy prefs hold the lever
 * strings and the saved system settings, and the lever manager prefs hold the
 * postpone_apply_action flag that reset sets while power save is on and refresh consumes once it
 * is off.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class BatterySaverLeverCallbacks implements Resettable, BatterySaverChangeListener {
    private static final GoogleLogger logger;

    /**
     * Shared manager whose context, featureFlags and policyStore fields are read directly here
     * rather than through methods.
     */
    private final BatterySaverLeverManagerImpl manager;

    static {
        logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/flipendo/batterysaverlevers/BatterySaverLeverCallbacks");
    }

    public BatterySaverLeverCallbacks(BatterySaverLeverManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public final void refresh() {

        LoggingApi log = (LoggingApi) logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/flipendo/batterysaverlevers/BatterySaverLeverCallbacks", "onChanged", 26, "BatterySaverLeverCallbacks.kt");
        log.log("onChanged");

        // With the feature off, resetPolicy undoes any applied lever, and it returns early by
        // itself when power save is on or no constants are set.
        if (!BatterySaverLevers.isBatterySaverLeversFeatureEnabled()) {
            manager.resetPolicy();
        } else {
            boolean powerSave = manager.featureFlags.isPowerSaveEnabled();
            Wrapper store = manager.policyStore;
            Context context = manager.context;

            if (powerSave) {
                // Snapshot of the live wifi scan, BLE scan and screen timeout settings, stored as
                // system_config in the saver policy prefs.
                BatteryLevelSample systemSettings = CarAppSupport.readSystemSettings(context);
                Context storeContext = (Context) store.value;
                SharedPreferences saverPrefs = CarAppSupport.saverPolicyPrefs(storeContext);
                SharedPreferences.Editor edit = saverPrefs.edit();
                // getClass() serves only as a null check, so a null editor throws
                // NullPointerException here.
                edit.getClass();

                String base64Str = CarAppSupport.toBase64(systemSettings);
                edit.putString("system_config", base64Str);

                edit.apply();
                // The snapshot is saved before any setting changes, so it holds the values in
                // place before the lever. The ext config's timestampMillis, batteryLevel and
                // chargeLevel fields carry the wifi scan, BLE scan and screen timeout values, each
                // cast to int.
                BatteryLevelSample config = store.getBatterySaverExtConfig();
                // Each of the three settings is written only when its own lever flag is on, so a
                // disabled lever leaves that setting untouched.
                if (BatterySaverLevers.isWifiScanningLeverEnabled()) {
                    CarAppSupport.putSetting(context, 1, "wifi_scan_always_enabled", (int) config.timestampMillis);
                }

                if (BatterySaverLevers.isBluetoothScanningLeverEnabled()) {
                    CarAppSupport.putSetting(context, 1, "ble_scan_always_enabled", (int) config.batteryLevel);
                }

                if (BatterySaverLevers.isScreenTimeoutSettingLeverEnabled()) {
                    CarAppSupport.putSetting(context, 3, "screen_off_timeout", (int) config.chargeLevel);
                }

            } else {
                // Power save is off, so settings the lever still controls are put back first, then
                // any lever update that reset deferred while power save was on is applied.
                manager.restoreExtensionPolicy();
                Context managerContext = manager.context;
                SharedPreferences prefs = CarAppSupport.leverManagerPrefs(managerContext);
                boolean postpone = prefs.getBoolean("postpone_apply_action", false);
                if (postpone) {
                    // Pushes the policy store's lever string through updatePolicy. The flag is
                    // removed afterwards even if that write failed, because updatePolicy swallows
                    // exceptions, so a deferred update is attempted once.
                    BatterySaverLeverManagerImpl.applyStoredLever(manager);

                    SharedPreferences prefsTmp = CarAppSupport.leverManagerPrefs(managerContext);
                    SharedPreferences.Editor prefsEditor = prefsTmp.edit();
                    String name = "postpone_apply_action";
                    prefsEditor.getClass();

                    prefsEditor.remove(name);
                    prefsEditor.apply();
                }
            }
        }
    }

    @Override
    public final void reset() {

        GoogleLogger target = logger;
        LoggingApi log = (LoggingApi) target.atInfo().withInjectedLogSite("com/google/android/apps/turbo/flipendo/batterysaverlevers/BatterySaverLeverCallbacks", "onCommitted", 17, "BatterySaverLeverCallbacks.kt");
        log.log("onCommitted()");

        // Same fallback as refresh: a disabled feature resets the policy instead of building a new
        // one.
        boolean enabled = BatterySaverLevers.isBatterySaverLeversFeatureEnabled();
        BatterySaverLeverManagerImpl manager = this.manager;
        if (!enabled) {
            manager.resetPolicy();
        } else {
            // Eighteen key=value pairs in fixed order, joined with commas into the
            // battery_saver_constants string. The order matters because the result is compared
            // verbatim with the current global value below.
            String[] arr = new String[18];
            arr[0] = "adjust_brightness_factor=" + BatterySaverLevers.getAdjustBrightnessFactor();
            arr[1] = "advertise_is_enabled=" + BatterySaverLevers.isAdvertiseEnabled();
            arr[2] = "defer_full_backup=" + BatterySaverLevers.isDeferFullBackup();
            arr[3] = "defer_keyvalue_backup=" + BatterySaverLevers.isDeferKeyValueBackup();
            arr[4] = "disable_animation=" + BatterySaverLevers.isDisableAnimation();
            arr[5] = "disable_aod=" + BatterySaverLevers.isDisableAod();
            arr[6] = "disable_launch_boost=" + BatterySaverLevers.isDisableLaunchBoost();
            arr[7] = "disable_optional_sensors=" + BatterySaverLevers.isDisableOptionalSensors();
            arr[8] = "disable_vibration=" + BatterySaverLevers.isDisableVibration();
            arr[9] = "enable_brightness_adjustment=" + BatterySaverLevers.isEnableAdjustBrightness();
            arr[10] = "enable_datasaver=" + BatterySaverLevers.isEnableDataSaver();
            arr[11] = "enable_firewall=" + BatterySaverLevers.isEnableFirewall();
            arr[12] = "enable_night_mode=" + BatterySaverLevers.isEnableNightMode();
            arr[13] = "enable_quick_doze=" + BatterySaverLevers.isEnableQuickDoze();
            arr[14] = "force_all_apps_standby=" + BatterySaverLevers.isForceAllAppsStandby();
            arr[15] = "force_background_check=" + BatterySaverLevers.isForceBackgroundCheck();
            arr[16] = "location_mode=" + BatterySaverLevers.getLocationMode();
            arr[17] = "soundtrigger_mode=" + BatterySaverLevers.getSoundTriggerMode();
            String leverString = CollectionUtils.joinToString(ArraysKt.asList(arr), ",", null, null, null, 62);
            // The three extra settings go into a separate BatteryLevelSample message, encoded to
            // base64 so it fits in a string preference.
            MessageBuilder protoBuilder = BatteryLevelSample.DEFAULT_INSTANCE.createBuilder();
            protoBuilder.getClass();

            CarAppSupport.setWifiScanAlways(BatterySaverLevers.getDisableWifiScanning(), protoBuilder);
            CarAppSupport.setBleScanAlways(BatterySaverLevers.getDisableBluetoothScanning(), protoBuilder);
            CarAppSupport.setScreenOffTimeout(BatterySaverLevers.getScreenTimeoutSetting(), protoBuilder);
            BatteryLevelSample msg = CarAppSupport.buildScanSettings(protoBuilder);
            String extLeverString = CarAppSupport.toBase64(msg);
            Wrapper store = manager.policyStore;
            Context context = (Context) store.value;

            // A null global value never equals the built string, so an unset setting always leads
            // to the writes below.
            String globalLeverString = Settings.Global.getString(context.getContentResolver(), "battery_saver_constants");

            // Returns with no writes and no history only when both the constants string and the
            // encoded live settings already match what was just built. A mismatch in either
            // rewrites both prefs.
            if (Intrinsics.areEqual(leverString, globalLeverString)) {
                BatteryLevelSample tmpLeverSample = CarAppSupport.readSystemSettings(context);
                String tmpLeverString = CarAppSupport.toBase64(tmpLeverSample);

                if (Intrinsics.areEqual(extLeverString, tmpLeverString)) {
                    return;
                }
            }

            // Both strings are saved before any apply, so the stored lever reflects this build
            // even when applying is deferred.
            SharedPreferences.Editor editor = CarAppSupport.saverPolicyPrefs(context).edit();
            editor.getClass();
            editor.putString("battery_saver_lever", leverString);
            editor.putString("battery_saver_ext_lever", extLeverString);
            editor.apply();

            // While power save is on, the global constants are left alone, and the flag makes the
            // next refresh with power save off apply the stored lever.
            if (manager.featureFlags.isPowerSaveEnabled()) {
                Context managerContext = manager.context;
                SharedPreferences prefs = CarAppSupport.leverManagerPrefs(managerContext);
                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.getClass();

                prefsEditor.putBoolean("postpone_apply_action", true);
                prefsEditor.apply();
            } else {
                // Power save is off, so the stored lever is written to battery_saver_constants
                // right away.
                BatterySaverLeverManagerImpl.applyStoredLever(manager);
            }
        }
    }
}
