/*
 * Covers the battery history pipeline, with the battery_event table of the shared turbo.db emptied
 * before each test. The receiver for saver-state updates stores those states in preferences and
 * switches the Wi-Fi scanning setting. The status receiver schedules logger job 2 only when its
 * flag is on. The changed service forwards levels to the logger service, which writes a row. The
 * cleanup job prunes old rows. A version 1 database is upgraded. The logger job drains its queued
 * work items into the table.
 */
package com.google.android.apps.turbo.nudges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.IJobCallback;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.Looper;
import android.provider.Settings;
import com.google.android.apps.turbo.nudges.battery.BatteryChangedService;
import com.google.android.apps.turbo.nudges.battery.DatabaseCleanupJobService;
import com.google.android.apps.turbo.nudges.broadcasts.BatteryHistoryLoggerJobService;
import com.google.android.apps.turbo.nudges.broadcasts.BatterySaverChangedReceiver;
import com.google.android.apps.turbo.nudges.broadcasts.BatteryStatusChangedReceiver;
import com.google.android.apps.turbo.nudges.database.BatteryHistoryLoggerService;
import com.google.android.apps.turbo.testing.TestFlags;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.BatteryEventTable;
import unnamed.TurboDatabase;

/** Battery history: the broadcasts that feed it, the services that log it and the job that prunes it. */
@RunWith(RobolectricTestRunner.class)
public class BatteryHistoryTest {
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // turbo.db is opened once per process; each test starts from an empty history.
    TurboDatabase.getInstance(app).getWritableDatabase().delete("battery_event", null, null);
  }

  /**
   * With a scale of 100, the level reads as a percent. Plugged 0 means the device is running on
   * battery.
   */
  private static Intent batteryChanged(int level) {
    return new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_PLUGGED, 0);
  }

  @Test
  public void saverReceiverStoresTheSaverStates() {
    app.sendBroadcast(new Intent("com.google.android.flipendo.ACTION_SAVER_STATE_UPDATE")
        .setClass(app, BatterySaverChangedReceiver.class)
        .putExtra("power_save_state", 1).putExtra("extreme_save_state", 0));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(app.getSharedPreferences("saver_states_preferences", 0).getBoolean("power_save_state", false));
    // extreme_save_state is sent as 0, so only its presence is checked, not its value.
    assertTrue(app.getSharedPreferences("saver_states_preferences", 0).contains("extreme_save_state"));
  }

  @Test
  public void saverStateAppliesAndLaterRestoresTheLevers() {
    TestFlags.set("BatterySaverLevers__battery_saver_levers_feature_enabled", true,
        "BatterySaverLevers__wifi_scanning_lever_enabled", true);
    // The setting starts at 1, so both the lever's change to 0 and the restore back to 1 can be
    // seen.
    Settings.Global.putInt(app.getContentResolver(), "wifi_scan_always_enabled", 1);
    Intent saver = new Intent("com.google.android.flipendo.ACTION_SAVER_STATE_UPDATE")
        .setClass(app, BatterySaverChangedReceiver.class);
    // Each send uses a new copy of the base intent, so it carries only its own power_save_state.
    app.sendBroadcast(new Intent(saver).putExtra("power_save_state", 1));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, Settings.Global.getInt(app.getContentResolver(), "wifi_scan_always_enabled", -1));

    app.sendBroadcast(new Intent(saver).putExtra("power_save_state", 0));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "wifi_scan_always_enabled", -1));
  }

  @Test
  public void statusReceiverSchedulesTheLoggerJobOnlyWhenEnabled() {
    // The sticky battery intent is sent first so it is already in place when the receiver runs.
    // With the flag still off, no job 2 is pending.
    app.sendStickyBroadcast(batteryChanged(40));
    Intent disconnected = new Intent(Intent.ACTION_POWER_DISCONNECTED).setClass(app, BatteryStatusChangedReceiver.class);
    app.sendBroadcast(disconnected);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(app.getSystemService(JobScheduler.class).getPendingJob(2));

    // The same broadcast is sent again, now with the flag on, and job 2 becomes pending.
    TestFlags.set("NudgesBatteryEstimates__p_broadcast_mechanism_enabled", true);
    app.sendBroadcast(disconnected);
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(2));
  }

  @Test
  public void batteryChangedServiceHandsLevelsToTheLogger() {
    TestFlags.set("NudgesBatteryEstimates__battery_level_collection_enabled", true);
    // The service is set up before the broadcast. The intent it starts is then read from the
    // shadow's record of started services.
    Robolectric.setupService(BatteryChangedService.class);
    app.sendBroadcast(batteryChanged(55));
    shadowOf(Looper.getMainLooper()).idle();
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(BatteryHistoryLoggerService.class.getName(), started.getComponent().getClassName());
    assertEquals(55, started.getIntExtra(BatteryManager.EXTRA_LEVEL, -1));
  }

  @Test
  public void historyLoggerServiceRecordsTheLevel() {
    // startCommand passes flags 0 and start id 1 along with the battery intent at level 63.
    Robolectric.buildIntentService(BatteryHistoryLoggerService.class, batteryChanged(63))
        .create().startCommand(0, 1);
    assertEquals(63, BatteryEventTable.getInstance(app).getLatestEvent().level);
  }

  @Test
  public void cleanupJobDropsEventsPastTheArchiveLength() throws Exception {
    SQLiteDatabase db = TurboDatabase.getInstance(app).getWritableDatabase();
    ContentValues old = new ContentValues();
    // The row at 1000 ms must be dropped. The hour-old row may stay, which is why the count check
    // below only requires at least 1.
    old.put("timestamp_millis", 1000L);
    old.put("battery_level", 90);
    old.put("timezone", "UTC");
    db.insert("battery_event", null, old);
    ContentValues recent = new ContentValues();
    recent.put("timestamp_millis", System.currentTimeMillis() - 3_600_000L);
    recent.put("battery_level", 80);
    recent.put("timezone", "UTC");
    db.insert("battery_event", null, recent);

    DatabaseCleanupJobService job = Robolectric.setupService(DatabaseCleanupJobService.class);
    // The job is started with null parameters and is expected to return true. The loop then polls
    // for it to finish, up to 250 times, 20 ms apart.
    assertTrue(job.onStartJob(null));
    for (int i = 0; i < 250 && !shadowOf(job).getIsJobFinished(); i++) {
      Thread.sleep(20);
    }
    assertTrue(shadowOf(job).getIsJobFinished());
    try (Cursor cursor = db.rawQuery("SELECT battery_level FROM battery_event WHERE timestamp_millis = 1000", null)) {
      assertEquals(0, cursor.getCount());
    }
    try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM battery_event", null)) {
      cursor.moveToFirst();
      assertTrue(cursor.getInt(0) >= 1);
    }
  }

  /** A version 1 history is rebuilt with every column, battery_saver included, and stays usable. */
  @Test
  public void upgradeFromVersionOneRecreatesTheEventTable() {
    // An in-memory database holding only the version 1 columns. onUpgrade from 1 to 3 runs on it
    // directly, so turbo.db is not touched.
    SQLiteDatabase db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE battery_event(timestamp_millis INTEGER PRIMARY KEY DESC, battery_level INTEGER)");
    TurboDatabase.getInstance(app).onUpgrade(db, 1, 3);
    // rawQuery fails on a column the table does not have. A result with zero rows therefore shows
    // that the rebuilt table exists, has the newer columns and is empty.
    try (Cursor cursor = db.rawQuery("SELECT battery_saver, place_key FROM battery_event", null)) {
      assertEquals(0, cursor.getCount());
    }
    db.close();
  }

  @Test
  public void loggerJobDrainsItsWorkItemsIntoTheHistory() throws Exception {
    long now = System.currentTimeMillis();
    Deque<JobWorkItem> work = new ArrayDeque<>();
    // Two items: the older one at level 42 is queued first and the newer one at 41 last, so the
    // latest event must be at level 41.
    work.add(new JobWorkItem(batteryChanged(42).putExtra("android.os.extra.EVENT_TIMESTAMP", now - 60_000)));
    work.add(new JobWorkItem(batteryChanged(41).putExtra("android.os.extra.EVENT_TIMESTAMP", now)));
    int[] completed = {0};
    // The job scheduler's side of the job: hands out the queued work items and counts completions.
    IJobCallback scheduler = new IJobCallback.Stub() {
      @Override public void acknowledgeGetTransferredDownloadBytesMessage(int a, int b, long c) {}
      @Override public void acknowledgeGetTransferredUploadBytesMessage(int a, int b, long c) {}
      @Override public void acknowledgeStartMessage(int a, boolean b) {}
      @Override public void acknowledgeStopMessage(int a, boolean b) {}
      // These methods are synchronized because the job calls them from its own thread while the
      // test thread reads the counter.
      @Override public synchronized JobWorkItem dequeueWork(int id) { return work.poll(); }
      @Override public synchronized boolean completeWork(int id, int workId) { completed[0]++; return true; }
      @Override public void jobFinished(int a, boolean b) {}
      @Override public void updateEstimatedNetworkBytes(int a, JobWorkItem b, long c, long d) {}
      @Override public void updateTransferredNetworkBytes(int a, JobWorkItem b, long c, long d) {}
      @Override public void setNotification(int a, int b, android.app.Notification c, int d) {}
    };
    // The job id 2 and the callback binder are the parts the job uses. The other arguments are
    // left empty or false.
    JobParameters params = new JobParameters(scheduler.asBinder(), null, 2, new PersistableBundle(), new Bundle(),
        null, 0, false, false, false, null, null, null);
    BatteryHistoryLoggerJobService job = Robolectric.buildService(BatteryHistoryLoggerJobService.class).create().get();
    assertTrue(job.onStartJob(params));
    // Blocks on pendingJob until the drain is done, so the assertions below see both items.
    job.pendingJob.get();
    // Each of the two work items is completed exactly once.
    assertEquals(2, completed[0]);
    assertEquals(41, BatteryEventTable.getInstance(app).getLatestEvent().level);
  }
}
