package com.google.android.apps.turbo.nudges.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The logging-consent job stores the consent it finds; with no Play services there is none. */
@RunWith(RobolectricTestRunner.class)
public class LoggingPermissionsJobServiceTest {
  @Test
  public void storesConsentAndFinishes() throws Exception {
    LoggingPermissionsJobService job = Robolectric.setupService(LoggingPermissionsJobService.class);
    assertTrue(job.onStartJob(null));
    for (int i = 0; i < 250 && !shadowOf(job).getIsJobFinished(); i++) {
      Thread.sleep(20);
    }
    assertTrue(shadowOf(job).getIsJobFinished());
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("logging_permissions", 0);
    assertTrue(prefs.contains("checkbox_battery_logging_enabled"));
    assertEquals(false, prefs.getBoolean("checkbox_battery_logging_enabled", true));
  }
}
