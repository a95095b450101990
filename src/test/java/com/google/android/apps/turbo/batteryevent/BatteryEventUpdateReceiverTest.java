/*
 * Tests the receiver of the battery-event update broadcast. The receiver records each change of
 * screen, do-not-disturb, airplane and plug state as a row in battery_event.db. It also keeps the
 * last known state of each mode in shared preferences. The receiver works off the main thread, so
 * send() drains the main looper around a pause, and awaitRows() and the plug loop poll with a
 * timeout. One method runs the whole sequence, because rows left by earlier steps feed the later
 * asserts.
 */
package com.google.android.apps.turbo.batteryevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import com.google.android.apps.turbo.testing.TestFlags;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryEventUpdateReceiverTest {
  private static final String UPDATE = "com.google.android.battery_event.BATTERY_EVENTS_UPDATE";

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * These preferences hold the receiver's last known state of each mode and are how repeats are
   * detected.
   */
  private final SharedPreferences prefs = app.getSharedPreferences("battery_event_prefs", 0);

  /** One test: the battery event database is a process-wide singleton. */
  @Test
  public void systemUiUpdateRecordsEachModeChangeOnce() throws Exception {
    // The feature flag is off by default, so even a full update records nothing.
    send(new Intent(UPDATE).putStringArrayListExtra("battery_event.event_name_list", names()));
    assertFalse(prefs.contains("screen_on_event_key"));

    TestFlags.set("BatteryEventConfiguration__battery_event_enabled", true);
    // With the flag on but no event name list, the update is still ignored.
    send(new Intent(UPDATE));
    assertFalse(prefs.contains("screen_on_event_key"));

    // The first real update writes one row for each mode's current state.
    send(new Intent(UPDATE).putStringArrayListExtra("battery_event.event_name_list", names()));
    awaitRows("screen_events WHERE state = 1", 1);
    awaitRows("dnd_events WHERE state = 0", 1);
    awaitRows("airplane_events WHERE state = 0", 1);
    assertFalse(prefs.getBoolean("airplane_on_event_key", true));

    // The same state again adds no rows: only changes are recorded.
    send(new Intent(UPDATE).putStringArrayListExtra("battery_event.event_name_list", names()));
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("battery_event.db").getPath(), null, 0)) {
      // An old airplane row is written straight into the table, with a timestamp of 1000 ms, to be
      // pruned later.
      db.execSQL("INSERT INTO airplane_events (timestamp_millis, state, timezone) VALUES (1000, 1, 0)");
    }
    // Turning airplane mode on makes the next update a change.
    Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
    send(new Intent(UPDATE).putStringArrayListExtra("battery_event.event_name_list", names()));
    // The new row must be newer than the injected one.
    awaitRows("airplane_events WHERE state = 1 AND timestamp_millis > 1000", 1);
    assertTrue(prefs.getBoolean("airplane_on_event_key", false));
    // Two rows remain, the earlier off row and the new on row, so the row at 1000 ms is the one
    // pruned.
    awaitRows("airplane_events", 2);  // a new record prunes the ones past the retention
    // Screen and do-not-disturb did not change, so they keep one row each.
    assertEquals(1, count("screen_events"));
    assertEquals(1, count("dnd_events"));
    assertFalse(prefs.getBoolean("plugged_on_event_key", true));

    // Plugging in the charger: the plug logger records it, and the plug listener gets the new state.
    SharedPreferences eventPrefs = app.getSharedPreferences("event_framework_prefs_file", 0);
    assertFalse(eventPrefs.getBoolean("plugged_event_key", true));
    // The broadcast is sticky, so the plug state can be read later by registering for it.
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
    send(new Intent(UPDATE).putStringArrayListExtra("battery_event.event_name_list", names()));
    // Up to 100 tries of 50 ms (five seconds) for the plug listener, which writes in the
    // background.
    for (int i = 0; i < 100 && !eventPrefs.getBoolean("plugged_event_key", false); i++) {
      Thread.sleep(50);
    }
    assertTrue(prefs.getBoolean("plugged_on_event_key", false));
    assertTrue(eventPrefs.getBoolean("plugged_event_key", false));
  }

  private static ArrayList<String> names() {
    return new ArrayList<>(Arrays.asList("SCREEN_ON"));
  }

  /**
   * The first idle runs the receiver, the sleep gives background work time, and the second idle
   * runs callbacks posted back to the main thread.
   */
  private void send(Intent intent) throws InterruptedException {
    app.sendBroadcast(intent);
    shadowOf(Looper.getMainLooper()).idle();
    Thread.sleep(200);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Polls up to five seconds (100 tries of 50 ms), then asserts so a failure reports the actual
   * count.
   */
  private void awaitRows(String rowsOf, int rows) throws InterruptedException {
    for (int i = 0; i < 100 && count(rowsOf) != rows; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(rows, count(rowsOf));
  }

  /**
   * rowsOf is appended after FROM, so it may carry a WHERE clause.
   */
  private int count(String rowsOf) {
    // Before the receiver first writes, the database file does not exist and the count is zero.
    if (!app.getDatabasePath("battery_event.db").exists()) {
      return 0;
    }
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(
            app.getDatabasePath("battery_event.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT * FROM " + rowsOf, null)) {
      return c.getCount();
    } catch (android.database.sqlite.SQLiteException e) {
      return 0;
    }
  }
}
