/*
 * Queries the estimated-time-remaining provider at two paths under BASE. Before each test, setUp
 * posts a battery level of 50 out of 100. With the feature flag off the provider returns no
 * cursor. With it on, it returns a time estimate and a discharge curve.
 */
package com.google.android.apps.turbo.nudges.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.BatteryManager;
import com.google.android.apps.turbo.testing.TestFlags;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Time-remaining estimates for the battery level the device reports. */
@RunWith(RobolectricTestRunner.class)
public class EstimatedTimeRemainingProviderTest {
  private static final Uri BASE = Uri.parse("content://com.google.android.apps.turbo.estimated_time_remaining");
  private ContentResolver resolver;

  @Before
  public void setUp() {
    Application app = RuntimeEnvironment.getApplication();
    resolver = app.getContentResolver();
    // Posted as sticky, so level 50 of scale 100 is what the provider sees whenever it reads the
    // battery state.
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
  }

  @Test
  public void answersNothingWhileTheFlagIsOff() {
    // With the flag off the query gives null, not an empty cursor.
    assertNull(resolver.query(BASE.buildUpon().appendPath("time_remaining").build(), null, null, null, null));
  }

  @Test
  public void estimatesTimeRemainingAndTheDischargeCurve() {
    TestFlags.set("NudgesBatteryEstimates__estimated_time_remaining_provider_enabled", true);
    try (Cursor cursor = resolver.query(BASE.buildUpon().appendPath("time_remaining").build(), null, null, null, null)) {
      // Worked value: 50 levels at 6 per hour take 8 h 20 min, which is 30,000 s or 30,000,000 ms;
      // the 1000 ms delta allows that much difference.
      assertTrue(cursor.moveToFirst());
      // 50 levels left at the default rate of 6 levels an hour.
      assertEquals(30_000_000L, cursor.getLong(cursor.getColumnIndexOrThrow("battery_estimate")), 1000);
    }
    try (Cursor cursor = resolver.query(BASE.buildUpon().appendPath("discharge_curve").build(), null, null, null, null)) {
      // The curve has 33 rows, and the last one is at level 0.
      assertEquals(33, cursor.getCount());
      assertTrue(cursor.moveToLast());
      assertEquals(0, cursor.getInt(cursor.getColumnIndexOrThrow("battery_level")));
    }
  }
}
