/*
 * Checks the prefetch job's whole cycle in one test: boot schedules job 800; a run finishes
 * without asking to be rescheduled, leaves the conditions setting at 0 and keeps the job
 * scheduled; and with the prefetch flag off, the job declines to start and is cancelled.
 */
package com.google.android.apps.turbo.genaiservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import com.google.android.apps.turbo.genaiservice.callback.ModelPrefetchJobService;
import com.google.android.apps.turbo.powerbrain.controller.BootReceiver;
import com.google.android.apps.turbo.testing.JobWork;
import com.google.android.apps.turbo.testing.TestFlags;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelPrefetchJobServiceTest {

  /** One test: the background scope the boot listeners and the job run on is process-wide. */
  @Test
  public void bootSchedulesThePrefetchJobWhichFinishesWhileAiCoreHasNoModelAndCancelsItselfWhenDisabled()
      throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    JobScheduler scheduler = app.getSystemService(JobScheduler.class);
    TestFlags.set("BatteryAdvancedInfo__battery_advanced_info_enabled", true,
        "BatteryAdvancedInfo__model_prefetch_enabled", true);
    // The conditions setting starts at 0 so the test can check that the run leaves it at 0.
    Settings.Global.putInt(app.getContentResolver(), "battery_advanced_info_conditions", 0);
    // The explicit component sends the boot broadcast straight to BootReceiver. The idle that
    // follows runs its onReceive on the main looper.
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setComponent(new ComponentName(app, BootReceiver.class)));
    shadowOf(Looper.getMainLooper()).idle();
    // Job 800 can become pending after the looper is idle, so the loop polls up to 200 times, 25
    // ms apart.
    for (int i = 0; i < 200 && scheduler.getPendingJob(800) == null; i++) {
      Thread.sleep(25);
    }
    JobInfo prefetch = scheduler.getPendingJob(800);
    assertEquals(ModelPrefetchJobService.class.getName(), prefetch.getService().getClassName());
    assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, prefetch.getNetworkType());
    // 7,200,000 ms is a two-hour period.
    assertEquals(7_200_000L, prefetch.getIntervalMillis());

    ModelPrefetchJobService job = Robolectric.buildService(ModelPrefetchJobService.class).create().get();
    assertTrue(job.onStartJob(new JobWork(800).params));
    for (int i = 0; i < 200 && !shadowOf(job).getIsJobFinished(); i++) {
      Thread.sleep(25);
    }
    assertTrue(shadowOf(job).getIsJobFinished());
    assertFalse(shadowOf(job).getIsRescheduleNeeded());
    assertEquals(0, Settings.Global.getInt(app.getContentResolver(), "battery_advanced_info_conditions", 0));
    // After a successful run the periodic job is still scheduled.
    assertTrue(scheduler.getPendingJob(800) != null);

    // Only the prefetch flag is turned off. The feature flag stays on, so the refusal below comes
    // from the prefetch flag alone.
    TestFlags.set("BatteryAdvancedInfo__model_prefetch_enabled", false);
    ModelPrefetchJobService disabled = Robolectric.buildService(ModelPrefetchJobService.class).create().get();
    // A false from onStartJob means no work is started, and the pending job is gone as well.
    assertFalse(disabled.onStartJob(new JobWork(800).params));
    assertNull(scheduler.getPendingJob(800));
  }
}
