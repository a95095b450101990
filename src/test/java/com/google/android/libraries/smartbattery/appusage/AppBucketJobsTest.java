/*
 * Exercises the smart-battery app-usage jobs under Robolectric. Receivers schedule the snapshot,
 * evaluation and standby-watch jobs only after the idle-state and usage-stats permissions are
 * granted. The inference job sets an app's platform standby bucket from seeded usage events, and
 * the evaluation job scores a stored snapshot and logs the result. Jobs are built as services,
 * started with null parameters and polled, with the main looper drained, until they report
 * finished; the evaluation case edits the stored snapshot in SQLite between its inference and
 * evaluation runs.
 */
package com.google.android.libraries.smartbattery.appusage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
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
import org.robolectric.shadows.ShadowLog;
import unnamed.AppBucketEntry;
import unnamed.AppUsageLogEvent;
import unnamed.GeneratedMessageLite;
import unnamed.InferenceRequest;
import unnamed.MessageBuilder;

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
    // Without the two permissions, boot leaves both job 106 and job 107 unscheduled.
    new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    assertNull(scheduler.getPendingJob(106));
    assertNull(scheduler.getPendingJob(107));

    // Granting both permissions and then firing the flag-update broadcast is enough to get jobs
    // 106, 107 and 109 pending.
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
    // With null parameters the job finishes before onStartJob returns, so its finished state and
    // the rescheduled jobs 106 and 109 are checked with no polling.
    job.onStartJob(null);
    assertTrue(shadowOf(job).getIsJobFinished());
    assertNotNull(scheduler.getPendingJob(106));
    assertNotNull(scheduler.getPendingJob(109));
  }

  @Test
  public void evaluationJobFinishesWithoutSnapshotsToEvaluate() throws Exception {
    shadowOf(app).grantPermissions("android.permission.CHANGE_APP_IDLE_STATE", "android.permission.PACKAGE_USAGE_STATS");
    EvaluateAppBucketsJob job = Robolectric.buildService(EvaluateAppBucketsJob.class).create().get();
    // Returning true from onStartJob means the work goes on after the call; the loop below waits
    // up to 100 × 50 ms for jobFinished on an empty snapshot table.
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
    // Resumed an hour ago and paused 10 minutes later (3_600_000 − 3_000_000 = 600_000 ms), so the
    // last use falls within the hour and the last-time-used model must give STANDBY_BUCKET_ACTIVE.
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
    // Reading the bucket back from UsageStatsManager shows the job pushed its result to the
    // platform.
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
    // Only a resume an hour ago and no pause; unlike the test above no model flags are set, so the
    // default model does the scoring.
    shadowOf(usage).addEvent("com.example.mail", System.currentTimeMillis() - 3_600_000L, UsageEvents.Event.ACTIVITY_RESUMED);

    InferAppBucketsJob job = Robolectric.buildService(InferAppBucketsJob.class).create().get();
    assertTrue(job.onStartJob(null));
    // The task schedules the next snapshot just after it reports the job finished.
    for (int i = 0; i < 100 && (!shadowOf(job).getIsJobFinished() || scheduler.getPendingJob(106) == null); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(shadowOf(job).getIsJobFinished());
    // STANDBY_BUCKET_WORKING_SET (20), one step below the active result that the last-time-used
    // model gave for similar usage.
    assertEquals(UsageStatsManager.STANDBY_BUCKET_WORKING_SET, usage.getAppStandbyBucket("com.example.mail"));
    assertNotNull(scheduler.getPendingJob(106));
  }

  /**
   * With the user opted in to usage reporting, a snapshot of the default model two days old, with
   * the next one a day later, is scored against the app's launch in the day after it and logged.
   */
  @Test
  public void evaluationJobScoresADayOldSnapshotAgainstTheLaunchesAfterIt() throws Exception {
    // The opt-in is set before anything runs; the evaluation's log line is read back at the end.
    Settings.Global.putInt(app.getContentResolver(), "usage_reporting_opted_in", 1);
    shadowOf(app).grantPermissions("android.permission.CHANGE_APP_IDLE_STATE", "android.permission.PACKAGE_USAGE_STATS");
    PackageInfo mail = new PackageInfo();
    mail.packageName = "com.example.mail";
    shadowOf(app.getPackageManager()).installPackage(mail);
    UsageStatsManager usage = app.getSystemService(UsageStatsManager.class);
    long day = 86_400_000L;
    // The snapshot sits two days back, the launch one hour after it, inside the window that ends
    // one day after the snapshot.
    long snapshotTime = System.currentTimeMillis() - 2 * day;
    shadowOf(usage).addEvent("com.example.mail", snapshotTime + 3_600_000L, UsageEvents.Event.ACTIVITY_RESUMED);
    // A real inference run writes the snapshot row that the block below rewrites.
    run(Robolectric.buildService(InferAppBucketsJob.class).create().get());
    // The clock of the app's code can't be set back: the snapshot of that run is moved two days back.
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("appusage.db").getPath(), null, 0);
        Cursor c = db.rawQuery("SELECT snapshot_proto FROM appBucketsSnapshots", null)) {
      // Fails if inference stored no snapshot; the update below has no where clause, so it
      // rewrites every row.
      assertTrue(c.moveToFirst());
      // Parses the stored blob and takes a builder, made mutable so that the instance's fields can
      // be assigned directly.
      MessageBuilder snapshot = GeneratedMessageLite.parseFrom(InferenceRequest.DEFAULT_INSTANCE, c.getBlob(0)).toBuilder();
      snapshot.makeMutable();
      InferenceRequest old = (InferenceRequest) snapshot.instance;
      old.timestampMillis = snapshotTime;
      old.bitField |= 8;
      // A window one day after the snapshot: with now at day 10, the snapshot is at day 8 and the
      // window ends at day 9, a full day before now.
      old.windowMillis = snapshotTime + day;
      ContentValues values = new ContentValues();
      values.put("snapshot_proto", snapshot.build().toByteArray());
      // snapshot_time is moved as well, so the row reads as two days old both by column and by
      // proto.
      values.put("snapshot_time", snapshotTime);
      db.update("appBucketsSnapshots", values, null, null);
    }

    run(Robolectric.buildService(EvaluateAppBucketsJob.class).create().get());
    // Takes the last log line under the tag that carries the prefix, strips the nine-character
    // prefix and Base64-decodes the rest as an AppUsageLogEvent.
    String payload = ShadowLog.getLogsForTag("Clearcut").stream().filter(l -> l.msg.startsWith("ZEBEDEE: "))
        .reduce((x, y) -> y).get().msg.substring(9);
    AppUsageLogEvent event = GeneratedMessageLite.parseFrom(AppUsageLogEvent.DEFAULT_INSTANCE, Base64.decode(payload, 0));
    InferenceRequest scored = (InferenceRequest) event.inferenceRequest;
    // Logged times are truncated to whole seconds, for example 123_456 ms becomes 123_000 ms,
    // hence the / 1000 * 1000.
    assertEquals(snapshotTime / 1000 * 1000, scored.timestampMillis);
    AppBucketEntry entry = (AppBucketEntry) scored.buckets.get(0);
    assertEquals("", entry.appName); // installed by no store: logged without its name
    assertEquals(UsageStatsManager.STANDBY_BUCKET_WORKING_SET, entry.bucket);
    // The recorded launch is the resume seeded an hour after the snapshot, truncated the same way.
    assertEquals((snapshotTime + 3_600_000L) / 1000 * 1000, entry.recentLaunchMillis);
  }

  /**
   * Starts a job with null params, requires it to continue after onStartJob returns, polls up to
   * 100 × 50 ms while idling the main looper, and fails if the job never finishes.
   */
  private static void run(JobService job) throws Exception {
    assertTrue(job.onStartJob(null));
    for (int i = 0; i < 100 && !shadowOf(job).getIsJobFinished(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(shadowOf(job).getIsJobFinished());
  }
}
