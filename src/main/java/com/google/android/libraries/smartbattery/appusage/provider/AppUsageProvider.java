/*
 * Handles ContentProvider call requests that record or clear per-source dynamic standby bucket
 * entries in shared preferences, and can optionally rebuild and push buckets right away. The call
 * method checks the extras Bundle and writes or removes "source:package" keys in the preferences
 * from DynamicAppStandbyBucketConstraint.getStandbyBucketPrefs. It does these writes while holding
 * DynamicAppStandbyBucketConstraint.HELPER and reports the outcome under key_call_result. When
 * immediate application is requested, refreshBuckets assembles a bucket manager, two modifiers and
 * a snapshot builder, then pushes a fresh SessionRecord. Every table operation throws
 * UnsupportedOperationException, and onCreate does no setup.
 */
package com.google.android.libraries.smartbattery.appusage.provider;

import android.app.usage.UsageStatsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.AppBucketSnapshotBuilder;
import unnamed.AppStandbyBucketInfo;
import unnamed.AppStandbyBucketManager2;
import unnamed.AppUsageConfig;
import unnamed.BucketModifier;
import unnamed.BucketOverrideConstraint;
import unnamed.CollectionUtils;
import unnamed.DefaultBucketSnapshotBuilder;
import unnamed.DynamicAppStandbyBucketConstraint;
import unnamed.MessageBuilder;
import unnamed.PackageUtil;
import unnamed.SessionRecord;
import android.util.ArrayMap;

/**
 * ContentProvider exposing call methods that set and reset dynamic app standby buckets.
 */
public class AppUsageProvider extends ContentProvider {
    /**
     * How long the bucket-40 entries written during a reset are set to live: ten seconds past the
     * moment of the reset.
     */
    private static final Duration rareDelay;

    static {
        Duration ofSeconds = Duration.ofSeconds(10);
        // The getClass call only forces a null check on the Duration before it is stored.
        ofSeconds.getClass();
        rareDelay = ofSeconds;
    }

    /**
     * Builds a bucket snapshot from current usage data and returns whatever pushBuckets reports
     * for it. It returns false without doing anything when the context, the application context or
     * the UsageStatsManager is unavailable. Each call constructs new collaborators, so this method
     * keeps no state of its own between calls.
     */
    private final boolean refreshBuckets() {
        Context context = getContext();
        if (context != null) {
            Context appContext = context.getApplicationContext();
            if (appContext != null) {
                UsageStatsManager usageStatsManager = (UsageStatsManager) appContext.getSystemService(UsageStatsManager.class);
                if (usageStatsManager != null) {
                    PackageUtil appInfoProvider = new PackageUtil(appContext);
                    AppUsageConfig appUsageConfig = AppUsageConfig.getInstance(appContext);
                    AppStandbyBucketManager2 appStandbyBucketManager = new AppStandbyBucketManager2(usageStatsManager, appInfoProvider, appUsageConfig);
                    // The modifiers keep the array order: first the dynamic constraint, built with
                    // the config and a UTC clock, then the override constraint.
                    BucketModifier[] modifiers = new BucketModifier[2];
                    Objects.requireNonNull(appUsageConfig);
                    modifiers[0] = new DynamicAppStandbyBucketConstraint(appContext, appUsageConfig, Clock.systemUTC());
                    modifiers[1] = new BucketOverrideConstraint(appInfoProvider, appUsageConfig);
                    List modifiersList = CollectionUtils.listOf(modifiers);
                    AppBucketSnapshotBuilder snapshotBuilder = new DefaultBucketSnapshotBuilder(appStandbyBucketManager, modifiersList);
                    MessageBuilder builder = SessionRecord.DEFAULT_INSTANCE.createBuilder();
                    // The instance is copied first when it is not mutable, so the field writes
                    // below do not land on the shared default instance.
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    SessionRecord record = (SessionRecord) builder.instance;
                    // Sets bit 4 of the version field while keeping any bits already set.
                    record.version |= 4;
                    record.startTimeMillis = Instant.now().toEpochMilli();
                    // The snapshot is built from an empty map and merged in after the start time
                    // has been set on the record.
                    builder.mergeFrom(snapshotBuilder.buildSnapshot(new ArrayMap()));
                    return appStandbyBucketManager.pushBuckets((SessionRecord) builder.build());
                }
            }
        }
        return false;
    }

