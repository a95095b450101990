/*
 * Content provider whose only working entry point is call(). It replaces or clears string-keyed
 * integer bucket values kept in the standby_bucket_data_file shared preferences, then asks
 * DataSaverControllerImpl to update its denylist or reset. The standard query, insert, update,
 * delete and getType methods only log a warning and return null or -1. Static helpers open, read
 * and wipe that same file so other code can share the stored map, and dump prints the data saver
 * settings followed by each stored entry.
 */
package com.google.android.apps.turbo.powerbrain.datasaver;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;


import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Map;

import unnamed.BatteryUtils;
import unnamed.DataSaver;
import unnamed.DataSaverControllerImpl;
import unnamed.GoogleLogger;
import unnamed.LoggingApi;
import unnamed.MappingConsumer;
import android.util.ArrayMap;

public final class BucketContentProvider extends ContentProvider {
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/android/apps/turbo/powerbrain/datasaver/BucketContentProvider");

  /**
   * Opens the file through the application context, so every caller gets the same preferences
   * whatever Context it passes; mode 0 is MODE_PRIVATE.
   */
  static SharedPreferences getSharedPreferences2(Context context) {
    return context
        .getApplicationContext()
        .getSharedPreferences("standby_bucket_data_file", 0);
  }

  public static ArrayMap<String, Integer> getBucketData(Context context) {
    Map<String, ?> allBucketData = getSharedPreferences2(context).getAll();
    // A null or empty result gives a fresh empty map rather than null, so callers can iterate
    // without checking.
    if (allBucketData != null && !allBucketData.isEmpty()) {
      ArrayMap<String, Integer> buckets = new ArrayMap<>(allBucketData.size());
      for (Map.Entry<String, ?> entry : allBucketData.entrySet()) {
        // Values that are not Integer are skipped silently; a String stored under some key would
        // simply be missing from the result.
        if (entry.getValue() instanceof Integer) {
          buckets.put(entry.getKey(), (Integer) entry.getValue());
        }
      }
      return buckets;
    }
    return new ArrayMap<>();
  }

  public static void clearSharedPreferences(Context context) {
    ((LoggingApi) ((LoggingApi) logger.atInfo())
        .withInjectedLogSite(
            "com/google/android/apps/turbo/powerbrain/datasaver/BucketContentProvider",
            "clearSharedPreferences",
            160,
            "BucketContentProvider.java"))
        .log("clearSharedPreferences()");
    // apply() updates the in-memory preferences at once and writes to disk in the background, so a
    // getBucketData call right after already sees an empty map.
    getSharedPreferences2(context).edit().clear().apply();
  }

  @Override
  public final boolean onCreate() {
    // Nothing is set up here; all state lives in shared preferences that are opened on demand.
    return true;
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    ((LoggingApi) ((LoggingApi) logger.atWarning())
        .withInjectedLogSite(
            "com/google/android/apps/turbo/powerbrain/datasaver/BucketContentProvider",
            "query",
            68,
            "BucketContentProvider.java"))
        .log("query() method not support");
    // Querying is unsupported, so callers get null instead of a cursor.
    return null;
  }

  @Override
  public final String getType(Uri uri) {
    ((LoggingApi) ((LoggingApi) logger.atWarning())
        .withInjectedLogSite(
            "com/google/android/apps/turbo/powerbrain/datasaver/BucketContentProvider",
            "getType",
            75,
            "BucketContentProvider.java"))
        .log("getType() method not support");
    return null;
  }

  @Override
  public final Uri insert(Uri uri, ContentValues contentValues) {
    ((LoggingApi) ((LoggingApi) logger.atWarning())
        .withInjectedLogSite(
            "com/google/android/apps/turbo/powerbrain/datasaver/BucketContentProvider",
            "insert",
            82,
            "BucketContentProvider.java"))
        .log("insert() method not support");
    return null;
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    ((LoggingApi) ((LoggingApi) logger.atWarning())
        .withInjectedLogSite(
            "com/google/android/apps/turbo/powerbrain/datasaver/BucketContentProvider",
            "delete",
            88,
            "BucketContentProvider.java"))
        .log("delete() method not support");
    return -1;
  }

