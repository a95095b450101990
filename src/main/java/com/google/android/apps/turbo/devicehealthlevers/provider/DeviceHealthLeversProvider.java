/*
 * Lets other apps drive device health levers through ContentProvider.call, and reports lever state
 * through dump; the CRUD operations all throw UnsupportedOperationException. call resolves the
 * DeviceHealthLeversEntryPoint from the application context and requires both "tier" and "source"
 * extras. It maps the caller to a source only when the caller's package is on the configured
 * allowlist. For "applyThrottleTier" it builds a RetryPolicyProto and passes it to
 * DeviceHealthLeversManager.handleUpdate. dump prints the network-denylist flags, the stored
 * per-source denylist preferences and the event history from NetworkDenylistManager, all while
 * holding that manager's lock.
 */
package com.google.android.apps.turbo.devicehealthlevers.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import unnamed.TaskSuspendLambda;
import unnamed.DeviceHealthLeversEventEntity;
import unnamed.DeviceHealthLeversManager;
import unnamed.SourceMatcher;
import unnamed.NetworkDenylistManager;
import unnamed.RetryPolicyProto;
import unnamed.DeviceHealthLeversEntryPoint;
import unnamed.DeviceHealthSource;
import unnamed.Components;
import unnamed.LoggingApi;
import unnamed.GoogleLogger;
import unnamed.MessageBuilder;
import unnamed.GeneratedMessageLite;
import unnamed.DeviceHealthLevers;
import unnamed.CollectionUtils;
import unnamed.ContextBuildersKt;
import unnamed.DeviceHealthLeversPreferences;

/** Content provider for device health levers. */
public final class DeviceHealthLeversProvider extends ContentProvider {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName(
            "com/google/android/apps/turbo/devicehealthlevers/provider/DeviceHealthLeversProvider");
    /**
     * Both keys must be present in the call extras; a Bundle that lacks either one is ignored and
     * call returns null.
     */
    private static final List requiredExtraKeys = CollectionUtils.listOf(new String[]{"tier", "source"});

    /**
     * Throws IllegalArgumentException when the provider has no context or no application context
     * can be obtained from it. dump uses this helper, while call repeats the same steps inline.
     */
    private final Context getApplicationContext() {
        Context context = getContext();
        Context applicationContext = null;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
        if (applicationContext == null) {
            throw new IllegalArgumentException("context must not be null");
        }

        return applicationContext;
    }

