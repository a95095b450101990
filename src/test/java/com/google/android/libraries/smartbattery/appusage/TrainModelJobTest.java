package com.google.android.libraries.smartbattery.appusage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.apps.turbo.testing.JobWork;
import com.google.android.libraries.smartbattery.appusage.library.TrainModelJob;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrainModelJobTest {

  /**
   * The training runs off the main thread; a run that fails (here at choosing the model, which the
   * source does not hold) is caught, and the job finishes without asking to be rescheduled.
   */
  @Test
  public void failedTrainingRunFinishesTheJobWithoutReschedule() throws Exception {
    TrainModelJob job = Robolectric.buildService(TrainModelJob.class).create().get();
    assertTrue(job.onStartJob(new JobWork(110).params));
    for (int i = 0; i < 200 && !shadowOf(job).getIsJobFinished(); i++) {
      Thread.sleep(25);
    }
    assertTrue(shadowOf(job).getIsJobFinished());
    assertFalse(shadowOf(job).getIsRescheduleNeeded());
  }
}
