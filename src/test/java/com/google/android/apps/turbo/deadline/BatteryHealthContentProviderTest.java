package com.google.android.apps.turbo.deadline;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.net.Uri;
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
      assertEquals(0, sessions.getCount());
    }
  }
}
