/*
 * Checks that delivering a broadcast to the early-warning receiver switches the device into
 * power-save mode. The test reads the power-save state through PowerManager before and after the
 * broadcast. It relies on the shadow below, which keeps that state instead of the platform.
 */
package com.google.android.apps.turbo.nudges;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import com.google.android.apps.turbo.nudges.earlywarning.EarlyWarningReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPowerManager;

/** The early-warning notification's battery saver button turns Battery Saver on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EarlyWarningReceiverTest.PowerSaverShadow.class)
public class EarlyWarningReceiverTest {
  /** The system's power service, which the host does not switch: it records the request. */
  @Implements(PowerManager.class)
  public static class PowerSaverShadow extends ShadowPowerManager {
    /**
     * Records the requested mode in the shadow, so a later isPowerSaveMode call reads it back, and
     * returns true so the caller sees the request as accepted.
     */
    @Implementation
    protected boolean setPowerSaveModeEnabled(boolean enabled) {
      setIsPowerSaveMode(enabled);
      return true;
    }
  }

  @Test
  public void buttonTurnsOnBatterySaver() {
    Application app = RuntimeEnvironment.getApplication();
    PowerManager powerManager = app.getSystemService(PowerManager.class);
    // Precondition: power save starts off, so the final assertion can only pass if the receiver
    // turned it on.
    assertFalse(powerManager.isPowerSaveMode());
    app.sendBroadcast(new Intent(app, EarlyWarningReceiver.class));
    // Robolectric queues the broadcast on the main looper; idling runs the receiver's onReceive
    // before the check.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(powerManager.isPowerSaveMode());
  }
}
