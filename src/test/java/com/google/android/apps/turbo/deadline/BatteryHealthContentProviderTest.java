/*
 * Queries and dumps the battery health content provider through its charge_sessions URI. With an
 * empty table, the cursor still exposes start_timestamp as column 0 and holds no rows. With the
 * adaptive charging and learned capacity flags on, the dump contains a section for each, reporting
 * zero entries and a learned capacity of 0.0.
 */
package com.google.android.apps.turbo.deadline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderClient;
import android.database.Cursor;
import android.net.Uri;
import com.google.android.apps.turbo.testing.TestFlags;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryHealthContentProviderTest {

  @Test
  public void chargeSessionsAreServedFromTheBatteryHealthDatabase() {
    try (Cursor sessions = RuntimeEnvironment.getApplication().getContentResolver().query(
        Uri.parse("content://com.google.android.apps.turbo.battery_health_provider/charge_sessions"), null, null, null, null)) {
      assertEquals(0, sessions.getColumnIndexOrThrow("start_timestamp"));
      // Relies on the shared table being empty; the ext provider test deletes its inserted session
      // in a finally block, which keeps this true.
      assertEquals(0, sessions.getCount());
    }
  }

  @Test
  public void dumpPrintsTheChargeSessionsAndTheLearnedCapacity() {
    TestFlags.set("AdaptiveCharging__enabled", true, "LearnedCapacity__enabled", true);
    Uri sessions = Uri.parse("content://com.google.android.apps.turbo.battery_health_provider/charge_sessions");
    try (ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
        .acquireContentProviderClient(sessions)) {
      StringWriter dump = new StringWriter();
      // getLocalContentProvider gives the in-process provider, so dump can be called directly;
      // only the PrintWriter's output is checked.
      client.getLocalContentProvider().dump(new FileDescriptor(), new PrintWriter(dump, true), new String[0]);
      assertTrue(dump.toString(), dump.toString().contains("=== ADAPTIVE CHARGING ===\n---ChargeSessions---\nNumber of database entries: 0"));
      assertTrue(dump.toString(), dump.toString().contains("=== LEARNED CAPACITY ===\n---LearnedCapacity---\nLearned capacity: 0.0"));
    }
  }
}
