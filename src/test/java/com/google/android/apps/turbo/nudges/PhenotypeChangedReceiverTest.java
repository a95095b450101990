/*
 * Drives the phenotype receiver with UPDATE intents and checks what follows: a COMMITTED broadcast
 * to this app, restricted-bucket suspension log lines, pending jobs, and a flag-transmitter job
 * that writes flag values into a content provider. The helpers read results only through
 * Robolectric shadows: the recorded broadcasts, the log, and the job scheduler. Much of the work
 * finishes on other threads. For that reason the tests poll up to 100 times at 50 ms intervals,
 * about 5 s, before asserting.
 */
package com.google.android.apps.turbo.nudges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import androidx.work.impl.background.systemjob.SystemJobService;
import com.google.android.apps.turbo.nudges.phenotype.PhenotypeChangedReceiver;
import com.google.android.apps.turbo.testing.JobWork;
import com.google.android.apps.turbo.testing.SystemUi;
import com.google.android.apps.turbo.testing.TestFlags;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import unnamed.SystemPhenotypeProvider;

@RunWith(RobolectricTestRunner.class)
public class PhenotypeChangedReceiverTest {
  /**
   * The flag-transmitter job is found by this value under its "worker" extra rather than by job
   * id.
   */
  private static final String WORKER = "com.google.android.apps.turbo.flagtransmitter.SystemPhenotypeWorker";
  private final Application app = RuntimeEnvironment.getApplication();
  private final JobScheduler jobs = app.getSystemService(JobScheduler.class);

  /**
   * Streams over a fresh copy of the shadow's recorded broadcasts and keeps only COMMITTED
   * actions; an empty result means nothing has been committed yet.
   */
  private List<Intent> committed() {
    return new java.util.ArrayList<>(shadowOf(app).getBroadcastIntents()).stream()
        .filter(i -> "com.google.android.apps.turbo.nudges.phenotype.COMMITTED".equals(i.getAction()))
        .collect(Collectors.toList());
  }

  /**
   * Returns the first pending job whose "worker" extra matches WORKER, or null when there is none.
   */
  private JobInfo flagTransmitterWork() {
    for (JobInfo job : jobs.getAllPendingJobs()) {
      if (WORKER.equals(job.getExtras().getString("worker"))) {
        return job;
      }
    }
    return null;
  }

  /**
   * Keeps SmartBatteryManager log messages for setRestrictedBucketSuspended() in log order, so
   * get(0) is the first call made.
   */
  private static List<String> suspensions() {
    return ShadowLog.getLogsForTag("SmartBatteryManager").stream().map(l -> l.msg)
        .filter(m -> m.startsWith("setRestrictedBucketSuspended()")).collect(Collectors.toList());
  }

  /**
   * The first half is a negative check: an update naming another package must not commit. The
   * second half checks that an update naming this package commits, re-applies the suspension, and
   * schedules both jobs.
   */
  @Test
  public void updateForThisPackageCommitsResetsTheListenersAndSchedulesTheFlagTransmitter() throws Exception {
    SystemUi.installWithMinModeOn(app);
    TestFlags.set("FlagTransmitter__flag_transmitter_enabled", true);
    Intent other = new Intent("com.google.android.gms.phenotype.UPDATE")
        .putExtra("com.google.android.gms.phenotype.PACKAGE_NAME", "com.example.other");
    new PhenotypeChangedReceiver().onReceive(app, other);
    // A fixed wait stands in for polling here, because an absence cannot be awaited; it gives
    // background work 200 ms to misbehave before the count is checked.
    Thread.sleep(200);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, committed().size());

    Intent own = new Intent("com.google.android.gms.phenotype.UPDATE")
        .putExtra("com.google.android.gms.phenotype.PACKAGE_NAME", "com.google.android.apps.turbo");
    new PhenotypeChangedReceiver().onReceive(app, own);
    // Each pass idles the main looper as well as sleeping, so a broadcast queued by background
    // work gets delivered and recorded.
    for (int i = 0; i < 100 && committed().isEmpty(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // The COMMITTED broadcast must be addressed to this app's own package.
    assertEquals(app.getPackageName(), committed().get(0).getPackage());
    // The plug listener (fO) re-applies the restricted-bucket suspension: on while v1.5 is off.
    for (int i = 0; i < 100 && suspensions().isEmpty(); i++) {
      Thread.sleep(50);
    }
    assertTrue(suspensions().get(0).startsWith("setRestrictedBucketSuspended() success: isSuspended=true"));
    // Job 500 and the flag-transmitter work must both be pending after the commit.
    assertNotNull(jobs.getPendingJob(500));
    assertNotNull(flagTransmitterWork());
  }

  @Test
  public void plugListenerSuspendsTheRestrictedBucketWhileCharging() throws Exception {
    // Unlike the first test, v1p5 is on here, and the device reports AC power.
    TestFlags.set("SmartBattery__enabled", true, "SmartBattery__v1p5_enabled", true);
    // A sticky broadcast stays available to any later read of the current battery state, so the
    // receiver's listeners see the device as plugged in.
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
    // This UPDATE carries no package-name extra, yet the listeners still re-apply the suspension.
    new PhenotypeChangedReceiver().onReceive(app, new Intent("com.google.android.gms.phenotype.UPDATE"));
    for (int i = 0; i < 100 && suspensions().isEmpty(); i++) {
      Thread.sleep(50);
    }
    assertTrue(suspensions().get(0).startsWith("setRestrictedBucketSuspended() success: isSuspended=true"));
  }

  @Test
  public void flagTransmitterWorkSendsTheExperimentFlagsToTheProvider() throws Exception {
    TestFlags.set("FlagTransmitter__flag_transmitter_enabled", true, "Perf__ubp_experiment", "arm_b");
    new PhenotypeChangedReceiver().onReceive(app, new Intent("com.google.android.gms.phenotype.UPDATE"));
    // The provider starts with an empty properties map; running the flag-transmitter work fills
    // it.
    SystemPhenotypeProvider provider = Robolectric.buildContentProvider(SystemPhenotypeProvider.class)
        .create("com.google.android.flagtransimitter.system_phenotype_provider").get();

    JobInfo work = flagTransmitterWork();
    // Builds JobParameters by hand from the scheduled job's id and extras, so SystemJobService
    // runs exactly the work that was scheduled; JobWork supplies the binder the parameters carry.
    JobParameters params = new JobParameters(new JobWork(work.getId()).asBinder(), null, work.getId(),
        work.getExtras(), new Bundle(), null, 0, false, false, false, null, null, null);
    Robolectric.setupService(SystemJobService.class).onStartJob(params);
    for (int i = 0; i < 100 && provider.properties.isEmpty(); i++) {
      Thread.sleep(50);
    }
    assertEquals("arm_b", provider.properties.get("Perf__ubp_experiment"));
    // A flag the test never set still arrives, with the value "default".
    assertEquals("default", provider.properties.get("Perf__zygote_priority_boost_experiment"));
  }
}
