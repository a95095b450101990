/*
 * Covers the Bluetooth battery pipeline from a Fast Pair reading to a stored row and then to an
 * estimate. The receiver either enqueues the logger job, id 0, or does nothing when collection is
 * off. The logger's onHandleWork turns each reading into rows of battery_event in the
 * BluetoothDatabase singleton. The provider answers time-remaining queries for the device address,
 * and the cleanup job deletes old events. Both feature flags are switched on before every test.
 */
package com.google.android.apps.turbo.nudges.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import com.google.android.apps.turbo.testing.TestFlags;
import com.google.android.libraries.bluetooth.fastpair.AutoValue_HeadsetPiece;
import com.google.android.libraries.bluetooth.fastpair.AutoValue_TrueWirelessHeadset;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.BluetoothDatabase;

/** Bluetooth headset battery readings: received, stored in bluetooth.db, estimated, cleaned up. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothEstimatesTest {
  /**
   * The same address goes into every reading and into the provider query; it is what ties the
   * estimate to the stored events.
   */
  private static final String ADDRESS = "00:11:22:33:44:55";
  private Application app;

  @Before
  public void enableFeature() {
    app = RuntimeEnvironment.getApplication();
    // Both flags start on, and a test turns one off when it needs to.
    TestFlags.set("NudgesBluetoothBatteryEstimates__feature_enabled", true,
        "NudgesBluetoothBatteryEstimates__battery_level_collection_enabled", true);
  }

  /**
   * Builds the intent a Fast Pair battery update carries: a headset with left, right and case
   * pieces at the given levels, fixed other fields, the device address, and a timestamp in
   * milliseconds.
   */
  private static Intent fastPairReading(long timestampMillis, int left, int right, int caseLevel) {
    return new Intent("ACTION_FASTPAIR_BATTERY_CHANGED")
        .putExtra("com.google.android.gms.nearby.discovery.EXTRA_BATTERY_DETAIL",
            new AutoValue_TrueWirelessHeadset("Buds",
                new AutoValue_HeadsetPiece("L1", left, -50, true, null),
                new AutoValue_HeadsetPiece("R1", right, -50, true, null),
                new AutoValue_HeadsetPiece("C1", caseLevel, -60, false, null),
                0L, "A1B2C3", 0L, null))
        .putExtra("com.google.android.gms.nearby.discovery.EXTRA_DEVICE_ADDRESS", ADDRESS)
        .putExtra("EXTRA_TIMESTAMP", timestampMillis);
  }

  /**
   * COUNT(*) always yields one row, so reading column 0 of the first row gives the total number of
   * events.
   */
  private int storedEvents() {
    SQLiteDatabase db = BluetoothDatabase.getInstance(app).getReadableDatabase();
    try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM battery_event", null)) {
      cursor.moveToFirst();
      return cursor.getInt(0);
    }
  }

  @Test
  public void receiverEnqueuesTheLoggerJob() {
    // Naming the class makes the broadcast explicit, so it reaches the receiver; idling the main
    // looper then delivers it.
    app.sendBroadcast(new Intent("com.google.android.gms.nearby.discovery.ACTION_BATTERY_CHANGED")
        .setClass(app, BluetoothBatteryLevelChangedReceiver.class));
    shadowOf(Looper.getMainLooper()).idle();
    // Job id 0 must belong to the logger service.
    JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(0);
    assertEquals(BluetoothBatteryHistoryLoggerJobService.class.getName(), job.getService().getClassName());
  }

  @Test
  public void receiverIgnoresReadingsWhenCollectionIsOff() {
    TestFlags.set("NudgesBluetoothBatteryEstimates__battery_level_collection_enabled", false);
    app.sendBroadcast(new Intent("com.google.android.gms.nearby.discovery.ACTION_BATTERY_CHANGED")
        .setClass(app, BluetoothBatteryLevelChangedReceiver.class));
    shadowOf(Looper.getMainLooper()).idle();
    // With collection off, no job with id 0 is scheduled.
    assertNull(app.getSystemService(JobScheduler.class).getPendingJob(0));
  }

  @Test
  public void loggerStoresEachPieceAndProviderEstimates() {
    BluetoothBatteryHistoryLoggerJobService logger =
        Robolectric.buildService(BluetoothBatteryHistoryLoggerJobService.class).create().get();
    // The count is taken relative to before, so rows already in the singleton database do not
    // affect the check.
    int before = storedEvents();
    long now = System.currentTimeMillis();
    // Two readings a minute apart: left goes 80 to 70 and right 78 to 68, while the case stays at
    // 50. The first reading adds 3 rows and the second adds 2, giving 5.
    logger.onHandleWork(fastPairReading(now - 60_000, 80, 78, 50));
    logger.onHandleWork(fastPairReading(now, 70, 68, 50));
    // The case level did not change, so its second reading is a duplicate.
    assertEquals(before + 5, storedEvents());

    // Asks for the estimate for this address with battery_id 1 at level 70 as of now.
    Uri uri = Uri.parse("content://com.google.android.apps.turbo.bluetooth.estimated_time_remaining/time_remaining/id/Bluetooth")
        .buildUpon().appendQueryParameter("address", ADDRESS).appendQueryParameter("battery_id", "1")
        .appendQueryParameter("battery_level", "70").appendQueryParameter("timestamp", String.valueOf(now)).build();
    try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
      assertTrue(cursor.moveToFirst());
      assertTrue(cursor.getLong(cursor.getColumnIndexOrThrow("battery_estimate")) > 0);
      // A positive estimate is accepted even while estimate_ready is 0.
      assertEquals(0, cursor.getInt(cursor.getColumnIndexOrThrow("estimate_ready")));
    }
  }

  @Test
  public void cleanupJobDropsOldEvents() throws Exception {
    BluetoothBatteryHistoryLoggerJobService logger =
        Robolectric.buildService(BluetoothBatteryHistoryLoggerJobService.class).create().get();
    // This reading is stamped 40 days in the past.
    logger.onHandleWork(fastPairReading(System.currentTimeMillis() - Duration.ofDays(40).toMillis(), 60, 61, 40));
    assertTrue(storedEvents() > 0);

    BluetoothDatabaseCleanupJobService cleanup = Robolectric.setupService(BluetoothDatabaseCleanupJobService.class);
    cleanup.onStartJob(null);
    // Polls up to 100 times at 20 ms intervals, about 2 s, for the cleanup job to call
    // jobFinished.
    for (int i = 0; i < 100 && !shadowOf(cleanup).getIsJobFinished(); i++) {
      Thread.sleep(20);
    }
    assertTrue(shadowOf(cleanup).getIsJobFinished());
    // The whole table must be empty, so every row from the 40-day-old reading was dropped.
    assertEquals(0, storedEvents());
  }
}
