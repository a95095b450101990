/*
 * Answers time-to-discharge queries for a Bluetooth battery from a URI that carries the address,
 * battery id, level and timestamp, and refuses to insert, update or delete. query checks the
 * feature flag, picks the caller package from the URI or the binder caller, and validates each
 * parameter. It then submits an EventLogTask to the shared LogExecutor and waits for its result.
 * The result comes back as a one-row cursor together with an estimate-ready flag. The UriMatcher
 * built in onCreate is the only state, and query relies on it.
 */
package com.google.android.apps.turbo.nudges.bluetooth;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.time.Instant;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.stream.Stream;

import unnamed.BatteryIdType;
import unnamed.EventLogTask;
import unnamed.LogExecutor;
import unnamed.ModelRegistry;
import unnamed.NudgesBluetoothBatteryEstimatesFlagsProvider;

public final class BluetoothBatteryEstimatorProvider extends ContentProvider {

    /**
     * Built once in onCreate. Code 1 means the package name is in the path, code 2 means it comes
     * from the calling app.
     */
    private UriMatcher uriMatcher;

    @Override
    public boolean onCreate() {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        uriMatcher.addURI("com.google.android.apps.turbo.bluetooth.estimated_time_remaining",
                "time_remaining/id/*", /* code= */ 1);

        uriMatcher.addURI("com.google.android.apps.turbo.bluetooth.estimated_time_remaining",
                "time_remaining", /* code= */ 2);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "text/plain";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // With the flag off, every query returns null, including well-formed ones.
        if (!NudgesBluetoothBatteryEstimatesFlagsProvider.isFeatureEnabled()) {
            return null;
        }

        final String packageName;
        switch (uriMatcher.match(uri)) {
            case 1:
                // For ".../time_remaining/id/Bluetooth", the package name passed on is
                // "Bluetooth".
                packageName = uri.getLastPathSegment();
                break;
            case 2:
                packageName = getCallingPackage();
                break;
            default:
                return null;
        }
        // This only checks that each name is present, so "address=" with an empty value passes
        // here and is rejected by the empty check below.
        boolean hasRequiredParams =
                Stream.of(
                                "address",
                                "battery_id",
                                "battery_level",
                                "timestamp")
                        .allMatch(uri.getQueryParameterNames()::contains);
        if (!hasRequiredParams) {
            return null;
        }

        try {
            String address = uri.getQueryParameter("address");
            if (TextUtils.isEmpty(address)) {
                Log.e(
                        "turbo_BT_EstProvider",
                        "Missing bluetooth address when querying time to discharge.");
                return null;
            }
            // A non-numeric value throws NumberFormatException, which the last catch turns into a
            // null result. The same holds for the level and the timestamp.
            int batteryId = Integer.parseInt(uri.getQueryParameter("battery_id"));
            if (BatteryIdType.toTypeCode(batteryId) == 0) {
                Log.e(
                        "turbo_BT_EstProvider",
                        "Unknown battery id when querying time to discharge, battery id = "
                                + batteryId);
                return null;
            }
            int batteryLevel =
                    Integer.parseInt(uri.getQueryParameter("battery_level"));
            // Only negative levels are rejected, so there is no upper bound, and zero is allowed.
            if (batteryLevel < 0) {
                Log.e(
                        "turbo_BT_EstProvider",
                        "Illegal battery level when querying time to discharge, level = "
                                + batteryLevel);
                return null;
            }
            long timestamp =
                    Long.parseLong(uri.getQueryParameter("timestamp"));
            if (timestamp < 0) {
                Log.e(
                        "turbo_BT_EstProvider",
                        "Illegal timestamp when querying time to discharge, timestamp = "
                                + timestamp);
                return null;
            }

            // init runs before each submit so that LogExecutor.executor exists before it is used.
            LogExecutor.init();
            final Future<?> result =
                    LogExecutor.executor.submit(
                            new EventLogTask(
                                    getContext(),
                                    address,
                                    BatteryIdType.toTypeCode(batteryId),
                                    Instant.ofEpochMilli(timestamp),
                                    batteryLevel,
                                    packageName));

            // Each call builds one row: battery_estimate is whatever the task's Future yields, and
            // estimate_ready is 1 or 0.
            MatrixCursor cursor =
                    new MatrixCursor(
                            new String[] {
                                    "battery_estimate",
                                    "estimate_ready"
                            });
            // result.get() blocks this provider thread until the EventLogTask finishes.
            // estimate_ready is 1 only when the flag is still on, the type code is not 4, and the
            // stored event count reaches the threshold. For example, with a threshold of 10 and 12
            // events it is 1, and with 9 events it is 0.
            cursor.addRow(
                    new Object[] {
                            result.get(),
                            NudgesBluetoothBatteryEstimatesFlagsProvider
                                            .isFeatureEnabled()
                                    && BatteryIdType.toTypeCode(batteryId) != 4
                                    && ModelRegistry.countEvents(address,
                                                    BatteryIdType.toTypeCode(batteryId))
                                            >= NudgesBluetoothBatteryEstimatesFlagsProvider.instance
                                                    .get()
                                                    .estimateReadyThresholdByDischargedLevel()
                                    ? 1
                                    : 0
                        });

            return cursor;
        } catch (ExecutionException e) {
            Log.e("turbo_BT_EstProvider", "the computation threw an exception");
            return null;
        } catch (InterruptedException e) {
            Log.e("turbo_BT_EstProvider", "the current thread was interrupted while waiting");
            return null;
        } catch (NumberFormatException e) {
            Log.e("turbo_BT_EstProvider", "Malformed number when querying time to discharge.");
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        throw new UnsupportedOperationException();
    }
}
