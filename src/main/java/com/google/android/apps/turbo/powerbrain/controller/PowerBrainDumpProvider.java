/*
 * A content provider used only for its dump hook. The data operations return null or 0, and
 * onCreate does no setup. dump writes a text report in a fixed order: the last PowerBrain state,
 * maintenance-window log entries and settings, an optional CPU throttling section, then doze, app
 * standby and data saver. Stored values come from several SharedPreferences files, with false, 0,
 * an empty string or UNKNOWN used when a key is absent, and settings come from
 * PersonalizeModelConfig. For a non-system managed profile the report stops before the data-saver
 * values.
 */
package com.google.android.apps.turbo.powerbrain.controller;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.Optional;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

import unnamed.BatteryUtils;
import unnamed.AppStandbyControllerProvider;
import unnamed.AppStandbyUtils;
import unnamed.MnProvider;
import unnamed.CpuThrottler;
import unnamed.DataSaverControllerImpl;
import unnamed.DataSaverPreferences;
import unnamed.DozeControllerImpl;
import unnamed.DozeUtils;
import unnamed.ChargingPolicy;
import unnamed.MaintenanceWindowLogs;
import unnamed.MaintenanceWindowLogPrinter;
import unnamed.Components;
import unnamed.LoggingApi;
import unnamed.DataSaver;
import unnamed.PersonalizeModelConfig;
import unnamed.PowerBrainPreferences;
import unnamed.LoggingUtils;

