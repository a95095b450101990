/*
 * Seeds the personal feature snapshot table with usage records for four installed apps and launch
 * events for two of them, then runs the on-device training job and checks what it stores. With
 * default flags a random forest is trained and serialized to shared preferences, and a model
 * choice is saved. With the algorithm flag at 1 the neural-network path runs, chooses the global
 * model and stores one training-stats row. Another case adds an unreadable row and checks that
 * every readable record gets labelled.
 */
package com.google.android.libraries.smartbattery.appusage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.pm.PackageInfo;
import android.util.Pair;
import com.google.android.apps.turbo.testing.JobWork;
import com.google.android.apps.turbo.testing.TestFlags;
import com.google.android.libraries.smartbattery.appusage.library.TrainModelJob;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppUsageConfig;
import unnamed.AppUsageRecord;
import unnamed.DatabaseHandleProvider;
import unnamed.GeneratedMessageLite;
import unnamed.MessageBuilder;
import unnamed.PersonalFeatureSnapshotDb;
import unnamed.PersonalTrainingStatsDb;

@RunWith(RobolectricTestRunner.class)
public class TrainModelJobTest {
  /**
   * One hour in milliseconds; days are built as 24 * HOUR.
   */
  private static final long HOUR = 3_600_000L;
  private Application app;

