package com.google.android.apps.turbo.anomalydetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import com.google.android.apps.turbo.anomalydetection.provider.AnomalyDataCollectionProvider;
import com.google.android.apps.turbo.testing.TestFlags;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AnomalyReport;
import unnamed.AppWakeLock;
import unnamed.AppWakeLockStats;
import unnamed.BatteryEventList;
import unnamed.BatteryUsageRecord;
import unnamed.DetectionResults;
import unnamed.DynamicAppStandbyBucketConstraint;
import unnamed.GeneratedMessageLite;
import unnamed.LeverEvent;
import unnamed.LeverSample;
import unnamed.MessageBuilder;
import unnamed.ProtobufArrayList;

/** Settings asks for anomalies in its brightness and screen-timeout settings, its battery usage and wake locks. */
@RunWith(RobolectricTestRunner.class)
public class AnomalyDataCollectionProviderTest {
  private static final String AUTHORITY = "com.google.android.apps.turbo.anomalydetection.provider.AnomalyDataCollectionProvider";
  private static final long NOW = System.currentTimeMillis();
  private static final long SLOT_START = NOW - 7_200_000L;

  /**
   * Settings' battery usage provider with one two-hour slot: the screen drew 0.5 (0.25 an hour) and
   * com.example.syncer (uid 10123) ran in the background for almost the whole slot, drawing 8000.
   */
  public static final class FuelGaugeProvider extends ContentProvider {
    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
      MatrixCursor cursor = new MatrixCursor(new String[] {"batteryUsageSlot"});
      if (uri.getPath().equals("/BatteryUsageSlot")) {
        MessageBuilder screen = BatteryUsageRecord.DEFAULT_INSTANCE.newBuilder();
        screen.makeMutable();
        ((BatteryUsageRecord) screen.instance).consumePower = 0.5;
        MessageBuilder app = BatteryUsageRecord.DEFAULT_INSTANCE.newBuilder();
        app.makeMutable();
        BatteryUsageRecord usage = (BatteryUsageRecord) app.instance;
        usage.packageName = "com.example.syncer";
        usage.uid = 10123;
        usage.recordKey = "10123";
        usage.level = 1;
        usage.consumePower = 8000;
        usage.backgroundUsageTime = 7_000_000L;
        usage.backgroundUsageConsumePower = 4000;
        usage.foregroundServiceUsageTime = 7_000_000L;
        usage.foregroundServiceUsageConsumePower = 4000;
        MessageBuilder slot = BatteryEventList.DEFAULT_INSTANCE.newBuilder();
        slot.makeMutable();
        BatteryEventList list = (BatteryEventList) slot.instance;
        list.startTimestamp = SLOT_START;
        list.endTimestamp = NOW;
        list.durationMillis = 7_200_000L;
        list.usageRecords = new ProtobufArrayList(2);
        list.usageRecords.add(screen.build());
        list.usageRecords.add(app.build());
        cursor.addRow(new Object[] {Base64.encodeToString(slot.build().toByteArray(), Base64.NO_WRAP)});
      }
      return cursor;
    }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues v) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  /** One aggregated wake lock of uid 10123 held for an hour, as the framework reports it to Settings. */
  private static byte[] wakeLockStats() {
    MessageBuilder lock = AppWakeLock.DEFAULT_INSTANCE.newBuilder();
    lock.makeMutable();
    AppWakeLock l = (AppWakeLock) lock.instance;
    l.uid = 10123;
    l.timestampMs = NOW;
    l.isAggregated = true;
    l.totalDurationMs = 3_600_000L;
    l.backgroundDurationMs = 3_000_000L;
    l.totalCount = 4;
    l.backgroundCount = 3;
    l.wakeLockName = "*job*/sync";
    MessageBuilder stats = AppWakeLockStats.DEFAULT_INSTANCE.newBuilder();
    stats.makeMutable();
    ((AppWakeLockStats) stats.instance).aggregatedWakeLocks = new ProtobufArrayList(1);
    ((AppWakeLockStats) stats.instance).aggregatedWakeLocks.add(lock.build());
    ((AppWakeLockStats) stats.instance).wakeLocks = new ProtobufArrayList(1);
    ((AppWakeLockStats) stats.instance).wakeLocks.add(lock.build());
    return stats.build().toByteArray();
  }

  /** One test: the anomaly detection and wake lock databases are process-wide singletons. */
  @Test
  public void settingsCallDetectsAnomaliesInItsSettingsAndUsageStoresThemAndRestrictsTheApp() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The snooze lists' and the skip allowlist's built-in defaults are in real protobuf bytes, which the
    // protobuf stand-in cannot read. Notifications stay off: their dismiss records are not in the source.
    // Condition type 0: the setting that types 1 to 3 consult is not in the source.
    TestFlags.set("AnomalyDetectionConfiguration__anomaly_detection_enabled", true,
        "AnomalyDetectionConfiguration__brightness_anomaly_notification_snooze_intervals", "",
        "AnomalyDetectionConfiguration__screen_timeout_anomaly_notification_snooze_intervals", "",
        "AnomalyDetectionConfiguration__allowlist_skip_anomaly_detection", TestFlags.list(),
        "AnomalyDetectionConfiguration__anomaly_detection_notification_enabled", false,
        "AnomalyDetectionConfiguration__check_mittd_enabled", false,
        "AnomalyDetectionConfiguration__app_wake_lock_detection_enabled", true,
        "AnomalyDetectionConfiguration__app_always_high_detection_enabled", true,
        "AnomalyDetectionConfiguration__app_always_high_detection_skip_result_enabled", false,
        "AnomalyDetectionConfiguration__app_always_high_limit_to_smart_battery_bucket_enabled", true,
        "AnomalyDetectionConfiguration__dynamic_threshold_condition_type", 0L);
    shadowOf(app.getPackageManager()).setPackagesForUid(10123, "com.example.syncer");
    Robolectric.setupContentProvider(FuelGaugeProvider.class, "com.android.settings.fuelgauge.provider.command");
    AnomalyDataCollectionProvider provider = Robolectric.setupContentProvider(AnomalyDataCollectionProvider.class, AUTHORITY);
    Bundle extras = new Bundle();
    extras.putLong("system_timestamp", NOW);
    extras.putInt("detect_request_source_type", 1);
    extras.putDouble("brightness_settings", 0.98);
    extras.putBoolean("adaptive_brightness_settings", false);
    extras.putLong("screen_timeout_settings", 600_000L);
    extras.putByteArray("app_wakelock_stats", wakeLockStats());

    shadowOf(provider).setCallingPackage("com.example.other");
    assertSame(Bundle.EMPTY, app.getContentResolver().call(AUTHORITY, "detect_settings_state", null, extras));

    shadowOf(provider).setCallingPackage("com.android.settings");
    Bundle result = app.getContentResolver().call(AUTHORITY, "detect_settings_state", null, extras);
    DetectionResults results = GeneratedMessageLite.parseFrom(DetectionResults.DEFAULT_INSTANCE,
        result.getByteArray("detect_settings_state"));
    List<String> anomalies = new ArrayList<>();
    for (Object report : results.results) {
      anomalies.add(((AnomalyReport) report).eventId);
    }
    // The app's background use (two anomaly kinds of the slot), the brightness and the timeout.
    String slot = "&10123&" + SLOT_START + "&" + NOW;
    assertEquals(List.of("8" + slot, "4" + slot, "0&" + NOW, "1&" + NOW), anomalies);
    // The app goes into the rare standby bucket for a while.
    String bucket = DynamicAppStandbyBucketConstraint.getStandbyBucketPrefs(app)
        .getString("BATTERY_GUARDIAN:com.example.syncer", "");
    assertTrue(bucket, bucket.matches("\\d+\\|40") && Long.parseLong(bucket.split("\\|")[0]) > NOW);

    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("anomaly_detection_db").getPath(), null,
            SQLiteDatabase.OPEN_READONLY);
        Cursor b = db.rawQuery("SELECT timestamp, displayDrainRate, brightnessSettings, adaptiveBrightnessEnabled"
            + " FROM BrightnessDetectionResult", null);
        Cursor t = db.rawQuery("SELECT timestamp, displayDrainRate, screenTimeoutSettings FROM ScreenTimeoutDetectionResult", null)) {
      assertTrue(b.moveToFirst());
      assertEquals(NOW, b.getLong(0));
      assertEquals(0.25, b.getDouble(1), 1e-9); // Settings' screen usage per hour
      assertEquals(0.98, b.getDouble(2), 1e-9);
      assertEquals(0, b.getInt(3));
      assertTrue(t.moveToFirst());
      assertEquals(NOW, t.getLong(0));
      assertEquals(0.25, t.getDouble(1), 1e-9);
      assertEquals(600_000L, t.getLong(2));
    }

    // The wake lock over the background holding limit is an anomaly of its app, which the dump lists.
    StringWriter dump = new StringWriter();
    provider.dump(new FileDescriptor(), new PrintWriter(dump, true), new String[0]);
    assertTrue(dump.toString(), dump.toString().matches("(?s).*Dump of wakeLock background duration anomalies:\n"
        + "session=\\S+\tqueryTimeMs=" + NOW + "\t.*\tbgHoldingDurationMs=3000000\ttotalHoldingDurationMs=3600000"
        + "\tuid=10123\tpackageName=com.example.syncer\twakeLockName=\\*job\\*/sync\n.*"));

    // A request from the battery saver levers (source type 3) also logs a battery sample of the levers.
    TestFlags.set("BatterySaverLevers__battery_saver_levers_feature_enabled", true,
        "BatterySaverLevers__battery_saver_levers_logging_enabled", true);
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 30).putExtra("scale", 100));
    extras.putInt("detect_request_source_type", 2);
    app.getContentResolver().call(AUTHORITY, "detect_settings_state", null, extras);
    SharedPreferences events = app.getSharedPreferences("lever_event_prefs_file", 0);
    for (int i = 0; i < 200 && !events.contains("key_lever_event"); i++) { // logged in the background
      Thread.sleep(25);
    }
    LeverEvent event = GeneratedMessageLite.parseFrom(LeverEvent.DEFAULT_INSTANCE,
        Base64.decode(events.getString("key_lever_event", ""), Base64.DEFAULT));
    assertEquals(1, event.samples.size());
    assertEquals(30, ((LeverSample) event.samples.get(0)).batteryPercent);
  }
}
