/*
 * Read-only content provider that serves the current device temperature through call() and thermal
 * tier and event history through query(), and prints recorded timestamps through dump(). onCreate
 * must run first: it stores the application context and fetches the impulse helper, clock and
 * three DAO fields. call() blocks the binder thread on coroutines and records each reading and its
 * time in the dump preferences. When a reading is missing, call() may retry impulse registration.
 * Every write method and getType throw UnsupportedOperationException.
 */
package com.google.android.apps.turbo.adaptiveplatform.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ChangeCounter;
import unnamed.TaskSuspendLambda;
import unnamed.Temperature;
import unnamed.TransactionBlock2;
import unnamed.ThermalEventHistoryDao;
import unnamed.ThermalRepositoryImpl;
import unnamed.BackgroundTask;
import unnamed.ImpulseRegister;
import unnamed.ImpulseComponent;
import unnamed.ThermalTierHistoryQuery;
import unnamed.RetryRegisterImpulseCoroutine;
import unnamed.Components;
import unnamed.LoggingApi;
import unnamed.GoogleLogger;
import unnamed.TimeSource;
import unnamed.AdaptiveThermalFlagsHolder;
import unnamed.ContextBuildersKt;
import unnamed.AdaptivePlatformUtils;
import kotlin.jvm.internal.Ref;

