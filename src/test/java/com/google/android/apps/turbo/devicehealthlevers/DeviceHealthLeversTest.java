/*
 * Exercises the device health levers provider as its callers would. applyThrottleTier calls the
 * provider with a tier under a chosen calling package. Because the work happens off the calling
 * thread, the tests poll shared preferences, the job scheduler or the provider's dump until the
 * expected state shows up. Throttling records the tier and its start time and schedules
 * maintenance window job 600. Running that job resets a throttle only once it has lasted past the
 * configured maximum. A tier-3 throttle can also force the power brain controller on, and a
 * standby-bucket update fills the network denylist shown in the dump.
 */
package com.google.android.apps.turbo.devicehealthlevers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import com.google.android.apps.turbo.devicehealthlevers.provider.DeviceHealthLeversProvider;
import com.google.android.apps.turbo.testing.JobWork;
import com.google.android.apps.turbo.testing.TestFlags;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.DeviceHealthLeversPreferences;
import unnamed.PowerBrainPreferences;

/** Throttle tiers from allowlisted callers, and the maintenance window job that ends an overlong throttle. */
@RunWith(RobolectricTestRunner.class)
public class DeviceHealthLeversTest {
  private static final String AUTHORITY = "com.google.android.apps.turbo.devicehealthlevers.provider.DeviceHealthLeversProvider";
  private Application app;
  private JobScheduler scheduler;
  private DeviceHealthLeversProvider provider;
  private SharedPreferences levers;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    scheduler = app.getSystemService(JobScheduler.class);
    // The lever preferences are read directly to observe what the provider wrote.
    levers = DeviceHealthLeversPreferences.getLeverPreferences(app);
    // Only this package is allowlisted to call the provider.
    TestFlags.set("DeviceHealthLevers__health_lever_provider_call_package_allowlist", TestFlags.list("com.example.thermal"));
    provider = Robolectric.setupContentProvider(DeviceHealthLeversProvider.class, AUTHORITY);
  }

  /** Calls the provider as the caller; an accepted tier is applied in the background. */
  private void applyThrottleTier(String caller, int tier) {
    shadowOf(provider).setCallingPackage(caller);
    Bundle extras = new Bundle();
    extras.putInt("tier", tier);
    extras.putInt("source", 2); // SOURCE_ADAPTIVE_THERMAL
    // The call returns null whether or not the caller is accepted, so acceptance is visible only
    // through later state.
    assertNull(app.getContentResolver().call(AUTHORITY, "applyThrottleTier", null, extras));
  }

  /** Waits for the end of a throttling update: job 600 is scheduled. */
  private JobInfo awaitMaintenanceWindowJob() throws InterruptedException {
    // Up to 200 polls of 25 ms, about 5 seconds; returns null if the job never appears.
    for (int i = 0; i < 200 && scheduler.getPendingJob(600) == null; i++) {
      Thread.sleep(25);
    }
    return scheduler.getPendingJob(600);
  }

  @Test
  public void throttleTierFromAnAllowlistedCallerIsAppliedAndOpensAMaintenanceWindowJob() throws Exception {
    // A caller outside the allowlist: after the wait, no tier is stored and no window job exists.
    applyThrottleTier("com.example.other", 3);
    Thread.sleep(250); // an accepted update takes a few milliseconds
    assertFalse(levers.contains("current_throttle_tier"));
    assertNull(scheduler.getPendingJob(600));

    applyThrottleTier("com.example.thermal", 3);
    JobInfo window = awaitMaintenanceWindowJob();
    assertEquals(3, levers.getInt("current_throttle_tier", 0));
    assertTrue(levers.getLong("throttle_start_time_ms", 0) > 0);
    assertEquals(MaintenanceWindowJobService.class.getName(), window.getService().getClassName());
    // 600_000 ms is ten minutes of minimum latency.
    assertEquals(600_000L, window.getMinLatencyMillis());
  }

  @Test
  public void maintenanceWindowJobResetsOnlyAThrottleThatOutlastedItsMaximum() throws Exception {
    TestFlags.set("DeviceHealthLevers__maintenance_window_enabled", true);
    applyThrottleTier("com.example.thermal", 3);
    assertTrue(awaitMaintenanceWindowJob() != null);

    MaintenanceWindowJobService early = Robolectric.buildService(MaintenanceWindowJobService.class).create().get();
    // Run right after throttling, the throttle is still within its maximum, so the job finishes
    // and tier 3 stays.
    assertTrue(early.onStartJob(new JobWork(600).params));
    Thread.sleep(250); // the window is checked in the background
    assertTrue(shadowOf(early).getIsJobFinished());
    assertEquals(3, levers.getInt("current_throttle_tier", 0));

    // A 1 ms maximum makes the existing throttle already overdue when the second job instance
    // runs.
    TestFlags.set("DeviceHealthLevers__maintenance_window_lever_maximum_throttle_duration_time_ms", 1L);
    MaintenanceWindowJobService job = Robolectric.buildService(MaintenanceWindowJobService.class).create().get();
    assertTrue(job.onStartJob(new JobWork(600).params));
    // Polls until job 600 is no longer pending, which marks the end of the reset.
    for (int i = 0; i < 200 && scheduler.getPendingJob(600) != null; i++) {
      Thread.sleep(25);
    }
    assertNull(scheduler.getPendingJob(600));
    assertEquals(0, levers.getInt("current_throttle_tier", -1));
    assertFalse(levers.contains("throttle_start_time_ms"));
    assertTrue(levers.getLong("maintenance_window_last_start_time_ms", 0) > 0);
  }

  @Test
  public void tierThreeWithDynamicPowerBrainForcesThePowerBrainControllerOnAndStoresASample() throws Exception {
    TestFlags.set("AdaptiveThermal__dynamic_powerbrain_enabled", true,
        "DeviceHealthLevers__dynamic_powerbrain_lever_enabled", true);
    // Level 37 on a scale of 50 is 74%, the battery_level expected in the stored sample.
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 37).putExtra("scale", 50).putExtra("plugged", 0));
    applyThrottleTier("com.example.thermal", 3);
    SharedPreferences powerBrain = PowerBrainPreferences.getSharedPreferences(app);
    for (int i = 0; i < 200 && !powerBrain.contains("pref_last_active"); i++) { // applied in the background, after the sample
      Thread.sleep(25);
    }
    assertEquals("ENABLE_FORCE_MODE", powerBrain.getString("pref_last_activation_reason", null));
    assertTrue(powerBrain.getBoolean("pref_last_active", false));
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("powerbrain.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor row = db.rawQuery("SELECT activation_reason, active, battery_level FROM power_brain_entity", null)) {
      // moveToLast reads the most recently inserted row, the sample stored for this throttle.
      assertTrue(row.moveToLast());
      assertEquals(8, row.getInt(0)); // ENABLE_FORCE_MODE
      assertEquals(1, row.getInt(1));
      assertEquals(74, row.getInt(2));
    }
  }

  @Test
  public void dumpListsTheNetworkDenylistBySourceAndItsHistory() throws Exception {
    TestFlags.set("DataSaverConfiguration__data_saver_denylist_enabled", true,
        "DataSaverConfiguration__denylist_package_allowlist", TestFlags.list(),
        "DeviceHealthLevers__network_denylist_lever_enabled", true,
        "DeviceHealthLevers__network_denylist_package_prefix_allowlist", TestFlags.list("android"));
    Bundle buckets = new Bundle();
    buckets.putInt("com.example.rare", 40);
    // Reports com.example.rare in standby bucket 40 to the data saver bucket provider; the dump
    // below is expected to list it under SOURCE_ADAPTIVE_BATTERY.
    app.getContentResolver().call("com.google.android.apps.turbo.powerbrain.datasaver.bucket_provider",
        "set_standby_bucket_data", null, buckets);
    // Newest first; turbo.db stays open across tests, so older records may follow.
    String history = "(?s).*\tHistorical action: \n\t\t\\d+ SOURCE_ADAPTIVE_BATTERY=true\n.*";
    StringWriter dump = new StringWriter();
    // (?s) lets .* span lines; the pattern requires a line with a numeric time and
    // SOURCE_ADAPTIVE_BATTERY=true directly after the history header, polled for about 5 seconds.
    for (int i = 0; i < 200 && !dump.toString().matches(history); i++) { // the denylist is applied in the background
      Thread.sleep(25);
      // A fresh writer each round, since a StringWriter keeps everything written to it and an
      // older dump would remain in the match.
      dump = new StringWriter();
      provider.dump(new FileDescriptor(), new PrintWriter(dump, true), new String[0]);
    }
    assertTrue(dump.toString(), dump.toString().contains("\tnetworkDenylistLeverEnabled: true"));
    assertTrue(dump.toString(), dump.toString().contains("\t\tSOURCE_ADAPTIVE_BATTERY= [com.example.rare]"));
    assertTrue(dump.toString(), dump.toString().matches(history));
  }
}
