/*
 * Inserts one charge session into the shared battery health database and reads it back through the
 * ext provider authority. It checks the session's start time and end level and that it is the only
 * row. It also expects the ext provider's dump to print nothing. The finally block deletes the
 * session and releases the database so that later tests find it unchanged.
 */
package com.google.android.apps.turbo.deadline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderClient;
import android.database.Cursor;
import android.net.Uri;
import com.google.android.apps.turbo.deadline.database.BatteryHealthDatabase;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Instant;
import java.util.Optional;
import java.util.OptionalInt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ChargeSession;

@RunWith(RobolectricTestRunner.class)
public class BatteryHealthExtContentProviderTest {

  @Test
  public void extAuthorityServesTheStoredChargeSessionsAndDumpsNothing() throws Exception {
    BatteryHealthDatabase db = BatteryHealthDatabase.getInstance(RuntimeEnvironment.getApplication());
    // The start time of 1_700_000_000_000 ms and OptionalInt.of(80), stored as battery_level_end,
    // are the two values read back below.
    ChargeSession session = new ChargeSession(Instant.ofEpochMilli(1_700_000_000_000L), true, 20, OptionalInt.of(80),
        Optional.of(3_600_000L), 1, 3_000_000, 9_000_000, false, Optional.empty(), OptionalInt.empty(),
        OptionalInt.empty(), OptionalInt.empty(), OptionalInt.empty());
    db.getChargeSessionDao().insertSession(session);
    Uri sessions = Uri.parse("content://com.google.android.apps.turbo.battery_health_ext_provider/charge_sessions");
    try (ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
            .acquireContentProviderClient(sessions);
        Cursor cursor = client.query(sessions, null, null, null, null)) {
      assertTrue(cursor.moveToFirst());
      assertEquals(1_700_000_000_000L, cursor.getLong(cursor.getColumnIndexOrThrow("start_timestamp")));
      assertEquals(80, cursor.getInt(cursor.getColumnIndexOrThrow("battery_level_end")));
      assertEquals(1, cursor.getCount());
      StringWriter dump = new StringWriter();
      client.getLocalContentProvider().dump(new FileDescriptor(), new PrintWriter(dump, true), new String[0]);
      // An exact empty string: unlike the main authority, this provider writes no dump sections.
      assertEquals("", dump.toString());
    } finally {
      // battery_health.db stays open across tests.
      db.getChargeSessionDao().deleteSession(session);
      db.release();
    }
  }
}