public final class ThermalProvider
        extends ContentProvider {

    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName( "com/google/android/apps/turbo/adaptiveplatform/provider/ThermalProvider");
    /**
     * The matcher's root returns -1 (UriMatcher.NO_MATCH); only the two paths added below map to
     * codes 1 and 2, and query() returns an empty cursor for everything else.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(-1);
    /**
     * Fallback reading with -1 timestamps; call() treats a temperatureCelsius equal to this
     * object's value as no data.
     */
    private static final Temperature defaultTemperature = new Temperature(-1L, -1L, -65536.0f);
    /**
     * Set in onCreate from the ImpulseComponent entry point, and null until then.
     */
    public ImpulseRegister impulseRegistry;
    private TimeSource timeSource;
    public TransactionBlock2 temperatureDao;
    public ThermalRepositoryImpl thermalTierHistoryDao;
    public ThermalEventHistoryDao thermalEventHistoryDao;
    /**
     * Application context saved by onCreate; call() and dump() throw an uninitialized-property
     * exception if it is still null.
     */
    private Context appContext;

    static {
        // Both paths share this authority; the integer is the code uriMatcher.match returns and
        // query() switches on.
        uriMatcher.addURI("com.google.android.apps.turbo.adaptiveplatform.thermal", "thermal_tier_history", 1);
        uriMatcher.addURI("com.google.android.apps.turbo.adaptiveplatform.thermal", "thermal_event_history", 2);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Null check on method; any method other than method_current_temperature gets
        // Bundle.EMPTY.
        method.getClass();
        // Logged at fine level with the calling package for every method name, including
        // unsupported ones.
        logger.atFine()
                .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/provider/ThermalProvider", "call", 76,
                "ThermalProvider.kt")
                .log("call(), method=%s, callingPackage=%s", method, getCallingPackage());
        if (Intrinsics.areEqual(method, "method_current_temperature")) {
            Temperature retriedTemperature = null;
            // runBlocking holds the calling binder thread until the lambda returns, and a null
            // result falls back to defaultTemperature.
            Temperature temperature = (Temperature) ContextBuildersKt.runBlocking(
                    new TaskSuspendLambda(this, null, 10));
            if (temperature == null) {
                temperature = defaultTemperature;
            }
            LoggingApi logRecord = logger.atFine()
                    .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/provider/ThermalProvider",
                    "getCurrentTemperature", 89, "ThermalProvider.kt");
            float temperatureCelsius = temperature.temperatureCelsius;
            long timestamp = temperature.timestamp;
            logRecord.log("temperatureCelsius=%.1f, timestamp=%d", temperatureCelsius, timestamp);
            TimeSource timeSource = this.timeSource;
            if (timeSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeSource");
                timeSource = null;
            }
            // Wall-clock milliseconds from the injected clock, used for the query time and, if the
            // reading is missing, the no-data time, so both keys get the same value.
            long currentTimeMs = timeSource.now().toEpochMilli();
            Context context = this.appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                context = null;
            }
            context.getClass();
            // Stores the reading as first obtained, before any retry, so the dump shows the
            // fallback value even when a later retry finds a real temperature.
            SharedPreferences.Editor editor = AdaptivePlatformUtils.getDumpPreferences(context).edit();
            editor.getClass();
            editor.putFloat("key_last_current_temperature", temperatureCelsius);
            editor.putLong("key_last_current_temperature_query_time_ms", currentTimeMs);
            // apply() writes to disk asynchronously, so call() does not wait on storage.
            editor.apply();
            // Exact float comparison against the fallback value; this branch runs both for a null
            // lambda result replaced by defaultTemperature and for a returned reading that carries
            // the same value.
            if (temperatureCelsius == -65536.0f) {
                Context appContext = this.appContext;
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    appContext = null;
                }
                appContext.getClass();
                SharedPreferences.Editor editor2 = AdaptivePlatformUtils.getDumpPreferences(appContext).edit();
                editor2.getClass();
                // Records when data was last missing, which dump() prints as
                // dumpLastNoTemperatureDataTimeMs.
                editor2.putLong("key_last_no_temperature_data_time_ms", currentTimeMs);
                editor2.apply();
                logger.atWarning()
                        .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/provider/ThermalProvider",
                        "getCurrentTemperature", 104, "ThermalProvider.kt")
                        .log("Invalid temperatureCelsius=%.1f, timestamp=%d", temperatureCelsius, timestamp);
                // When the flag is on, the retry coroutine may write a temperature into
                // temperatureRef, whose element starts null and is read back after runBlocking
                // returns.
                if (AdaptiveThermalFlagsHolder.INSTANCE.getFlags().isImpulseRegisterRetryEnabled()) {
                    Ref.ObjectRef temperatureRef = new Ref.ObjectRef();
                    // Blocks again for the retry, so a missing reading can hold the caller through
                    // both coroutines in turn.
                    ContextBuildersKt.runBlocking(new RetryRegisterImpulseCoroutine(this, temperatureRef, null));
                    retriedTemperature = (Temperature) temperatureRef.element;
                }
                // Without a retry result the reply still carries the fallback value; for example,
                // with the flag off and no reading, the bundle holds temperature -65536.0.
                if (retriedTemperature == null) {
                    temperature = defaultTemperature;
                } else {
                    temperature = retriedTemperature;
                }
            }
            // Only the temperature float is returned; the timestamp is logged but not sent to the
            // caller.
            Bundle bundle = new Bundle(1);
            bundle.putFloat("temperature", temperature.temperatureCelsius);
            return bundle;
        }
        Bundle bundle2 = Bundle.EMPTY;
        bundle2.getClass();
        return bundle2;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        uri.getClass();
        // Every mutation and getType throws, so the provider exposes data only through query(),
        // call() and dump().
        throw new UnsupportedOperationException();
    }

    @Override
    public void dump(FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        fileDescriptor.getClass();
        printWriter.getClass();
        Context context = this.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            context = null;
        }
        context.getClass();
        // dump() only reads these preferences; it never touches the database or asks for a fresh
        // temperature.
        SharedPreferences sharedPreferenceForDump = AdaptivePlatformUtils.getDumpPreferences(context);
        printWriter.println("Dump Adaptive Thermal information:");
        // Each key defaults to 0 when never written, and formatTimestamp receives that 0
        // unchanged, except for the last-query line, which prints N/A instead.
        printWriter.printf("dumpLastNoTemperatureDataTimeMs: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_no_temperature_data_time_ms", 0))});
        long lastTemperatureQueryTimeMs = sharedPreferenceForDump.getLong("key_last_current_temperature_query_time_ms", 0);
        // Zero means call() has never stored a reading, so neither a time nor a temperature is
        // printed.
        if (lastTemperatureQueryTimeMs == 0) {
            printWriter.printf("Last temperature query time: N/A, temperature: N/A\n", new Object[0]);
        } else {
            // The temperature defaults to 0.0 if the time key exists without the float key.
            printWriter.printf("dumpLastCurrentTemperature: time=%s, temperature=%.1f\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(lastTemperatureQueryTimeMs), Float.valueOf(sharedPreferenceForDump.getFloat("key_last_current_temperature", 0.0f))});
        }
        printWriter.printf("dumpLastImpulseRegisterTimeMs: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_impulse_register_time_ms", 0))});
        printWriter.printf("dumpLastImpulseUnregisterTimeMs: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_impulse_unregister_time_ms", 0))});
        printWriter.printf("dumpLastImpulsePixelStateChangeCallbackTimeMs: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_impulse_pixel_state_change_callback_time_ms", 0))});
        printWriter.printf("dumpLastTopPowerDrainApps: apps=%s, time=%s\n", new Object[]{sharedPreferenceForDump.getString("key_last_top_power_drain_apps", "N/A"), AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_top_power_drain_apps_time_ms", 0))});
        long lastThrottleTierEnableTimeMs = sharedPreferenceForDump.getLong("key_last_throttle_tier_enable_time_ms", 0);
        // The tier defaults to 0 when never written and is printed next to the enable time.
        int lastThrottleTierEnableTier = sharedPreferenceForDump.getInt("key_last_throttle_tier_enable_tier", 0);
        long lastThrottleTierDisableTimeMs = sharedPreferenceForDump.getLong("key_last_throttle_tier_disable_time_ms", 0);
        printWriter.printf("dumpLastThrottleTier enabled: %s, tier=%d\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(lastThrottleTierEnableTimeMs), Integer.valueOf(lastThrottleTierEnableTier)});
        printWriter.printf("dumpLastThrottleTier disabled: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(lastThrottleTierDisableTimeMs)});
        printWriter.printf("dumpLastDynamicPowerBrain enabled: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_dynamic_power_brain_enable_time_ms", 0))});
        printWriter.printf("dumpLastDynamicPowerBrain disabled: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_dynamic_power_brain_disable_time_ms", 0))});
        printWriter.printf("dumpLastMaintenanceWindow enabled: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_maintenance_window_enable_time_ms", 0))});
        printWriter.printf("dumpLastNetworkDenylist enabled: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_network_denylist_enable_time_ms", 0))});
        printWriter.printf("dumpLastNetworkDenylist disabled: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_network_denylist_disable_time_ms", 0))});
        printWriter.printf("dumpLastThrottleHint enabled: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_throttle_hint_enable_time_ms", 0))});
        printWriter.printf("dumpLastThrottleHint disabled: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_throttle_hint_disable_time_ms", 0))});
        printWriter.printf("dumpLastCriticalAppThrottle enabled: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_critical_app_throttle_enable_time_ms", 0))});
        printWriter.printf("dumpLastCriticalAppThrottle disabled: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_critical_app_throttle_disable_time_ms", 0))});
        printWriter.printf("dumpLastShutdownMode enabled: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_shutdown_mode_enable_time_ms", 0))});
        printWriter.printf("dumpLastShutdownMode disabled: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_shutdown_mode_disable_time_ms", 0))});
        printWriter.printf("dumpLastPreEmergencyNotification: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_pre_emergency_notification_show_time_ms", 0))});
        printWriter.printf("dumpLastPreShutdownDialog: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_pre_shutdown_dialog_show_time_ms", 0))});
        printWriter.printf("dumpLastDynamicAppStandbyBucket enabled: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_dynamic_app_standby_bucket_enable_time_ms", 0))});
        printWriter.printf("dumpLastDynamicAppStandbyBucket disabled: %s\n", new Object[]{AdaptivePlatformUtils.formatTimestamp(sharedPreferenceForDump.getLong("key_last_dynamic_app_standby_bucket_disable_time_ms", 0))});
    }

    @Override
    public String getType(Uri uri) {
        uri.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        uri.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context == null) {
            // Returning false here leaves appContext, the DAOs and the injected helpers unset, so
            // later calls hit the uninitialized-property checks.
            return false;
        }
        // The application context is kept, and both the preference helper and getDatabase receive
        // it.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            return false;
        }
        this.appContext = applicationContext;
        Context databaseContext = null;
        if (applicationContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            applicationContext = null;
        }
        // Dependencies come through an entry point; getClass() on the result fails fast if none
        // comes back, before the cast.
        Object entryPoint = Components.getEntryPoint(applicationContext, ImpulseComponent.class);
        entryPoint.getClass();
        ImpulseComponent impulseComponent = (ImpulseComponent) entryPoint;
        impulseRegistry = impulseComponent.getImpulseHelper();
        timeSource = impulseComponent.getClock();
        AdaptivePlatformUtils companion = TurboDatabase.companion;
        Context context2 = this.appContext;
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
        } else {
            databaseContext = context2;
        }
        // appContext is set above, so databaseContext is non-null when getDatabase runs.
        TurboDatabase database = companion.getDatabase(databaseContext);
        // TurboDatabase's accessor names are crossed: thermalTierHistoryDao() returns the
        // Temperature DAO, thermalEventHistoryDao() the ThermalTierHistory DAO and topActivityDao()
        // the ThermalEventHistory DAO (see TurboDatabase_Impl).
        temperatureDao = database.thermalTierHistoryDao();
        thermalTierHistoryDao = database.thermalEventHistoryDao();
        thermalEventHistoryDao = database.topActivityDao();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String selection, String[] selectionArgs, String sortOrder) {
        // Null check on uri before logging and matching.
        uri.getClass();
        logger.atFine()
                .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/provider/ThermalProvider", "query", 147,
                "ThermalProvider.kt")
                .log("query(), uri=%s, callingPackage=%s", uri, getCallingPackage());
        // Code 1 is thermal_tier_history and code 2 is thermal_event_history; event history runs
        // BackgroundTask variant 3 and reads no parameters from the URI.
        int match = uriMatcher.match(uri);
        if (match != 1) {
            if (match != 2) {
                logger.atWarning()
                        .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/provider/ThermalProvider", "query", 166,
                        "ThermalProvider.kt")
                        .log("invalid uri, %s", uri);
                // Unknown paths get an empty cursor with no columns rather than an error.
                return new MatrixCursor(new String[0]);
            }
            // Blocks the binder thread until the coroutine yields the cursor.
            return (Cursor) ContextBuildersKt.runBlocking(
                    new BackgroundTask(this, null, 3, null));
        }
        String queryParameter = uri.getQueryParameter("start_timestamp");
        // A missing parameter is passed as an empty string, never null.
        long parseTimestamp = ChangeCounter.parseTimestamp(queryParameter == null ? "" : queryParameter);
        String queryParameter2 = uri.getQueryParameter("end_timestamp");
        long parseTimestamp2 = ChangeCounter.parseTimestamp(queryParameter2 != null ? queryParameter2 : "");
        // Both bounds must parse to positive values for a ranged query, and start is not required
        // to precede end. For example, start_timestamp=1000 and end_timestamp=2000 run
        // ThermalTierHistoryQuery(1000, 2000), while a bound that parses to zero or less falls
        // through to BackgroundTask variant 2, which gets no range.
        if (parseTimestamp > 0 && parseTimestamp2 > 0) {
            return (Cursor) ContextBuildersKt.runBlocking(
                    new ThermalTierHistoryQuery(this, parseTimestamp, parseTimestamp2, null));
        }
        return (Cursor) ContextBuildersKt.runBlocking(
                new BackgroundTask(this, null, 2));
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] strArr) {
        uri.getClass();
        throw new UnsupportedOperationException();
    }
}
