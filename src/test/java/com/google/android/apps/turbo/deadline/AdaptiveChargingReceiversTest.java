/*
 * Checks which broadcasts lead to the adaptive-charging deadline job. Each test sends one explicit
 * broadcast to a single receiver and idles the main looper so the receiver has run. It then reads
 * the deadline receiver's component state or the pending job 200 from Robolectric's job scheduler.
 * With the v1 flag off, boot leaves the deadline receiver disabled and nothing queued. With the
 * flag on, boot, a flag commit and an alarm-clock change each leave job 200 pending for the
 * deadline job service.
 */
package com.google.android.apps.turbo.deadline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import com.google.android.apps.turbo.deadline.library.BootReceiver;
import com.google.android.apps.turbo.deadline.library.DeadlineUpdateJobService;
import com.google.android.apps.turbo.deadline.library.DeadlineUpdateReceiver;
import com.google.android.apps.turbo.deadline.library.PhenotypeCommittedReceiver;
import com.google.android.apps.turbo.testing.TestFlags;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Adaptive charging: boot, flag commits and alarm or battery changes queue the deadline job. */
@RunWith(RobolectricTestRunner.class)
public class AdaptiveChargingReceiversTest {
  private Application app;
  private ComponentName deadlineReceiver;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    deadlineReceiver = new ComponentName(app, DeadlineUpdateReceiver.class);
  }

  private JobInfo deadlineJob() {
    // Returns null when no job with id 200 is pending, which the feature-off test relies on.
    return app.getSystemService(JobScheduler.class).getPendingJob(200);
  }

  private void send(String action, Class<?> receiver) {
    // setClass makes the intent explicit, so only the named receiver gets it.
    app.sendBroadcast(new Intent(action).setClass(app, receiver));
    // Robolectric delivers the broadcast through the main looper; without idling, the asserts
    // would run before onReceive.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void bootWithTheFeatureOffDisablesTheDeadlineReceiver() {
    send(Intent.ACTION_BOOT_COMPLETED, BootReceiver.class);
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        app.getPackageManager().getComponentEnabledSetting(deadlineReceiver));
    assertNull(deadlineJob());
  }

  @Test
  public void bootWithTheFeatureOnQueuesTheDeadlineJob() {
    TestFlags.set("AdaptiveCharging__v1_enabled", true);
    send(Intent.ACTION_BOOT_COMPLETED, BootReceiver.class);
    // DEFAULT rather than ENABLED: with the feature on, boot sets no explicit state on the
    // deadline receiver.
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
        app.getPackageManager().getComponentEnabledSetting(deadlineReceiver));
    assertEquals(DeadlineUpdateJobService.class.getName(), deadlineJob().getService().getClassName());
  }

  @Test
  public void flagCommitQueuesTheDeadlineJob() {
    TestFlags.set("AdaptiveCharging__v1_enabled", true);
    send("com.google.android.apps.turbo.nudges.phenotype.COMMITTED", PhenotypeCommittedReceiver.class);
    assertEquals(DeadlineUpdateJobService.class.getName(), deadlineJob().getService().getClassName());
  }

  @Test
  public void alarmChangeQueuesTheDeadlineJob() {
    TestFlags.set("AdaptiveCharging__v1_enabled", true);
    send("android.app.action.NEXT_ALARM_CLOCK_CHANGED", DeadlineUpdateReceiver.class);
    assertEquals(DeadlineUpdateJobService.class.getName(), deadlineJob().getService().getClassName());
  }
}
