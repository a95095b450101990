/*
 * Checks the power anomaly service end to end in a single test. A COMMITTED broadcast schedules
 * nothing until the enable flag and a one-rule config are set; after that it schedules
 * PasMonitorJobService as job 300 and sets an alarm. Each monitor run reschedules job 300 with the
 * same latency. Two runs 60 s apart on the shadow clock first store power data for entity type 11,
 * then record an anomaly for rule 7 and rate-limited events. The helpers read
 * power_anomaly_service.db directly, read-only, polling with 50 ms sleeps.
 */
package com.google.android.apps.turbo.poweranomalyservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.Base64;
import com.google.android.apps.turbo.testing.TestFlags;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import unnamed.MessageBuilder;
import unnamed.PasConfig;
import unnamed.ProtobufArrayList;
import unnamed.RangeLimit;
import unnamed.RuleDefinition;
import unnamed.RuleInfo;

@RunWith(RobolectricTestRunner.class)
public class PasMonitorJobServiceTest {
  private static final String COMMITTED = "com.google.android.apps.turbo.nudges.phenotype.COMMITTED";

  private final Application app = RuntimeEnvironment.getApplication();
  private final JobScheduler scheduler = app.getSystemService(JobScheduler.class);

  /** One test: the PAS database and its executor are process-wide singletons. */
  @Test
  public void flagCommitSchedulesMonitorWhoseRunsCollectPowerDataAndReportAnomalies() throws Exception {
    // With the PAS flags unset, a commit schedules no job 300.
    app.sendBroadcast(new Intent(COMMITTED).setPackage(app.getPackageName()));
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(scheduler.getPendingJob(300));

    TestFlags.set("PowerAnomalyServiceConfiguration__enable", true,
        "PowerAnomalyServiceConfiguration__pas_config", Base64.encodeToString(rateRuleConfig(), Base64.DEFAULT));
    app.sendBroadcast(new Intent(COMMITTED).setPackage(app.getPackageName()));
    shadowOf(Looper.getMainLooper()).idle();
    JobInfo job = scheduler.getPendingJob(300);
    assertEquals(PasMonitorJobService.class.getName(), job.getService().getClassName());
    // awaitPending asserts this same latency after every monitor run.
    assertEquals(810000, job.getMinLatencyMillis());
    assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm() != null);

    runMonitor();
    awaitRows("SELECT * FROM power_data WHERE entity_type = 11");
    // After one run the rule has only one data point, so no anomaly exists yet.
    assertEquals(0, count("SELECT * FROM anomaly_status"));

    // A rate of change needs two points in the rule's window: the second run reports the usage
    // entities as new anomalies and records rate-limited events for them.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
    runMonitor();
    awaitRows("SELECT * FROM anomaly_status WHERE rule_id = 7");
    awaitRows("SELECT * FROM rate_limited_events WHERE type = 1");
  }

  /**
   * Builds a PasConfig with one RuleDefinition: id 7, named wifi_rule, on entity type 11, with a
   * 60000 ms window and a rate-of-change limit of flags 1 and minValue 1. Each builder calls
   * makeMutable before its instance fields are written directly, and build() then returns the
   * finished message.
   */
  private static byte[] rateRuleConfig() {
    MessageBuilder info = RuleInfo.DEFAULT_INSTANCE.newBuilder();
    info.makeMutable();
    ((RuleInfo) info.instance).id = 7;
    ((RuleInfo) info.instance).name = "wifi_rule";
    MessageBuilder limit = RangeLimit.DEFAULT_INSTANCE.newBuilder();
    limit.makeMutable();
    ((RangeLimit) limit.instance).flags = 1;
    ((RangeLimit) limit.instance).minValue = 1;
    MessageBuilder rule = RuleDefinition.DEFAULT_INSTANCE.newBuilder();
    rule.makeMutable();
    RuleDefinition r = (RuleDefinition) rule.instance;
    r.info = (RuleInfo) info.build();
    r.entityTypeCode = 11;
    r.windowLengthMs = 60000;
    r.rateOfChangeLimits = (RangeLimit) limit.build();
    MessageBuilder config = PasConfig.DEFAULT_INSTANCE.newBuilder();
    config.makeMutable();
    ((PasConfig) config.instance).rules = new ProtobufArrayList(4);
    ((PasConfig) config.instance).rules.add(rule.build());
    return config.build().toByteArray();
  }

  /**
   * Cancels all jobs first, so job 300 only reappears once this run reschedules it; true from
   * onStartJob means the run continues in the background.
   */
  private void runMonitor() {
    scheduler.cancelAll();
    assertTrue(Robolectric.buildService(PasMonitorJobService.class).create().get().onStartJob(null));
    awaitPending();
  }

  /**
   * Waits up to about 5 s for job 300 to return, then checks its latency.
   */
  private void awaitPending() {
    for (int i = 0; i < 100 && scheduler.getPendingJob(300) == null; i++) {
      sleep();
    }
    assertEquals(810000, scheduler.getPendingJob(300).getMinLatencyMillis());
  }

  /**
   * Polls until the query returns rows, then fails with the SQL as the message if it never does;
   * returns the final row count.
   */
  private int awaitRows(String sql) {
    for (int i = 0; i < 100 && count(sql) == 0; i++) {
      sleep();
    }
    assertTrue(sql, count(sql) > 0);
    return count(sql);
  }

  /**
   * Opens a separate read-only connection for each query. Returns 0 while the database file does
   * not yet exist or the query throws, such as when its table has not been created yet.
   */
  private int count(String sql) {
    if (!app.getDatabasePath("power_anomaly_service.db").exists()) {
      return 0;
    }
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(
            app.getDatabasePath("power_anomaly_service.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        android.database.Cursor c = db.rawQuery(sql, null)) {
      return c.getCount();
    } catch (android.database.sqlite.SQLiteException e) {
      return 0;
    }
  }

  /**
   * Sleeps 50 ms, then idles the main looper so queued work runs; an interrupt becomes an
   * AssertionError.
   */
  private static void sleep() {
    try {
      Thread.sleep(50);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }
}
