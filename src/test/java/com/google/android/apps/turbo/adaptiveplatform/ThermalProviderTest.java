package com.google.android.apps.turbo.adaptiveplatform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThermalProviderTest {

  @Test
  public void tierAndEventHistoriesComeFromTheThermalDatabaseAndOtherUrisGetNoColumns() {
    String base = "content://com.google.android.apps.turbo.adaptiveplatform.thermal/";
    try (Cursor tiers = query(base + "thermal_tier_history");
        Cursor events = query(base + "thermal_event_history");
        Cursor other = query(base + "other")) {
      assertArrayEquals(new String[] {"id", "startTimestamp", "thermalTier", "temperatureCelsius"}, tiers.getColumnNames());
      assertArrayEquals(new String[] {"id", "timestamp", "thermalEvent"}, events.getColumnNames());
      assertEquals(0, other.getColumnCount());
    }
  }

  private static Cursor query(String uri) {
    return RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse(uri), null, null, null, null);
  }
}
