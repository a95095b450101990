/*
 * Sends a battery level change straight to the fuel-gauge receiver twice. With the learned
 * capacity flag unset, no job 203 is pending. After the flag is set, the same intent leaves job
 * 203 pending for the relaxation service.
 */
package com.google.android.apps.turbo.deadline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import com.google.android.apps.turbo.deadline.library.BatteryRelaxationService;
import com.google.android.apps.turbo.deadline.library.GGaugeUpdateReceiver;
import com.google.android.apps.turbo.testing.TestFlags;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GGaugeUpdateReceiverTest {

  @Test
  public void batteryLevelChangeQueuesRelaxationDataOnlyWithLearnedCapacityOn() {
    Application app = RuntimeEnvironment.getApplication();
    JobScheduler scheduler = app.getSystemService(JobScheduler.class);
    Intent levelChanged = new Intent("android.intent.action.BATTERY_LEVEL_CHANGED");
    // onReceive is called directly on a new receiver instance, so no broadcast delivery or looper
    // idling is involved.
    new GGaugeUpdateReceiver().onReceive(app, levelChanged);
    assertNull(scheduler.getPendingJob(203));

    TestFlags.set("LearnedCapacity__enabled", true);
    new GGaugeUpdateReceiver().onReceive(app, levelChanged);
    assertEquals(BatteryRelaxationService.class.getName(), scheduler.getPendingJob(203).getService().getClassName());
  }
}