    @Override
    public final Bundle call(String method, String arg, Bundle extras) {
        // Forces a NullPointerException on a null method name before any other work is done.
        method.getClass();

        Context context = getContext();
        Context applicationContext = null;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
        if (applicationContext == null) {
            throw new IllegalArgumentException("context must not be null");
        }

        DeviceHealthLeversEntryPoint entryPoint = (DeviceHealthLeversEntryPoint) Components.getEntryPoint(
                applicationContext, DeviceHealthLeversEntryPoint.class);
        // Null extras, or extras missing either key, skip all work. Both values are read with
        // getInt, so a key that holds a non-int value reads as 0.
        if (extras != null && extras.keySet().containsAll(DeviceHealthLeversProvider.requiredExtraKeys)) {
            entryPoint.sourceMatcher();
            String callingPackage = getCallingPackage();
            int requestedSource = extras.getInt("source");

            ((LoggingApi) SourceMatcher.LOG.atFine()
                    .withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/DeviceHealthSourceMatcherImpl",
                            "getSource", 13, "DeviceHealthSourceMatcherImpl.kt"))
                    .log("caller packageName: %s", callingPackage);

            // source falls back to 2 when the caller package is null, is not on the allowlist, or
            // the requested value maps to 0 in sourceFromProto. The short-circuit means
            // sourceFromProto runs only for allowlisted callers. Example: an allowlisted caller
            // whose value maps to 3 keeps 3, while any other caller gets 2.
            int source;
            // Callers outside the allowlist and unknown sources are ignored.
            if (callingPackage == null
                    || !DeviceHealthLevers.INSTANCE.getConfig().getHealthLeverProviderCallPackageAllowlist().values.contains(callingPackage)
                    || (source = DeviceHealthSource.sourceFromProto(requestedSource)) == 0) {
                source = 2;
            }

            // Callers that resolve to 2 get null back, with no update and no log.
            if (source != 2) {
                if (Intrinsics.areEqual(method, "applyThrottleTier")) {
                    DeviceHealthLeversManager manager = entryPoint.deviceHealthLeversManager();
                    // Each write first checks isMutable and calls copyOnWrite, so the builder
                    // edits its own copy and not the shared default instance.
                    MessageBuilder protoBuilder = RetryPolicyProto.DEFAULT_INSTANCE.createBuilder();
                    if (!protoBuilder.instance.isMutable()) {
                        protoBuilder.copyOnWrite();
                    }
                    RetryPolicyProto retryPolicy = (RetryPolicyProto) protoBuilder.instance;
                    // The source is stored in proto form in maxAttempts, and bit 0x1 is ORed into
                    // minIntervalSec.
                    retryPolicy.maxAttempts = DeviceHealthSource.sourceToProto(source);
                    retryPolicy.minIntervalSec |= 1;

                    int tier = extras.getInt("tier");
                    if (!protoBuilder.instance.isMutable()) {
                        protoBuilder.copyOnWrite();
                    }
                    RetryPolicyProto throttle = (RetryPolicyProto) protoBuilder.instance;
                    // Bit 0x2 is ORed in together with storing the tier in backoffSec, so the
                    // built message has both 0x1 and 0x2 set in minIntervalSec.
                    throttle.minIntervalSec |= 2;
                    throttle.backoffSec = tier;
                    // The getClass call on the built message acts only as a null guard before the
                    // message reaches handleUpdate.
                    GeneratedMessageLite built = protoBuilder.build();
                    built.getClass();
                    manager.handleUpdate((RetryPolicyProto) built);
                } else {
                    ((LoggingApi) logger.atWarning()
                            .withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/provider/DeviceHealthLeversProvider",
                                    "call", 64, "DeviceHealthLeversProvider.kt"))
                            .log("%s is invalid method!", method);
                }
            }
        }
        // Nothing is returned to the caller: every path, including a successful update, ends with
        // null.
        return null;
    }

    /**
     * Only call and dump are supported. Each CRUD method null-checks its URI and then rejects the
     * operation.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        uri.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void dump(FileDescriptor fd, PrintWriter pw, String[] args) {
        // Every argument is null-checked up front, so a null args array throws even though the
        // body never reads args.
        fd.getClass();
        pw.getClass();
        args.getClass();

        pw.println("Dump of DeviceHealthLevers:");

        // The entry point is resolved on each dump rather than cached.
        NetworkDenylistManager networkDenylistManager = ((DeviceHealthLeversEntryPoint) Components.getEntryPoint(
                getApplicationContext(), DeviceHealthLeversEntryPoint.class)).networkDenylistManager();
        pw.printf("\tnetworkDenylistLeverEnabled: %b%n",
                Boolean.valueOf(DeviceHealthLevers.isNetworkDenylistLeverEnabled()));
        pw.printf("\tnetworkDenylistPackagePrefixAllowlist: %s%n",
                DeviceHealthLevers.getNetworkDenylistPackagePrefixAllowlist().values);

        // The manager's lock is held for the whole listing, so the preference snapshot and the
        // history read happen in one locked section.
        synchronized (networkDenylistManager.lock) {
            Map allDenylist = DeviceHealthLeversPreferences.getDenylistPreferences(networkDenylistManager.context).getAll();
            // When getAll returns null, neither the denylist nor the historical actions are
            // printed.
            if (allDenylist != null) {
                pw.printf("\tLastNetworkDenylist: %n");
                for (Object entry : allDenylist.entrySet()) {
                    String label;
                    String key = (String) ((Map.Entry) entry).getKey();
                    Object value = ((Map.Entry) entry).getValue();
                    key.getClass();

                    // Preference keys are source proto values written as strings. The four known
                    // sources get readable names, and every other key, including
                    // "key_aggregate_result", prints unchanged.
                    if (Intrinsics.areEqual(key, String.valueOf(DeviceHealthSource.sourceToProto(3)))) {
                        label = "SOURCE_ADAPTIVE_BATTERY";
                    } else
                    if (Intrinsics.areEqual(key, String.valueOf(DeviceHealthSource.sourceToProto(4)))) {
                        label = "SOURCE_ADAPTIVE_THERMAL";
                    } else
                    if (Intrinsics.areEqual(key, String.valueOf(DeviceHealthSource.sourceToProto(5)))) {
                        label = "SOURCE_ANOMALY_DETECTION";
                    } else
                    if (Intrinsics.areEqual(key, String.valueOf(DeviceHealthSource.sourceToProto(7)))) {
                        label = "SOURCE_CRITICAL_APP";
                    } else if (Intrinsics.areEqual(key, "key_aggregate_result")) {
                        label = "key_aggregate_result";
                    } else {
                        label = key;
                    }

                    // Example: a key equal to sourceToProto(3) with value true prints as two tabs
                    // followed by "SOURCE_ADAPTIVE_BATTERY= true".
                    pw.printf("\t\t%s= %s%n", label, value);
                }

                // Flushing sends the denylist lines to the output before the blocking history
                // query runs.
                pw.flush();
                pw.printf("\tHistorical action: %n");

                // runBlocking runs the suspend task on this thread while the lock is still held,
                // so dump waits until the history list is loaded.
                List historicalActionList = (List) ContextBuildersKt.runBlocking(
                        new TaskSuspendLambda(networkDenylistManager, null, 11));

                for (Object entity : historicalActionList) {
                    Long timestampMs = ((DeviceHealthLeversEventEntity) entity).timestampMs;
                    int source = ((DeviceHealthLeversEventEntity) entity).source;
                    boolean enabled = ((DeviceHealthLeversEventEntity) entity).enabled;
                    String sourceLabel;

                    // This uses the same source-to-label mapping as above, but compares int
                    // sources. Unknown sources print as their number.
                    if (source == DeviceHealthSource.sourceToProto(3)) {
                        sourceLabel = "SOURCE_ADAPTIVE_BATTERY";
                    } else if (source == DeviceHealthSource.sourceToProto(4)) {
                        sourceLabel = "SOURCE_ADAPTIVE_THERMAL";
                    } else if (source == DeviceHealthSource.sourceToProto(5)) {
                        sourceLabel = "SOURCE_ANOMALY_DETECTION";
                    } else if (source == DeviceHealthSource.sourceToProto(7)) {
                        sourceLabel = "SOURCE_CRITICAL_APP";
                    } else {
                        sourceLabel = String.valueOf(source);
                    }

                    // Example: an event with timestampMs 1000, source sourceToProto(7) and enabled
                    // false prints as "1000 SOURCE_CRITICAL_APP=false".
                    pw.printf("\t\t%d %s=%s%n", timestampMs, sourceLabel, Boolean.valueOf(enabled));
                }
            }
        }
    }

    @Override
    public final String getType(Uri uri) {
        uri.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentvalues) {
        uri.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean onCreate() {
        // Nothing is initialised here, because call and dump fetch their dependencies from the
        // entry point each time they run.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        uri.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final int update(Uri uri, ContentValues contentvalues, String selection, String[] selectionArgs) {
        uri.getClass();
        throw new UnsupportedOperationException();
    }
}