  @Override
  public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    ((LoggingApi) ((LoggingApi) logger.atWarning())
        .withInjectedLogSite(
            "com/google/android/apps/turbo/powerbrain/datasaver/BucketContentProvider",
            "update",
            94,
            "BucketContentProvider.java"))
        .log("update() method not support");
    return -1;
  }

  @Override
  public final Bundle call(String cmd, String arg, Bundle extras) {
    // A null command is turned away before the switch, because switching on a null String would
    // throw NullPointerException.
    if (cmd == null) {
      ((LoggingApi) ((LoggingApi) logger.atWarning())
          .withInjectedLogSite(
              "com/google/android/apps/turbo/powerbrain/datasaver/BucketContentProvider",
              "call",
              38,
              "BucketContentProvider.java"))
          .log("call() with null method");
      return Bundle.EMPTY;
    }
    // Calls that BatteryUtils.isNonSystemManagedProfile flags are dropped with an empty bundle
    // before any command runs.
    if (BatteryUtils.isNonSystemManagedProfile(getContext())) {
      ((LoggingApi) ((LoggingApi) logger.atInfo())
          .withInjectedLogSite(
              "com/google/android/apps/turbo/powerbrain/datasaver/BucketContentProvider",
              "call",
              42,
              "BucketContentProvider.java"))
          .log("call() ignore work profile user");
      return Bundle.EMPTY;
    }
    switch (cmd) {
      case "clear_standby_bucket_data":
        Context context = getContext();
        // Stored buckets are wiped first, and the controller is then reset with the same context;
        // unlike the set command, this path does not check the denylist flag.
        clearSharedPreferences(context);
        DataSaverControllerImpl.getInstance().reset(context);
        return Bundle.EMPTY;
      case "set_standby_bucket_data":
        // Setting data is allowed only while the denylist flag is on; otherwise the extras are
        // ignored and the warning below is logged.
        if (DataSaver.isDenylistEnabled()) {
          // Missing extras leave the stored data untouched, because this check runs before the
          // editor clears anything.
          if (extras == null) {
            ((LoggingApi) ((LoggingApi) logger.atWarning())
                .withInjectedLogSite(
                    "com/google/android/apps/turbo/powerbrain/datasaver/BucketContentProvider",
                    "updateLastBuckeData",
                    117,
                    "BucketContentProvider.java"))
                .log("call() null extras %s", cmd);
            return Bundle.EMPTY;
          }
          GoogleLogger logger2 = logger;
          ((LoggingApi) ((LoggingApi) logger2.atInfo())
              .withInjectedLogSite(
                  "com/google/android/apps/turbo/powerbrain/datasaver/BucketContentProvider",
                  "updateLastBuckeData",
                  121,
                  "BucketContentProvider.java"))
              .log("updateBucketData: %d", extras.size());
          // The stored buckets are replaced by the ones passed in the extras.
          SharedPreferences.Editor edit = getSharedPreferences2(getContext()).edit();
          // Clearing in the same editor as the puts drops any key that is missing from the extras
          // once apply() runs; for example, stored {a=1, b=2} with extras {a=3} becomes {a=3}.
          edit.clear();
          for (String str : extras.keySet()) {
            // getInt returns 0 when the value under a key is not an int, so such keys are stored
            // as 0 instead of being skipped.
            int i = extras.getInt(str);
            edit.putInt(str, i);
            ((LoggingApi) ((LoggingApi) logger2.atInfo())
                .withInjectedLogSite(
                    "com/google/android/apps/turbo/powerbrain/datasaver/BucketContentProvider",
                    "updateLastBuckeData",
                    127,
                    "BucketContentProvider.java"))
                .log("updateBucketData:%d %s", i, str);
          }
          edit.apply();
          // The controller is told to update only after the edits have been applied.
          DataSaverControllerImpl.getInstance().updateDenylist(getContext());
          Bundle bundle = new Bundle(1);
          // The reply echoes how many keys were received; extras with three keys give
          // extra_content_size 3.
          bundle.putInt("extra_content_size", extras.size());
          return bundle;
        }
        ((LoggingApi) ((LoggingApi) logger.atWarning())
            .withInjectedLogSite(
                "com/google/android/apps/turbo/powerbrain/datasaver/BucketContentProvider",
                "call",
                49,
                "BucketContentProvider.java"))
            .log("call() feature is disabled %s", cmd);
        return Bundle.EMPTY;
      // Unknown commands are logged and answered with an empty bundle.
      default:
        ((LoggingApi) ((LoggingApi) logger.atWarning())
            .withInjectedLogSite(
                "com/google/android/apps/turbo/powerbrain/datasaver/BucketContentProvider",
                "call",
                60,
                "BucketContentProvider.java"))
            .log("call() invalid method %s", cmd);
        return Bundle.EMPTY;
    }
  }

  @Override
  public final void dump(FileDescriptor fileDescriptor, PrintWriter writer, String[] args) {
    writer.println("dump BucketContentProvider");
    writer.println("\tdataSaverDenylistEnabled: " + DataSaver.isDenylistEnabled());
    writer.println("\tdenylistStandbyBucketThreshold: " + DataSaver.getDenylistStandbyBucketThreshold());
    // Entries come from getBucketData, so values that are not Integer are left out of the dump.
    getBucketData(getContext()).forEach(new MappingConsumer(writer, 0));
    writer.flush();
  }
}
