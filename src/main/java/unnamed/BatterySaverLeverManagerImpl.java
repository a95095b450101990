/*
 * Applies, records and undoes battery saver lever policies. updatePolicy writes the
 * battery_saver_constants global setting. restoreExtensionPolicy puts back saved wifi scan, BLE
 * scan and screen timeout values. resetPolicy clears everything the lever stored. Non-empty
 * updates, restores with a cached config and resets each append an action to a bounded,
 * base64-encoded event log kept under history_action in the lever manager prefs.
 * BatterySaverLeverCallbacks drives these methods and reads the public fields directly.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;
import kotlin.jvm.internal.Intrinsics;

public final class BatterySaverLeverManagerImpl {
    private static final GoogleLogger logger;

    public final Context context;
    /**
     * Used only to timestamp history events.
     */
    private final TimeSource clock;

    public final BatterySaverRepository featureFlags;

    public final Wrapper policyStore;
    static {
        logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/flipendo/batterysaverlevers/BatterySaverLeverManagerImpl");
    }

    public BatterySaverLeverManagerImpl(Context context, TimeSource clock, BatterySaverRepository featureFlags, Wrapper policyStore) {

        // Null check on clock only, while the other arguments are stored unchecked.
        clock.getClass();

        this.context = context;
        this.clock = clock;
        this.featureFlags = featureFlags;
        this.policyStore = policyStore;
    }

    /**
     * Static entry used by BatterySaverLeverCallbacks to push the policy store's lever string.
     */
    static void applyStoredLever(BatterySaverLeverManagerImpl manager) {
        manager.updatePolicy(manager.policyStore.getBatterySaverLever());
    }

    /**
     * Reads the saved log, appends one event with the current time and the action key, and writes
     * the log back. A missing pref yields "", which is handed to parseOrDefault together with the
     * default instance as fallback.
     */
    private final void appendHistory(BatterySaverPolicyAction policyAction) {
        Context context = this.context;
        SharedPreferences prefs = CarAppSupport.leverManagerPrefs(context);
        String prefValue = prefs.getString("history_action", "");

        BatteryEventLog defaultInstance = BatteryEventLog.DEFAULT_INSTANCE;
        defaultInstance.getClass();

        GeneratedMessageLite storedLog = (BatteryEventLog) CarAppSupport.parseOrDefault(prefValue, defaultInstance);

        MessageBuilder logBuilder = (MessageBuilder) storedLog.dynamicMethod(5, null);
        // The builder starts from the stored events, so the new event lands after them.
        logBuilder.mergeFrom(storedLog);

        // Keep the history bounded by dropping the oldest entry.
        if (((BatteryEventLog) logBuilder.instance).events.size() >= 50) {
            // A log of 50 or more events keeps its size after the append below, and a shorter one
            // grows by one. For example, 50 events become 49 after removing index 0, then 50 again
            // after the add.
            if (!logBuilder.instance.isMutable()) {
                logBuilder.copyOnWrite();
            }
            BatteryEventLog aggregateEvents = (BatteryEventLog) logBuilder.instance;
            aggregateEvents.ensureEventsMutable();
            aggregateEvents.events.remove(0);
        }

        MessageBuilder eventBuilder = BatteryEvent.DEFAULT_INSTANCE.createBuilder();
        eventBuilder.getClass();

        long timestampMillis = this.clock.now().toEpochMilli();

        // Builders copy their message before the first mutation, and each isMutable check below
        // repeats that guard before a write.
        if (!eventBuilder.instance.isMutable()) {
            eventBuilder.copyOnWrite();
        }
        GeneratedMessageLite eventInstance = eventBuilder.instance;
        BatteryEvent event = (BatteryEvent) eventInstance;
        event.bitField0 |= 1;
        event.timestampMillis = timestampMillis;

        // The action key, for example "update_policy", becomes the event tag.
        String policyActionKey = policyAction.key;
        policyActionKey.getClass();

        if (!eventInstance.isMutable()) {
            eventBuilder.copyOnWrite();
        }
        event = (BatteryEvent) eventBuilder.instance;
        event.bitField0 |= 2;
        event.tag = policyActionKey;

        GeneratedMessageLite builtEvent = eventBuilder.build();
        builtEvent.getClass();

        BatteryEvent newEvent = (BatteryEvent) builtEvent;

        if (!logBuilder.instance.isMutable()) {
            logBuilder.copyOnWrite();
        }
        BatteryEventLog batteryEventLog = (BatteryEventLog) logBuilder.instance;
        batteryEventLog.ensureEventsMutable();
        batteryEventLog.events.add(newEvent);

        SharedPreferences.Editor edit = CarAppSupport.leverManagerPrefs(context).edit();
        edit.getClass();

        GeneratedMessageLite builtLog = logBuilder.build();
        builtLog.getClass();
        // The serialised log is base64-encoded so it can be stored as a string preference, and
        // apply() writes it asynchronously.
        String encoded = Base64.encodeToString(((BatteryEventLog) builtLog).toByteArray(), 0);
        encoded.getClass();

        edit.putString("history_action", encoded);
        edit.apply();
    }

    /**
     * Writes constants verbatim to the global setting. The empty string used by resetPolicy clears
     * the lever without a history entry, while any other value appends UPDATE. Any exception is
     * logged as a warning and swallowed, so callers carry on unchanged.
     */
    final void updatePolicy(String constants) {

        try {
            Settings.Global.putString(this.context.getContentResolver(), "battery_saver_constants", constants);

            if (!Intrinsics.areEqual("", constants)) {
                appendHistory(BatterySaverPolicyAction.UPDATE);
            }
            return;
        } catch (Exception e) {
            ((LoggingApi) ((LoggingApi) logger.atWarning()).withCause(e)
                    .withInjectedLogSite("com/google/android/apps/turbo/flipendo/batterysaverlevers/BatterySaverLeverManagerImpl",
                    "updateBatterySaverPolicy", 166, "BatterySaverLeverManagerImpl.kt")).log("failed to update policy");
            return;
        }
    }

    public final void resetPolicy() {
        Context context = this.context;
        boolean powerSave = this.featureFlags.isPowerSaveEnabled();
        CharSequence constants = Settings.Global.getString(context.getContentResolver(), "battery_saver_constants");
        // Returns without changes and without a RESET entry when power save is on or the global
        // constants are null or empty.
        if (powerSave | (constants == null || constants.length() == 0)) {
            return;
        }

        // The order is: restore the extra settings (which may append RESTORE), clear the global
        // constants, wipe the saver policy prefs, drop the postpone flag, then append RESET.
        restoreExtensionPolicy();
        updatePolicy("");

        Wrapper store = this.policyStore;
        SharedPreferences saverPrefs = CarAppSupport.saverPolicyPrefs((Context) store.value);
        SharedPreferences.Editor prefsEditor = saverPrefs.edit();
        prefsEditor.getClass();

        // clear() removes every key in the saver policy prefs, including system_config and the
        // stored lever strings.
        prefsEditor.clear();
        prefsEditor.apply();

        SharedPreferences managerPrefs = CarAppSupport.leverManagerPrefs(context);
        SharedPreferences.Editor edit = managerPrefs.edit();
        edit.getClass();

        edit.remove("postpone_apply_action");
        edit.apply();

        appendHistory(BatterySaverPolicyAction.RESET);
    }

    /**
     * Writes the cached system config back, and returns with no writes and no history when that
     * config equals the default instance.
     */
    public final void restoreExtensionPolicy() {
        Wrapper store = this.policyStore;
        BatteryLevelSample cSettings = store.getSystemConfig();

        if (Intrinsics.areEqual(cSettings, BatteryLevelSample.DEFAULT_INSTANCE)) {
            ((LoggingApi) logger.atInfo()
                    .withInjectedLogSite("com/google/android/apps/turbo/flipendo/batterysaverlevers/BatterySaverLeverManagerImpl",
                    "restoreExtensionPolicy", 126, "BatterySaverLeverManagerImpl.kt"))
                    .log("no cached policy, ignore restore");
            return;
        }

        Context context = this.context;

        // Example: if the lever set wifi scanning to 0 and it now reads 1, the live 1 differs from
        // the ext 0, so that setting is kept and only matching ones revert.
        BatteryLevelSample value = CarAppSupport.readSystemSettings(context);
        BatteryLevelSample ext = store.getBatterySaverExtConfig();

        // Restore only the settings that still hold the values the lever applied.
        if (value.timestampMillis == ext.timestampMillis) {
            CarAppSupport.putSetting(context, 1, "wifi_scan_always_enabled", (int) cSettings.timestampMillis);
        }

        if (value.batteryLevel == ext.batteryLevel) {
            CarAppSupport.putSetting(context, 1, "ble_scan_always_enabled", (int) cSettings.batteryLevel);
        }

        if (value.chargeLevel == ext.chargeLevel) {
            CarAppSupport.putSetting(context, 3, "screen_off_timeout", (int) cSettings.chargeLevel);
        }

        // RESTORE is appended even when no setting matched and nothing was written.
        appendHistory(BatterySaverPolicyAction.RESTORE);
    }
}
