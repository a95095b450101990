/*
 * Runs the battery-defender flag job (201) and the learned-capacity relaxation job (203) against a
 * fake battery adapter service that Robolectric hands to bindService. Each test sets flags and
 * registers a fake with a chosen interface version. It then calls the job's onStartJob with a
 * JobWork and idles the main looper until the work item completes. Finally it reads what the fake
 * received: flag properties keyed "feature/parameter", or the learned capacity stored in
 * DeadlineUserPrefs. Relaxation records are plain strings built by record(), and tearDown empties
 * the relaxation table of the database that outlives each test.
 */
package com.google.android.apps.turbo.deadline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import com.google.android.apps.turbo.deadline.database.BatteryHealthDatabase;
import com.google.android.apps.turbo.deadline.library.BatteryFlagService;
import com.google.android.apps.turbo.deadline.library.BatteryRelaxationService;
import com.google.android.apps.turbo.deadline.library.GGaugeUpdateReceiver;
import com.google.android.apps.turbo.testing.JobWork;
import com.google.android.apps.turbo.testing.TestFlags;
import com.google.android.turboadapter.GoogleBatteryService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.DBUtil;
import unnamed.RelaxationDao;
import unnamed.RuleEvaluationStateOperation;

/** Battery-defender flags (job 201) and learned capacity (job 203), both bound to the battery adapter's service. */
@RunWith(RobolectricTestRunner.class)
public class BatteryDefenderJobsTest {
  private Application app;
  private JobScheduler scheduler;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    scheduler = app.getSystemService(JobScheduler.class);
  }

  /** battery_health.db stays open across tests: drop the stored relaxation records (the job's own trim, of all rows). */
  @After
  public void tearDown() {
    BatteryHealthDatabase db = BatteryHealthDatabase.getInstance(app);
    RelaxationDao relaxation = db.getRelaxationDataDao();
    DBUtil.runBlockingTransaction(relaxation.db, false, true, new RuleEvaluationStateOperation(relaxation.count(), 1));
    db.release();
  }

  private GoogleBatteryService batteryService(String version) {
    // The version string is what the fake reports as its interface version; the tests use null,
    // "1", "2", "7", "9" and "10" to select how much the jobs do.
    GoogleBatteryService service = new GoogleBatteryService(version);
    // Registers this fake for binds to the adapter's component; a later call, as in the version
    // test, points later binds at the newer fake.
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(
        "com.google.android.turboadapter", "com.google.android.turboadapter.GoogleBatteryService"), service);
    return service;
  }

  /** Starts the job as JobScheduler does and idles the main looper (where the bind lands) until its work is done. */
  private static void run(JobService job, JobWork work, int items) throws InterruptedException {
    // onStartJob must return true, meaning the work goes on asynchronously and is reported through
    // the JobWork's completed counter.
    assertTrue(job.onStartJob(work.params));
    // At most 400 rounds of idle plus a 25 ms sleep, about 10 seconds, before the count check
    // fails.
    for (int i = 0; i < 400 && work.completed.get() < items; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(25);
    }
    assertEquals(items, work.completed.get());
  }

  @Test
  public void flagCommitWritesTheOverriddenDefenderFlagsToTheBatteryService() throws Exception {
    TestFlags.set("BatteryDefender__bd_flags_enabled", true,
        "BatteryDefender__bd_temp_trigger_temp_override", true, "BatteryDefender__bd_temp_trigger_temp_value", 400L);
    GoogleBatteryService battery = batteryService("2");
    Intent committed = new Intent("com.google.android.apps.turbo.nudges.phenotype.COMMITTED");
    // scheduleWork reports true and leaves job 201 pending; the test then runs the service
    // directly rather than waiting on the scheduler.
    assertTrue(BatteryFlagService.scheduleWork(app, committed));
    assertEquals(BatteryFlagService.class.getName(), scheduler.getPendingJob(201).getService().getClassName());

    run(Robolectric.buildService(BatteryFlagService.class).create().get(), new JobWork(201, committed), 1);
    // Feature 1 (temperature defend): enabled (parameter 0) and its trigger temperature (parameter 6).
    assertEquals(Integer.valueOf(1), battery.properties.get("1/0"));
    // With the override flag on, the configured value 400 is written through unchanged as an
    // Integer.
    assertEquals(Integer.valueOf(400), battery.properties.get("1/6"));
  }

  @Test
  public void relaxationRecordsFromTheFuelGaugeTeachTheLearnedCapacity() throws Exception {
    TestFlags.set("LearnedCapacity__enabled", true);
    GoogleBatteryService battery = batteryService("7");
    // Record timestamps are epoch seconds, placed two hours and one hour in the past.
    long now = System.currentTimeMillis() / 1000;
    battery.relaxationRecords.add(record(now - 7200, 3.60, 20, 1000));
    battery.relaxationRecords.add(record(now - 3600, 3.80, 60, 3000));
    Intent levelChanged = new Intent("android.intent.action.BATTERY_LEVEL_CHANGED");
    // Calling onReceive directly only queues job 203; the job itself is run below.
    new GGaugeUpdateReceiver().onReceive(app, levelChanged);
    assertEquals(BatteryRelaxationService.class.getName(), scheduler.getPendingJob(203).getService().getClassName());

    // Worked: the coulomb count rises 3000 − 1000 = 2000 while charge rises 60 − 20 = 40 points,
    // so 2000 / 0.40 = 5000, asserted within 0.01.
    run(Robolectric.buildService(BatteryRelaxationService.class).create().get(), new JobWork(203, levelChanged), 1);
    // (3000 - 1000) coulombs over (60% - 20%) of charge.
    assertEquals(5000f, app.getSharedPreferences("DeadlineUserPrefs", 0).getFloat("learned_capacity", 0f), 0.01f);
  }

  @Test
  public void aTwoDigitServiceVersionStillHandsOverTheRelaxationRecords() throws Exception {
    TestFlags.set("LearnedCapacity__enabled", true);
    // A string comparison would rank "10" below "9"; this run expects the same capacity as version
    // "7", with job 203 started directly and no receiver call.
    GoogleBatteryService battery = batteryService("10");
    long now = System.currentTimeMillis() / 1000;
    battery.relaxationRecords.add(record(now - 7200, 3.60, 20, 1000));
    battery.relaxationRecords.add(record(now - 3600, 3.80, 60, 3000));
    Intent levelChanged = new Intent("android.intent.action.BATTERY_LEVEL_CHANGED");
    run(Robolectric.buildService(BatteryRelaxationService.class).create().get(), new JobWork(203, levelChanged), 1);
    assertEquals(5000f, app.getSharedPreferences("DeadlineUserPrefs", 0).getFloat("learned_capacity", 0f), 0.01f);
  }

  @Test
  public void interfaceVersionDecidesWhetherAndHowFarTheFlagsAreWritten() throws Exception {
    TestFlags.set("BatteryDefender__bd_flags_enabled", true,
        "Max17201StuckReset__retry_override", true, "Max17201StuckReset__retry_value", 3L);
    Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
    GoogleBatteryService old = batteryService("1");
    run(Robolectric.buildService(BatteryFlagService.class).create().get(), new JobWork(201, boot), 1);
    // Version "1" gets no property writes at all.
    assertTrue(old.properties.isEmpty());

    // Registering a second fake replaces the first as the bind target, so the second run talks
    // only to version "9".
    GoogleBatteryService newest = batteryService("9");
    run(Robolectric.buildService(BatteryFlagService.class).create().get(), new JobWork(201, boot), 1);
    // The last feature written, the fuel gauge's stuck reset (24), gets its retry count (parameter 54).
    assertEquals(Integer.valueOf(3), newest.properties.get("24/54"));
  }

  @Test
  public void aTwoDigitInterfaceVersionWritesTheFlagsOfEveryEarlierVersion() throws Exception {
    TestFlags.set("BatteryDefender__bd_flags_enabled", true,
        "Max17201StuckReset__retry_override", true, "Max17201StuckReset__retry_value", 3L);
    // Same expectation as version "9": feature 24, parameter 54 is written, so "10" counts as
    // newer than "9".
    GoogleBatteryService battery = batteryService("10");
    run(Robolectric.buildService(BatteryFlagService.class).create().get(),
        new JobWork(201, new Intent(Intent.ACTION_BOOT_COMPLETED)), 1);
    assertEquals(Integer.valueOf(3), battery.properties.get("24/54"));
  }

  @Test
  public void soonAfterALearnedCapacityOnlyRecordsWithinTheTemperatureLimitsCount() throws Exception {
    TestFlags.set("LearnedCapacity__enabled", true);
    // capacity_update holds a millisecond time one hour ago, the state in which records outside
    // the temperature limits are dropped.
    app.getSharedPreferences("DeadlineUserPrefs", 0).edit()
        .putLong("capacity_update", System.currentTimeMillis() - 3_600_000L).commit();
    GoogleBatteryService battery = batteryService("7");
    long now = System.currentTimeMillis() / 1000;
    battery.relaxationRecords.add(record(now - 7200, 3.60, 20, 1000));
    battery.relaxationRecords.add(record(now - 3600, 3.80, 60, 3000));
    // The replace changes only the newest record's " 1B:25 " field to 40, making it the single
    // record outside the limits.
    battery.relaxationRecords.add(record(now - 600, 4.00, 80, 9000).replace(" 1B:25 ", " 1B:40 "));

    Intent levelChanged = new Intent("android.intent.action.BATTERY_LEVEL_CHANGED");
    run(Robolectric.buildService(BatteryRelaxationService.class).create().get(), new JobWork(203, levelChanged), 1);
    // The 40 °C record is left out: (3000 - 1000) coulombs over (60% - 20%) of charge.
    assertEquals(5000f, app.getSharedPreferences("DeadlineUserPrefs", 0).getFloat("learned_capacity", 0f), 0.01f);
  }

  @Test
  public void aBatteryServiceThatReportsNoVersionIsUnboundAfterTheItem() throws Exception {
    // A null version models a service that reports none; the job still completes its one work
    // item.
    batteryService(null);
    Intent levelChanged = new Intent("android.intent.action.BATTERY_LEVEL_CHANGED");
    run(Robolectric.buildService(BatteryRelaxationService.class).create().get(), new JobWork(203, levelChanged), 1);
    // No remaining bound connections shows the job unbound from the adapter service after handling
    // the item.
    assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
  }

  /** One fuel-gauge relaxation record at 25 °C: open-circuit voltage, its state of charge and the coulomb count. */
  private static String record(long ts, double vfOcv, double vfOcvSoc, double coulombs) {
    // Values are joined by string concatenation, so doubles appear as, for example, "3.6" and
    // "20.0", with the timestamp first after "TS:".
    return "TS:" + ts + " 46:0 3D:0 23:4800 10:4800 45:0 4D:" + coulombs + " 07:50 0D:50 39:50 avgVCellSoc:50"
        + " vCellSoc:50 vfOcvSoc:" + vfOcvSoc + " 35:25 1B:25 1A:3.7 19:3.7 37:" + vfOcv + " A6:0 A7:0";
  }
}
