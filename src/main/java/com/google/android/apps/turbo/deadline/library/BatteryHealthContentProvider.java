/*
 * Serves the stored charge sessions to other apps through a read-only content provider and writes
 * adaptive charging and learned capacity state when the provider is dumped. A query is answered
 * only when its URI is an added authority with the path "charge_sessions", and the DAO it reads
 * through is set in onCreate, so onCreate must run before any query. Insert, update and delete
 * change nothing, and call only logs. The URI matcher is static and addAuthority is protected, so
 * any further authority added to it serves the same table.
 */
package com.google.android.apps.turbo.deadline.library;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.apps.turbo.deadline.database.BatteryHealthDatabase;

import java.util.Optional;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import unnamed.RoomDatabase;
import unnamed.SqlQuery;
import unnamed.Dumpable;
import unnamed.ChargeSessionDao;
import unnamed.ChargeSessionSource;
import unnamed.Components;
import unnamed.GoogleLogger;
import unnamed.AdaptiveChargingHolder;
import unnamed.LearnedCapacityHolder;
import dagger.internal.Provider;

/** Exposes the stored charge sessions and dumps adaptive charging and learned capacity state. */
public class BatteryHealthContentProvider extends ContentProvider {

  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/library/BatteryHealthContentProvider");
  private static final int QUERY_ALL = 1;
  /**
   * Static, so it is shared by this class and every subclass; any URI that was never added returns
   * NO_MATCH.
   */
  private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    addAuthority("com.google.android.apps.turbo.battery_health_provider");
  }

  private BatteryHealthDatabase database;
  private ChargeSessionDao sessionDao;

  /**
   * Each authority maps only its "charge_sessions" path to QUERY_ALL, so query behaves the same
   * whichever authority the caller used.
   */
  protected static void addAuthority(String authority) {
    uriMatcher.addURI(authority, "charge_sessions", QUERY_ALL);
  }

  @Override
  public final boolean onCreate() {
    // The database comes from the application context, and shutdown releases it again.
    database = BatteryHealthDatabase.getInstance(getContext().getApplicationContext());
    sessionDao = database.getChargeSessionDao();
    return true;
  }

  @Override
  public final Bundle call(String method, String arg, Bundle extras) {
    // Both branches return null; the known method does nothing beyond logging, so its only effect
    // is that the call reaches a created provider.
    if (TextUtils.equals("prepareProviderDump", method)) {

      logger
          .atInfo()
          .withInjectedLogSite(
              "com/google/android/apps/turbo/deadline/library/BatteryHealthContentProvider",
              "call",
              106,
              "BatteryHealthContentProvider.java")
          .log("Wake up the provider for dumping bugreport");

    } else {
      logger
          .atWarning()
          .withInjectedLogSite(
              "com/google/android/apps/turbo/deadline/library/BatteryHealthContentProvider",
              "call",
              108,
              "BatteryHealthContentProvider.java")
          .log("call() - unknown method %s", method);
    }

    return null;
  }

  @Override
  public final String getType(Uri uri) {
    return null;
  }

  @Override
  public final Cursor query(
      Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    // Projection, selection, arguments and sort order are ignored, so every matching query returns
    // every row and column of charge_sessions.
    if (uriMatcher.match(uri) != QUERY_ALL) {
      throw new IllegalArgumentException("unknown URI: " + uri);
    }
    return getAllSessions();
  }

  private Cursor getAllSessions() {
    logger
        .atInfo()
        .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryHealthContentProvider", "getAllSessions", 128, "BatteryHealthContentProvider.java")
        .log("query() from: %s", getCallingPackage());

    try {
      // The raw SELECT runs on the Room database held by the session DAO instead of going through
      // a DAO method.
      ChargeSessionDao repository = sessionDao;
      SqlQuery statement = SqlQuery.acquire("SELECT * FROM charge_sessions", 0);
      return ((RoomDatabase) repository.database).query(statement);
    } catch (RuntimeException e) {
      logger
          .atWarning()
          .withCause(e)
          .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryHealthContentProvider", "getAllSessions", 132, "BatteryHealthContentProvider.java")
          .log("query() from: %s ", getCallingPackage());
      return null;
    }
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    // Writes are refused: insert returns no URI, and delete and update report zero changed rows.
    return null;
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public final void shutdown() {
    database.release();
  }

  @Override
  public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
    logger
        .atInfo()
        .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryHealthContentProvider", "dump", 115, "BatteryHealthContentProvider.java")
        .log("-- dump() from: %s --", getCallingPackage());
    // Without a context no entry point can be resolved, so nothing is written to the dump.
    Context context = getContext();
    if (context == null) {
      logger
          .atWarning()
          .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryHealthContentProvider", "dump", 119, "BatteryHealthContentProvider.java")
          .log("failed to dump charge sessions: context is null!");
      return;
    }
    Context applicationContext = context.getApplicationContext();

    // The ChargeSessionSource entry point is resolved from the application context, and the
    // session's adaptive charging provider supplies an Optional whose value is dumped as a
    // Dumpable.
    Optional containedOptional = (Optional) ((Provider) ((ChargeSessionSource) Components.getEntryPoint(applicationContext, ChargeSessionSource.class)).getSession().adaptiveCharging).get();
    // The enabled flag alone decides the section; when it is off, the marker line is printed in
    // place of the section.
    if (AdaptiveChargingHolder.INSTANCE.getConfig().isEnabled()) {
      containedOptional.isPresent();
      writer.println("=== ADAPTIVE CHARGING ===");
      ((Dumpable) containedOptional.get()).dump(applicationContext, writer);
    } else {
      writer.println("dumpable disabled");
    }
    applicationContext = context.getApplicationContext();

    // The same lookup is repeated for the learned capacity provider.
    containedOptional = (Optional) ((Provider) ((ChargeSessionSource) Components.getEntryPoint(applicationContext, ChargeSessionSource.class)).getSession().learnedCapacity).get();
    // When both features are off, the dump holds two "dumpable disabled" lines and no headers.
    if (!LearnedCapacityHolder.isLearnedCapacityEnabled()) {
        writer.println("dumpable disabled");
        return;
    }
    containedOptional.isPresent();
    writer.println("=== LEARNED CAPACITY ===");
    ((Dumpable) containedOptional.get()).dump(applicationContext, writer);
  }
}
