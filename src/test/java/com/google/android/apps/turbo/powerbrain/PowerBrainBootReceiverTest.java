/*
 * Checks that the power brain's boot receiver starts the listeners that schedule WorkManager work
 * and job 500 and that bind SystemUI's battery event service. Setup installs a SystemUI package
 * with min mode on and turns the battery-event flag on. Each test then fires the receiver with a
 * boot or package-replaced intent and polls, draining the main looper, until the expected effects
 * show.
 */
package com.google.android.apps.turbo.powerbrain;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import com.google.android.apps.turbo.powerbrain.controller.BootReceiver;
import com.google.android.apps.turbo.testing.SystemUi;
import com.google.android.apps.turbo.testing.TestFlags;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.BatteryServiceConnection;

@RunWith(RobolectricTestRunner.class)
public class PowerBrainBootReceiverTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final JobScheduler jobs = app.getSystemService(JobScheduler.class);

  /**
   * True once any pending job runs WorkManager's SystemJobService, which is how WorkManager work
   * appears in JobScheduler.
   */
  private boolean workScheduled() {
    for (JobInfo job : jobs.getAllPendingJobs()) {
      if (job.getService().getClassName().equals("androidx.work.impl.background.systemjob.SystemJobService")) {
        return true;
      }
    }
    return false;
  }

  /** Whether the battery-event client has bound SystemUI's battery event service. */
  private boolean batteryEventsBound() {
    return shadowOf(app).getBoundServiceConnections().stream()
        .anyMatch(connection -> connection instanceof BatteryServiceConnection);
  }

  /**
   * Waits up to 100 rounds of 50 ms (about 5 s) and idles the main looper each round so that
   * posted callbacks, such as service binding, get to run. It returns quietly on timeout and
   * leaves the asserts to fail.
   */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Before
  public void hostHasSystemUiWithMinModeAndBatteryEventsOn() throws Exception {
    // This builds a real resource APK with aapt, so the tool and the framework-res.apk it links
    // against must exist on the host.
    SystemUi.installWithMinModeOn(app);
    TestFlags.set("BatteryEventConfiguration__battery_event_enabled", true);
  }

  @Test
  public void bootRunsTheListenersFromTheDependencyGraphWhichScheduleTheirWork() throws InterruptedException {
    new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    await(() -> workScheduled() && batteryEventsBound());
    assertTrue(workScheduled());
    assertTrue(batteryEventsBound());
    assertNotNull(jobs.getPendingJob(500));
  }

  @Test
  public void packageReplacementRefreshesTheListeners() throws InterruptedException {
    // Package replacement must rebind the battery events and leave job 500 pending, just as boot
    // does; WorkManager work is not checked here.
    new BootReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
    await(this::batteryEventsBound);
    assertTrue(batteryEventsBound());
    assertNotNull(jobs.getPendingJob(500));
  }
}