    /**
     * Dispatches on the method name; any other name gets back a Bundle whose key_call_result is
     * false. Each branch starts from false and reports true only after its preference writes have
     * been queued.
     */
    @Override
    public final Bundle call(String method, String arg, Bundle extras) {
        // Throws NullPointerException for a null method name before any other work is done.
        method.getClass();
        Bundle result = new Bundle(1);
        result.putBoolean("key_call_result", false);
        if (Intrinsics.areEqual(method, "method_set_app_standby_bucket")) {
            boolean isSet = false;
            if (extras != null) {
                Context context = getContext();
                if (context != null) {
                    Context appContext = context.getApplicationContext();
                    if (appContext != null) {
                        String sourceName = extras.getString("key_app_standby_bucket_source");
                        // A missing source is treated as empty, and an empty source skips all
                        // work, so the result stays false.
                        if (sourceName == null) {
                            sourceName = "";
                        }
                        if (sourceName.length() != 0) {
                            boolean immediateApply = extras.getBoolean("key_immediate_apply", false);
                            ArrayList<String> packageNames = extras.getStringArrayList("key_app_standby_bucket_package_names");
                            // Missing package names or times default to empty collections. An
                            // empty pair passes the size check, writes nothing and still counts as
                            // success.
                            if (packageNames == null) {
                                packageNames = new ArrayList<>();
                            }
                            long[] expiringTimes = extras.getLongArray("key_app_standby_bucket_expiring_time_millis");
                            if (expiringTimes == null) {
                                expiringTimes = new long[0];
                            }
                            // A missing bucket defaults to -1, which the bucket check below
                            // rejects.
                            int bucket = extras.getInt("key_app_standby_bucket_type", -1);
                            // Package names and expiring times are paired by index, so their
                            // counts must match. A mismatch only logs a warning and leaves the
                            // result false.
                            if (packageNames.size() != expiringTimes.length) {
                                DynamicAppStandbyBucketConstraint.LOGGER.atWarning()
                                        .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/DynamicAppStandbyBucketConstraint$Companion",
                                                "setAppStandbyBucket", 115, "DynamicAppStandbyBucketConstraint.kt")
                                        .log("setAppStandbyBucket: packageNames size is %d but expiringTimeMs size is %d",
                                                packageNames.size(), expiringTimes.length);
                            } else if (bucket != 45 && bucket != 40) {
                                // Only buckets 45 and 40 are accepted; any other value is logged
                                // and the call returns false.
                                DynamicAppStandbyBucketConstraint.LOGGER.atWarning()
                                        .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/DynamicAppStandbyBucketConstraint$Companion",
                                                "setAppStandbyBucket", 126, "DynamicAppStandbyBucketConstraint.kt")
                                        .log("setAppStandbyBucket: bucket is not supported: %d", bucket);
                            } else {
                                AppUsageConfig appUsageConfig = AppUsageConfig.getInstance(appContext);
                                long now = Instant.now().toEpochMilli();
                                // Expiring times are capped at now plus the configured maximum duration.
                                long maxExpiringTime = (Long) appUsageConfig.maxExpiringDuration().get() + now;
                                SharedPreferences preferences = DynamicAppStandbyBucketConstraint.getStandbyBucketPrefs(appContext);
                                // The editor is filled and applied while holding the shared lock,
                                // so these writes do not interleave with other code that holds
                                // DynamicAppStandbyBucketConstraint.HELPER.
                                synchronized (DynamicAppStandbyBucketConstraint.HELPER) {
                                    SharedPreferences.Editor editor = preferences.edit();
                                    int count = packageNames.size();
                                    for (int i = 0; i < count; i++) {
                                        // Example: with now = 1000 and a maximum duration of 500,
                                        // a requested time of 5000 is capped to 1500 and stored. A
                                        // requested time of 900 is not after now, so it is
                                        // silently dropped. A stored key for the same source and
                                        // package is overwritten.
                                        long expiringTime = Math.min(expiringTimes[i], maxExpiringTime);
                                        if (expiringTime > now) {
                                            // Stored as "source:package" -> "expiringTime|bucket".
                                            editor.putString(sourceName + ":" + packageNames.get(i), expiringTime + "|" + bucket);
                                        }
                                    }
                                    // apply updates the in-memory preferences at once and writes
                                    // them to disk in the background.
                                    editor.apply();
                                }
                                DynamicAppStandbyBucketConstraint.LOGGER.atInfo()
                                        .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/DynamicAppStandbyBucketConstraint$Companion",
                                                "setAppStandbyBucket", 150, "DynamicAppStandbyBucketConstraint.kt")
                                        .log("setAppStandbyBucket: source=%s, packageNames=%s, expiringTimeMs=%s, bucket=%d",
                                                sourceName, packageNames, expiringTimes, bucket);
                                isSet = true;
                            }
                            // With key_immediate_apply, the result also depends on refreshBuckets.
                            // A failed push turns the result false even though the entries were
                            // already saved.
                            if (isSet && immediateApply) {
                                isSet = refreshBuckets();
                            }
                        }
                    }
                }
            }
            result.putBoolean("key_call_result", isSet);
        } else if (Intrinsics.areEqual(method, "method_reset_app_standby_bucket")) {
            boolean isReset = false;
            if (extras != null) {
                Context context = getContext();
                if (context != null) {
                    Context appContext = context.getApplicationContext();
                    if (appContext != null) {
                        String sourceName = extras.getString("key_app_standby_bucket_source");
                        if (sourceName == null) {
                            sourceName = "";
                        }
                        if (sourceName.length() != 0) {
                            if (extras.getBoolean("key_immediate_apply", false)) {
                                // Briefly moves this source's entries from bucket 45 to bucket 40 before they are removed.
                                boolean restricted = false;
                                // Each rewritten entry expires rareDelay after now; for example, a
                                // reset at 1000 ms stores "11000|40".
                                long expiringTime = Instant.now().toEpochMilli() + rareDelay.toMillis();
                                DynamicAppStandbyBucketConstraint.LOGGER.atInfo()
                                        .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/DynamicAppStandbyBucketConstraint$Companion",
                                                "setRestrictedToRare", 180, "DynamicAppStandbyBucketConstraint.kt")
                                        .log("setRestrictedToRare: source=%s", sourceName);
                                SharedPreferences preferences = DynamicAppStandbyBucketConstraint.getStandbyBucketPrefs(appContext);
                                synchronized (DynamicAppStandbyBucketConstraint.HELPER) {
                                    SharedPreferences.Editor editor = preferences.edit();
                                    List<String> keys = new ArrayList<>();
                                    for (String key : preferences.getAll().keySet()) {
                                        // The prefix includes the colon, so source "a" does not
                                        // match keys that belong to source "ab".
                                        if (StringsKt.startsWith(key, sourceName + ":", false)) {
                                            keys.add(key);
                                        }
                                    }
                                    for (String key : keys) {
                                        String value = preferences.getString(key, null);
                                        // Entries that parseBucketEntry cannot read, shown by a
                                        // null result, and entries holding any bucket other than
                                        // 45 are left unchanged.
                                        AppStandbyBucketInfo bucketInfo = DynamicAppStandbyBucketConstraint.parseBucketEntry(key, value);
                                        if (bucketInfo != null && bucketInfo.bucket == 45) {
                                            editor.putString(key, expiringTime + "|40");
                                            restricted = true;
                                        }
                                    }
                                    editor.apply();
                                }
                                // The refresh runs only if at least one entry was rewritten, and
                                // its result does not change what the reset reports.
                                if (restricted) {
                                    refreshBuckets();
                                }
                            }
                            DynamicAppStandbyBucketConstraint.LOGGER.atInfo()
                                    .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/DynamicAppStandbyBucketConstraint$Companion",
                                            "resetAppStandbyBucket", 162, "DynamicAppStandbyBucketConstraint.kt")
                                    .log("resetAppStandbyBucket: source=%s", sourceName);
                            // With or without immediate apply, every key under this source's
                            // prefix is removed next, including the entries just rewritten to
                            // bucket 40.
                            SharedPreferences preferences = DynamicAppStandbyBucketConstraint.getStandbyBucketPrefs(appContext);
                            synchronized (DynamicAppStandbyBucketConstraint.HELPER) {
                                SharedPreferences.Editor editor = preferences.edit();
                                List<String> keys = new ArrayList<>();
                                for (String key : preferences.getAll().keySet()) {
                                    if (StringsKt.startsWith(key, sourceName + ":", false)) {
                                        keys.add(key);
                                    }
                                }
                                Iterator<String> iterator = keys.iterator();
                                while (iterator.hasNext()) {
                                    editor.remove(iterator.next());
                                }
                                editor.apply();
                            }
                            // A reset reports true whenever the source is non-empty, even when no
                            // keys matched.
                            isReset = true;
                        }
                    }
                }
            }
            result.putBoolean("key_call_result", isReset);
        }
        return result;
    }

    /**
     * Like getType, insert, query and update, delete null-checks the Uri and then always throws,
     * so clients can only use this provider through call.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        uri.getClass();
        throw new UnsupportedOperationException("delete is not supported");
    }

    @Override
    public final String getType(Uri uri) {
        uri.getClass();
        throw new UnsupportedOperationException("getType is not supported");
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        uri.getClass();
        throw new UnsupportedOperationException("insert is not supported");
    }

    /**
     * Returns true without setup; the config, preferences and managers are looked up inside call
     * and refreshBuckets each time they are needed.
     */
    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        uri.getClass();
        throw new UnsupportedOperationException("query is not supported");
    }

    /**
     * Rejects every update after the Uri null check, in the same way as the other table
     * operations.
     */
    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        uri.getClass();
        throw new UnsupportedOperationException("update is not supported");
    }
}