  /**
   * Usage records of several apps, as the inference stores them, two to seven days old: mail is
   * launched an hour after each record, maps fourteen hours after, the game and notes not again.
   */
  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    UsageStatsManager usage = app.getSystemService(UsageStatsManager.class);
    long now = System.currentTimeMillis();
    // The index a feeds both the record's features and the launch offset, so the order of this
    // array matters.
    String[] apps = {"com.example.mail", "com.example.maps", "com.example.game", "com.example.notes"};
    List<Pair<Long, byte[]>> rows = new ArrayList<>();
    for (int a = 0; a < apps.length; a++) {
      PackageInfo info = new PackageInfo();
      info.packageName = apps[a];
      shadowOf(app.getPackageManager()).installPackage(info);
      for (int day = 2; day <= 7; day++) {
        // One record per app per day, two to seven days back: 4 apps × 6 days = 24 rows.
        long time = now - day * 24 * HOUR;
        rows.add(Pair.create(time, record(apps[a], time, a).toByteArray()));
        if (a < 2) {
          // Only mail (a = 0) and maps (a = 1) get a launch, at (0·13+1) = 1 hour and (1·13+1) =
          // 14 hours after each record.
          shadowOf(usage).addEvent(apps[a], time + (a * 13 + 1) * HOUR, UsageEvents.Event.ACTIVITY_RESUMED);
        }
      }
    }
    // try-with-resources closes the database handle once the rows are inserted.
    try (PersonalFeatureSnapshotDb db =
        new PersonalFeatureSnapshotDb(DatabaseHandleProvider.getInstance(app, AppUsageConfig.getInstance(app)))) {
      db.insertSnapshots(rows, PersonalFeatureSnapshotDb.TABLE);
    }
  }

  /**
   * Features come from the app index: a = 2 gives averageUsage 1/3 and foregroundRatio 0.5.
   */
  private static AppUsageRecord record(String packageName, long time, int app) {
    MessageBuilder builder = AppUsageRecord.DEFAULT_INSTANCE.createBuilder();
    AppUsageRecord record = (AppUsageRecord) builder.instance;
    record.bitField |= 0x17;
    record.packageName = packageName;
    record.timestamp = time;
    record.averageUsage = 1f / (app + 1);
    record.foregroundRatio = app * 0.25f;
    // The list is swapped for a mutable copy before floats are appended to it.
    record.dailyHistogram = GeneratedMessageLite.mutableCopy(record.dailyHistogram);
    for (int bucket = 0; bucket < 4; bucket++) {
      // Four histogram buckets: 0.2, 0.2, 0.2 and 0.4, summing to 1.0.
      record.dailyHistogram.addFloat(bucket == 3 ? 0.4f : 0.2f);
    }
    return (AppUsageRecord) builder.build();
  }

  /**
   * Starts the job with params from a JobWork holding no work items and waits up to 400 × 25 ms
   * (10 s) without idling the looper. The job must finish and must not ask to be rescheduled.
   */
  private TrainModelJob runJob() throws InterruptedException {
    TrainModelJob job = Robolectric.buildService(TrainModelJob.class).create().get();
    assertTrue(job.onStartJob(new JobWork(110).params));
    for (int i = 0; i < 400 && !shadowOf(job).getIsJobFinished(); i++) {
      Thread.sleep(25);
    }
    assertTrue(shadowOf(job).getIsJobFinished());
    assertFalse(shadowOf(job).getIsRescheduleNeeded());
    return job;
  }

  @Test
  public void trainsTheRandomForestOnTheLabelledRecordsAndStoresItAndTheModelChoice() throws Exception {
    runJob();
    assertTrue(AppUsageConfig.getInstance(app).prefs.contains("ModelChoice"));
    String forest = app.getSharedPreferences("RandomForestSerializedString", 0).getString("RandomForestJson", "");
    // The serialized forest must hold 20 trees and a root node; the JSON is printed if the check
    // fails.
    assertTrue(forest, forest.contains("\"nTrees\":20") && forest.contains("rootNode"));
  }

  /** A stored record that cannot be read is left alone, and every readable one gets its label. */
  @Test
  public void anUnreadableRecordLeavesTheOthersLabelled() throws Exception {
    // Seven and a half days back, older than every seeded record.
    long time = System.currentTimeMillis() - 7 * 24 * HOUR - 12 * HOUR;
    List<Pair<Long, byte[]>> rows = new ArrayList<>();
    // These three bytes don't parse as a record.
    rows.add(Pair.create(time, new byte[] {0x0a, 0x05, 0x61}));
    try (PersonalFeatureSnapshotDb db =
        new PersonalFeatureSnapshotDb(DatabaseHandleProvider.getInstance(app, AppUsageConfig.getInstance(app)))) {
      db.insertSnapshots(rows, PersonalFeatureSnapshotDb.TABLE);
    }
    runJob();
    try (PersonalFeatureSnapshotDb db =
        new PersonalFeatureSnapshotDb(DatabaseHandleProvider.getInstance(app, AppUsageConfig.getInstance(app)))) {
      // The range from -1 to Long.MAX_VALUE reads every stored row, the unreadable one included.
      List stored = db.querySnapshotsBytes(-1L, Long.MAX_VALUE, PersonalFeatureSnapshotDb.TABLE);
      List records = PersonalFeatureSnapshotDb.getPersonalFeaturesFromBytesList(stored);
      // Conversion drops the unreadable row, so 25 stored rows give 24 records.
      assertEquals(stored.size() - 1, records.size());
      for (Object record : records) {
        // Only parsed records are checked, so the unreadable row can't fail this.
        assertTrue((((AppUsageRecord) record).bitField & 32) != 0);
      }
    }
  }

  /** The neural network gives no accuracy, so the global model is chosen; its training is stored. */
  @Test
  public void theOtherModelValueTrainsTheNeuralNetwork() throws Exception {
    // Set in the config package's flag store; the algorithm value "1" moves training off the
    // random forest.
    TestFlags.setIn("com.google.android.apps.internal.zebedee#" + app.getPackageName(),
        "SmartScreenBrightness__aab_on_device_training_model_algorithm", "1");
    runJob();
    // ModelChoice true and no forest JSON show that the neural-network path ran instead of the
    // forest path.
    assertTrue(AppUsageConfig.getInstance(app).prefs.getBoolean("ModelChoice", false));
    assertFalse(app.getSharedPreferences("RandomForestSerializedString", 0).contains("RandomForestJson"));
    try (PersonalTrainingStatsDb stats =
        new PersonalTrainingStatsDb(DatabaseHandleProvider.getInstance(app, AppUsageConfig.getInstance(app)))) {
      // Exactly one training-stats row from the single run.
      assertEquals(1, stats.querySnapshotsBytes(-1L, Long.MAX_VALUE, PersonalTrainingStatsDb.TABLE).size());
    }
  }
}
