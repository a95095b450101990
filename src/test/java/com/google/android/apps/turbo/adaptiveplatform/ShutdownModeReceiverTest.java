/*
 * Sends ShutdownModeReceiver a boot-completed intent twice and reads the results from
 * adaptive_platform_dump_preference. With the shutdown experiment flag unset, no disable time is
 * stored. With the flag on, a disable time, a shutdown_mode_state of 0 and an Impulse registration
 * time are all stored.
 */
package com.google.android.apps.turbo.adaptiveplatform;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import com.google.android.apps.turbo.adaptiveplatform.feature.shutdownmode.ShutdownModeReceiver;
import com.google.android.apps.turbo.testing.TestFlags;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShutdownModeReceiverTest {
  private static final String DISABLED_AT = "key_last_shutdown_mode_disable_time_ms";

  @Test
  public void bootResetsShutdownModeAndRegistersAgainOnlyWhileTheShutdownExperimentIsOn() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences dump = app.getSharedPreferences("adaptive_platform_dump_preference", 0);
    new ShutdownModeReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    // A fixed wait, because this step asserts that a key is absent, which polling could not
    // detect.
    Thread.sleep(300);
    assertFalse(dump.contains(DISABLED_AT));

    TestFlags.set("AdaptiveThermal__shutdown_exp_enabled", true);
    new ShutdownModeReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    // Polls up to 100 times, 50 ms apart, on the registration key alone; the disable time and
    // state are then read without waiting, and the asserts run even after a timeout.
    for (int i = 0; i < 100 && !dump.contains("key_last_impulse_register_time_ms"); i++) {
      Thread.sleep(50);
    }
    assertTrue(dump.getLong(DISABLED_AT, 0) > 0);
    // Setting the state keeps it and registers with the Impulse server again.
    assertTrue(dump.getLong("shutdown_mode_state", -1) == 0);
    assertTrue(dump.getLong("key_last_impulse_register_time_ms", 0) > 0);
  }
}
