package com.google.android.apps.turbo.powerbrain;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import com.google.android.apps.turbo.powerbrain.controller.BootReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PowerBrainBootReceiverTest {

  private static boolean workScheduled(Application app) {
    for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
      if (job.getService().getClassName().equals("androidx.work.impl.background.systemjob.SystemJobService")) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void bootRunsTheListenersFromTheDependencyGraphWhichScheduleTheirWork()
      throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    for (int i = 0; i < 100 && !workScheduled(app); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(workScheduled(app));
  }
}