public final class PowerBrainDumpProvider extends ContentProvider {
    /**
     * call, delete, getType, insert, query and update touch no data. Each returns null or 0, so
     * clients get nothing back through them.
     */
    @Override
    public final Bundle call(String string, String string2, Bundle bundle) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String string, String[] stringArray) {
        return 0;
    }

    @Override
    public final void dump(FileDescriptor fileDescriptor, PrintWriter printWriter, String[] stringArray) {
        PrintWriter printWriter2 = printWriter;
        // Each array holds the varargs for one printf and is filled just before its call.
        Object[] objectArray = new Object[2];
        Object[] objectArray2 = new Object[2];
        Object[] objectArray3 = new Object[2];
        Context object = this.getContext();
        // The application context is used for every preference lookup below.
        Context context = object.getApplicationContext();
        printWriter2.println("Dump PowerBrain information:");
        SharedPreferences sharedPreferences = PowerBrainPreferences.getSharedPreferences(context);
        objectArray3[0] = sharedPreferences.getBoolean("pref_last_active", false);
        // When the key is absent the default is the enum constant's name, so the report shows
        // activationReason=UNKNOWN.
        objectArray3[1] = sharedPreferences.getString("pref_last_activation_reason", ChargingPolicy.UNKNOWN.name());
        // \n starts the second indented line inside one format, and %n ends it. Each printf
        // therefore prints two lines, e.g. "active=false" then "activationReason=UNKNOWN".
        printWriter2.printf("\t\tactive=%b\n\t\tactivationReason=%s%n", objectArray3);
        objectArray2[0] = sharedPreferences.getBoolean("pref_last_interactive", false);
        objectArray2[1] = sharedPreferences.getBoolean("pref_last_quick_doze", false);
        printWriter2.printf("\t\tforceAllAppsStandby=%b\n\t\tquickDoze=%b%n", objectArray2);
        // A missing timestamp key reads as 0L before formatting.
        objectArray[0] = LoggingUtils.formatTimestamp(sharedPreferences.getLong("pref_last_fas_enable_timestamp", 0L));
        objectArray[1] = LoggingUtils.formatTimestamp(sharedPreferences.getLong("pref_last_fas_disable_timestamp", 0L));
        printWriter2.printf("\t\tforceAllAppsStandbyEnable=%s\n\t\tforceAllAppsStandbyDisable=%s%n", objectArray);
        printWriter2.println("Dump PowerBrain maintenance window:");
        // The whole log is stored as one preference string under a single key and parsed into
        // entries here.
        List list = MaintenanceWindowLogs.parse(MaintenanceWindowLogs.getPreferences(context).getString("maintenance_window_logs_key", "")).items;
        // An empty entry list prints one placeholder line instead of entries.
        if (list.isEmpty()) {
            printWriter2.println("\tnothing to dump");
        } else {
            Iterable iterable = list;
            // Each entry is printed through the same writer.
            MaintenanceWindowLogPrinter taggedConsumer = new MaintenanceWindowLogPrinter(printWriter2);
            iterable.forEach(taggedConsumer);
        }
        // The three maintenance-window settings are printed whether or not any log entries exist.
        printWriter2.printf("\tpowerbrainMaintenanceWindowEnabled: %b%n", PersonalizeModelConfig.isModelLoggingEnabled());
        printWriter2.printf("\tpowerbrainMaintenanceWindowDurationMs: %d%n", PersonalizeModelConfig.getRetentionMillis());
        printWriter2.printf("\tpowerbrainMaintenanceWindowPeriodicityMs: %d%n", PersonalizeModelConfig.getTimeoutMillis());
        Object object2 = Components.getEntryPoint(context, MnProvider.class);
        // The CPU throttling controller is optional, so its whole section is printed only when one
        // is present.
        Object object3 = ((MnProvider)object2).getControllers().getCpuThrottlingController();
        if (((Optional)object3).isPresent()) {
        printWriter2.println("Dump PowerBrain CPU throttling:");
        CpuThrottler cpuThrottlingController = (CpuThrottler)((Optional)object3).get();
        Object[] objectArray4 = new Object[1];
        SharedPreferences sharedPreferences2 = CpuThrottler.getPreferences(context);
        // Both keys must match, character for character, the keys the throttling code writes, or
        // the reads fall back to 0L.
        long l = sharedPreferences2.getLong("cpu_throttling_last_activate_timestemp", 0L);
        objectArray4[0] = LoggingUtils.formatTimestamp(l);
        printWriter2.printf("\tLastActivateTimestamp: %s%n", objectArray4);
        // The one-slot array is reused: slot 0 is overwritten only after the previous printf has
        // used it.
        objectArray4[0] = LoggingUtils.formatTimestamp(sharedPreferences2.getLong("cpu_throttling_last_inactivate_timestemp", 0L));
        printWriter2.printf("\tLastInactivateTimestamp: %s%n", objectArray4);
        printWriter2.printf("\tpowerbrainCpuHintList: %s%n", PersonalizeModelConfig.getPopulationName());
        printWriter2.printf("\tpowerbrainCpuHintDurationMs: %d%n", PersonalizeModelConfig.getEvalDurationMillis());
        }
        printWriter2.println("Dump PowerBrain Doze controller:");
        DozeControllerImpl.getInstance();
        printWriter2.printf("\tpowerbrainDozeControllerEnabled: %b%n", PersonalizeModelConfig.isEvalEnabled());
        printWriter2.printf("\tpowerbrainDozeInactiveToConditions: %s%n", PersonalizeModelConfig.INSTANCE.getConfig().getDozeInactiveToConditions());
        printWriter2.printf("\tpowerbrainDozeUpdateBatteryLevelStride: %d%n", PersonalizeModelConfig.getPersonalizeIntervalMillis());
        // The last doze value is read from the doze preferences under min_time_to_alarm.
        // BootReceiver clears those preferences on boot or package update.
        printWriter2.printf("\tLastDozeInactiveTo: %s%n", DozeUtils.getStringPref(context, "min_time_to_alarm"));
        printWriter2.println("Dump PowerBrain AppStandby controller:");
        AppStandbyControllerProvider.ensureInstance();
        printWriter2.printf("\tpowerbrainAppstandbyControllerEnabled: %b%n", PersonalizeModelConfig.isModelEnabled());
        printWriter2.printf("\tpowerbrainAppstandbyStrongUsageMs: %d%n", PersonalizeModelConfig.getTrainingDurationMillis());
        // This is the strong-usage duration that BootReceiver removes on boot or package update.
        printWriter2.printf("\tLastStrongUsage: %d%n", AppStandbyUtils.getLastStrongUsageDuration(context));
        printWriter2.println("Dump PowerBrain DataSaver controller:");
        DataSaverControllerImpl.getInstance();
        // For a managed profile that is not the system user, the method logs and returns, so the
        // report ends after the AppStandby section.
        if (BatteryUtils.isNonSystemManagedProfile(context)) {
            Object object4 = ((LoggingApi)DataSaverControllerImpl.logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/powerbrain/datasaver/DataSaverControllerImpl", "dump", 118, "DataSaverControllerImpl.java");
            ((LoggingApi)object4).log("dump() ignore work profile user");
            return;
        }
        printWriter2.printf("\tpowerbrainDataSaverDenylistEnabled: %b%n", DataSaver.isDenylistEnabled());
        // The allowlist's values field is printed through %s, i.e. using its toString form.
        printWriter2.printf("\tpowerbrainDenylistPackageAllowlist: %s%n", DataSaver.getDenylistPackageAllowlist().values);
        SharedPreferences sharedPreferences3 = DataSaverPreferences.getPreferences(context);
        Object[] objectArray5 = new Object[3];
        // Defaults apply when nothing was stored. For example, preferences never written print
        // "active=false battery=0 enabled=false".
        objectArray5[0] = sharedPreferences3.getBoolean("last_powerbrain_active", false);
        objectArray5[1] = sharedPreferences3.getInt("last_battery_level", 0);
        objectArray5[2] = sharedPreferences3.getBoolean("denylist_feature_enabled", false);
        printWriter2.printf("\t\tLastPowerBrainCondition: active=%b battery=%d enabled=%b%n", objectArray5);
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        // Reports success without any setup, since all the work happens in dump.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] stringArray, String string, String[] stringArray2, String string2) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String string, String[] stringArray) {
        return 0;
    }
}
