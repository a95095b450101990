/*
 * Robolectric tests that send Phenotype's UPDATE broadcast to this app, or schedule and run
 * UpdatePhenotypeFlagsJob, then look among the broadcasts Robolectric recorded for the app's own
 * phenotype_update action. The updates helper polls for that action, idling the main looper each
 * round, and returns what it found, or an empty list once its rounds run out.
 */
package com.google.android.libraries.smartbattery.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.google.android.libraries.smartbattery.common.phenotype.UpdatePhenotypeFlagsJob;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A Phenotype update, or the daily flag job, commits the smart-battery flags and tells the app's listeners. */
@RunWith(RobolectricTestRunner.class)
public class PhenotypeBroadcastReceiverTest {
  private static final String UPDATE = "com.google.android.gms.phenotype.UPDATE";
  private static final String UPDATED =
      "com.google.android.libraries.smartbattery.common.phenotype.phenotype_update";

  private List<Intent> updates(Application app) throws InterruptedException {
    // At most 100 rounds with 20 ms sleeps, about 2 seconds.
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      // Copied first: the flag commit broadcasts from a background thread while this looks.
      List<Intent> sent = new java.util.ArrayList<>(shadowOf(app).getBroadcastIntents()).stream()
          .filter(intent -> UPDATED.equals(intent.getAction())).collect(Collectors.toList());
      if (!sent.isEmpty()) {
        return sent;
      }
      Thread.sleep(20);
    }
    return List.of();
  }

  @Test
  public void updateForThisAppCommitsAndNotifies() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The PACKAGE_NAME extra is the same zebedee package the other tests key their flags by.
    app.sendBroadcast(new Intent(UPDATE).setPackage(app.getPackageName())
        .putExtra("com.google.android.gms.phenotype.PACKAGE_NAME", "com.google.android.apps.internal.zebedee"));
    List<Intent> sent = updates(app);
    assertEquals(1, sent.size());
    // The notice goes only to this app's own package.
    assertEquals(app.getPackageName(), sent.get(0).getPackage());
  }

  @Test
  public void updateForAnotherPackageIsIgnored() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    app.sendBroadcast(new Intent(UPDATE).setPackage(app.getPackageName())
        .putExtra("com.google.android.gms.phenotype.PACKAGE_NAME", "com.example.other"));
    // The 200 ms sleep and then the helper's full 2 seconds of polling give a late broadcast time
    // to show before the list is taken as empty.
    Thread.sleep(200);
    assertTrue(updates(app).isEmpty());
  }

  @Test
  public void dailyJobIsScheduledAndCommits() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    UpdatePhenotypeFlagsJob.scheduleFlagUpdate(app);
    JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(105);
    // 24 × 60 × 60 × 1000 = 86,400,000 ms, one day between runs.
    assertEquals(24L * 60 * 60 * 1000, job.getIntervalMillis());

    UpdatePhenotypeFlagsJob service = Robolectric.setupService(UpdatePhenotypeFlagsJob.class);
    // Started with null parameters; true says the work goes on after onStartJob returns.
    assertTrue(service.onStartJob(null));
    assertEquals(1, updates(app).size());
    // By the time the notice is seen, the job has called jobFinished.
    assertTrue(shadowOf(service).getIsJobFinished());
  }
}
