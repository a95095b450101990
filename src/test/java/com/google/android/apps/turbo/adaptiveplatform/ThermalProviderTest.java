/*
 * Queries ThermalProvider through the content resolver and checks the columns it returns. The two
 * history paths give the tier and event table columns, and any other path gives a cursor with no
 * columns. A turbo_db written by hand at an older schema is then opened through the provider and
 * read back.
 */
package com.google.android.apps.turbo.adaptiveplatform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase;
import com.google.android.apps.turbo.adaptiveplatform.provider.ThermalProvider;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThermalProviderTest {

  /** The database is a process-wide singleton; each test's app gets its own. */
  @After
  public void forgetTheDatabase() {
    TurboDatabase.instance = null;
  }

  @Test
  public void tierAndEventHistoriesComeFromTheThermalDatabaseAndOtherUrisGetNoColumns() {
    // The test expects the provider to be registered under this authority, with the table chosen
    // by the last path segment.
    String base = "content://com.google.android.apps.turbo.adaptiveplatform.thermal/";
    // try-with-resources closes all three cursors even if an assertion fails.
    try (Cursor tiers = query(base + "thermal_tier_history");
        Cursor events = query(base + "thermal_event_history");
        Cursor other = query(base + "other")) {
      assertArrayEquals(new String[] {"id", "startTimestamp", "thermalTier", "temperatureCelsius"}, tiers.getColumnNames());
      assertArrayEquals(new String[] {"id", "timestamp", "thermalEvent"}, events.getColumnNames());
      // An unmatched path still returns a non-null cursor, just with zero columns.
      assertEquals(0, other.getColumnCount());
    }
  }

  /** A schema-6 turbo_db is migrated to 7 on open, passes the schema check and keeps its tier history. */
  @Test
  public void aVersion6DatabaseIsMigratedAndKeepsItsTierHistory() {
    SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("turbo_db", 0, null);
    // Shared start of every CREATE statement: the auto-increment id column, which each statement
    // continues with its own columns.
    String id = "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ";
    db.execSQL("CREATE TABLE `Temperature` " + id + "`timestamp` INTEGER NOT NULL, `temperatureCelsius` REAL NOT NULL)");
    db.execSQL("CREATE TABLE `AppWakeLockData` " + id + "`timestamp` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `isAggregated` INTEGER NOT NULL, `appWakeLock` TEXT NOT NULL)");
    db.execSQL("CREATE TABLE `AppThermal` " + id + "`packageName` TEXT NOT NULL, `topActivity` TEXT NOT NULL DEFAULT '', `baseActivity` TEXT NOT NULL DEFAULT '', `timestamp` INTEGER NOT NULL, `temperatureCelsius` REAL NOT NULL)");
    db.execSQL("CREATE TABLE `ThermalTierHistory` " + id + "`startTimestamp` INTEGER NOT NULL, `thermalTier` INTEGER NOT NULL, `temperatureCelsius` REAL NOT NULL)");
    db.execSQL("CREATE TABLE `ThermalEventHistory` " + id + "`timestamp` INTEGER NOT NULL, `thermalEvent` TEXT NOT NULL)");
    db.execSQL("CREATE TABLE `TopActivityData` " + id + "`topActivityName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `normalTemperatureCount` INTEGER NOT NULL, `highTemperatureCount` INTEGER NOT NULL, `timestampMs` INTEGER NOT NULL)");
    // Values go in column order (id 1, startTimestamp 5, thermalTier 2, temperatureCelsius 40.5),
    // so the query below reads the tier 2 back as column index 2.
    db.execSQL("INSERT INTO ThermalTierHistory VALUES (1, 5, 2, 40.5)");
    // Stamps the file as version 6, so the next open through TurboDatabase sees an older schema.
    db.setVersion(6);
    db.close();
    // Ensures the provider opens the file just written rather than any cached database instance.
    TurboDatabase.instance = null;
    // setupContentProvider creates and attaches the provider, and the query goes straight to it
    // rather than through the resolver.
    try (Cursor tiers = Robolectric.setupContentProvider(ThermalProvider.class)
        .query(Uri.parse("content://com.google.android.apps.turbo.adaptiveplatform.thermal/thermal_tier_history"), null, null, null, null)) {
      assertTrue(tiers.moveToFirst());
      assertEquals(2, tiers.getInt(2));
    }
  }

  /**
   * Queries with no projection, selection or sort order, so the provider decides which columns
   * come back.
   */
  private static Cursor query(String uri) {
    return RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse(uri), null, null, null, null);
  }
}
