package com.google.android.libraries.smartbattery.appusage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import com.google.android.apps.turbo.testing.TestFlags;
import com.google.android.libraries.smartbattery.appusage.library.AppStandbyEnabledChangedJob;
import com.google.android.libraries.smartbattery.appusage.library.BootReceiver;
import com.google.android.libraries.smartbattery.appusage.library.EvaluateAppBucketsJob;
import com.google.android.libraries.smartbattery.appusage.library.PhenotypeUpdatedReceiver;
import com.google.android.libraries.smartbattery.appusage.library.InferAppBucketsJob;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppBucketJobsTest {
  private Application app;
  private JobScheduler scheduler;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    scheduler = app.getSystemService(JobScheduler.class);
  }

  @Test
  public void bootAndFlagUpdatesScheduleSnapshotEvaluationAndStandbyWatchOnlyWithIdleStatePermission() {
    new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    assertNull(scheduler.getPendingJob(106));
    assertNull(scheduler.getPendingJob(107));

    shadowOf(app).grantPermissions("android.permission.CHANGE_APP_IDLE_STATE", "android.permission.PACKAGE_USAGE_STATS");
    new PhenotypeUpdatedReceiver().onReceive(app,
        new Intent("com.google.android.libraries.smartbattery.common.phenotype.phenotype_update"));
    assertNotNull(scheduler.getPendingJob(106));
    assertNotNull(scheduler.getPendingJob(107));
    assertNotNull(scheduler.getPendingJob(109));
  }

  @Test
  public void standbySettingsWatchRefreshesTheSnapshotJobAndWatchesAgain() {
    shadowOf(app).grantPermissions("android.permission.CHANGE_APP_IDLE_STATE", "android.permission.PACKAGE_USAGE_STATS");
    AppStandbyEnabledChangedJob job = Robolectric.buildService(AppStandbyEnabledChangedJob.class).create().get();
    job.onStartJob(null);
    assertTrue(shadowOf(job).getIsJobFinished());
    assertNotNull(scheduler.getPendingJob(106));
    assertNotNull(scheduler.getPendingJob(109));
  }

  @Test
  public void evaluationJobFinishesWithoutSnapshotsToEvaluate() throws Exception {
    shadowOf(app).grantPermissions("android.permission.CHANGE_APP_IDLE_STATE", "android.permission.PACKAGE_USAGE_STATS");
    EvaluateAppBucketsJob job = Robolectric.buildService(EvaluateAppBucketsJob.class).create().get();
    assertTrue(job.onStartJob(null));
    for (int i = 0; i < 100 && !shadowOf(job).getIsJobFinished(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(shadowOf(job).getIsJobFinished());
  }

  @Test
  public void inferenceJobPushesTheBucketOfARecentlyUsedAppToThePlatform() throws Exception {
    shadowOf(app).grantPermissions("android.permission.CHANGE_APP_IDLE_STATE", "android.permission.PACKAGE_USAGE_STATS");
    PackageInfo mail = new PackageInfo();
    mail.packageName = "com.example.mail";
    shadowOf(app.getPackageManager()).installPackage(mail);
    // The last-time-used model: the learned models' files are not part of this build.
    TestFlags.setIn("com.google.android.apps.internal.zebedee#" + app.getPackageName(),
        "SmartScreenBrightness__aab_app_buckets_model_id", "1", "SmartScreenBrightness__aab_app_usage_models_to_evaluate", "1");
    UsageStatsManager usage = app.getSystemService(UsageStatsManager.class);
    long now = System.currentTimeMillis();
    shadowOf(usage).addEvent("com.example.mail", now - 3_600_000L, UsageEvents.Event.ACTIVITY_RESUMED);
    shadowOf(usage).addEvent("com.example.mail", now - 3_000_000L, UsageEvents.Event.ACTIVITY_PAUSED);

    InferAppBucketsJob job = Robolectric.buildService(InferAppBucketsJob.class).create().get();
    assertTrue(job.onStartJob(null));
    for (int i = 0; i < 100 && !shadowOf(job).getIsJobFinished(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(shadowOf(job).getIsJobFinished());
    assertEquals(UsageStatsManager.STANDBY_BUCKET_ACTIVE, usage.getAppStandbyBucket("com.example.mail"));
  }

  /**
   * The default model, the launch-timestamps TFLite model, scores the app from its usage (the
   * TFLite stand-in's mean of the app's inputs is near 0, a score near 0.5): the working set.
   */
  @Test
  public void inferenceJobAtTheDefaultModelSetsTheBucketsOfAppsWithUsage() throws Exception {
    shadowOf(app).grantPermissions("android.permission.CHANGE_APP_IDLE_STATE", "android.permission.PACKAGE_USAGE_STATS");
    PackageInfo mail = new PackageInfo();
    mail.packageName = "com.example.mail";
    shadowOf(app.getPackageManager()).installPackage(mail);
    UsageStatsManager usage = app.getSystemService(UsageStatsManager.class);
    shadowOf(usage).addEvent("com.example.mail", System.currentTimeMillis() - 3_600_000L, UsageEvents.Event.ACTIVITY_RESUMED);

    InferAppBucketsJob job = Robolectric.buildService(InferAppBucketsJob.class).create().get();
    assertTrue(job.onStartJob(null));
    for (int i = 0; i < 100 && !shadowOf(job).getIsJobFinished(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(shadowOf(job).getIsJobFinished());
    assertEquals(UsageStatsManager.STANDBY_BUCKET_WORKING_SET, usage.getAppStandbyBucket("com.example.mail"));
    assertNotNull(scheduler.getPendingJob(106));
  }
}
