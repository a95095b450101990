package com.google.android.apps.turbo.anomalydetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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
import org.robolectric.shadows.ShadowLog;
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
  private static final long OLD_SLOT_START = NOW - 4 * 86_400_000L;

  /**
   * Settings' battery usage provider with a two-hour slot four days ago and the last two hours: in the last
   * slot the screen drew 0.5 (0.25 an hour), com.example.syncer (uid 10123) ran in the background for almost
   * the whole slot, drawing 8000, and com.example.reader (uid 10124) was used for ten minutes.
   */
  public static final class FuelGaugeProvider extends ContentProvider {
    static long lastFullCharge;

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
      MatrixCursor cursor = new MatrixCursor(new String[] {"batteryUsageSlot"});
      if (uri.getPath().equals("/lastFullChargeTimestamp") && lastFullCharge != 0) {
        cursor.addRow(new Object[] {lastFullCharge});
      }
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
        MessageBuilder other = BatteryUsageRecord.DEFAULT_INSTANCE.newBuilder();
        other.makeMutable();
        BatteryUsageRecord quiet = (BatteryUsageRecord) other.instance;
        quiet.packageName = "com.example.reader";
        quiet.uid = 10124;
        quiet.recordKey = "10124";
        quiet.level = 1;
        quiet.consumePower = 1;
        quiet.foregroundUsageTime = 600_000L;
        quiet.foregroundUsageConsumePower = 1;
        cursor.addRow(new Object[] {slot(OLD_SLOT_START, tracker())});
        cursor.addRow(new Object[] {slot(SLOT_START, screen.build(), app.build(), other.build(), tracker())});
      }
      return cursor;
    }

    /** com.example.tracker (uid 10125) runs unrestricted (level 2) in every slot, drawing 20 in the background. */
    private static GeneratedMessageLite tracker() {
      MessageBuilder builder = BatteryUsageRecord.DEFAULT_INSTANCE.newBuilder();
      builder.makeMutable();
      BatteryUsageRecord usage = (BatteryUsageRecord) builder.instance;
      usage.packageName = "com.example.tracker";
      usage.uid = 10125;
      usage.recordKey = "10125";
      usage.level = 2;
      usage.charging = true;
      usage.backgroundUsageConsumePower = 20;
      return builder.build();
    }

    private static String slot(long start, GeneratedMessageLite... records) {
      MessageBuilder slot = BatteryEventList.DEFAULT_INSTANCE.newBuilder();
      slot.makeMutable();
      BatteryEventList list = (BatteryEventList) slot.instance;
      list.startTimestamp = start;
      list.endTimestamp = start + 7_200_000L;
      list.durationMillis = 7_200_000L;
      list.usageRecords = new ProtobufArrayList(records.length);
      list.usageRecords.addAll(List.of(records));
      return Base64.encodeToString(slot.build().toByteArray(), Base64.NO_WRAP);
    }

    /** Every app asked about is unrestricted (mode 2) and may be changed. */
    @Override public Bundle call(String method, String arg, Bundle extras) {
      int count = extras.getIntegerArrayList("uids").size();
      Bundle reply = new Bundle();
      reply.putIntegerArrayList("optimization_modes", new ArrayList<>(java.util.Collections.nCopies(count, 2)));
      boolean[] mutable = new boolean[count];
      java.util.Arrays.fill(mutable, true);
      reply.putBooleanArray("optimization_modes_is_mutable", mutable);
      reply.putBooleanArray("optimization_modes_update_by_tips", new boolean[count]);
      return reply;
    }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues v) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  private static AppWakeLock wakeLock(int uid, long timestampMs, long backgroundMs, long totalMs, String name) {
    MessageBuilder lock = AppWakeLock.DEFAULT_INSTANCE.newBuilder();
    lock.makeMutable();
    AppWakeLock l = (AppWakeLock) lock.instance;
    l.uid = uid;
    l.timestampMs = timestampMs;
    l.isAggregated = true;
    l.totalDurationMs = totalMs;
    l.backgroundDurationMs = backgroundMs;
    l.totalCount = 4;
    l.backgroundCount = 3;
    l.wakeLockName = name;
    return (AppWakeLock) lock.build();
  }

  /** Wake locks as the framework reports them to Settings, each aggregated too. */
  private static byte[] wakeLockStats(AppWakeLock... locks) {
    MessageBuilder stats = AppWakeLockStats.DEFAULT_INSTANCE.newBuilder();
    stats.makeMutable();
    AppWakeLockStats s = (AppWakeLockStats) stats.instance;
    s.aggregatedWakeLocks = new ProtobufArrayList(locks.length);
    s.wakeLocks = new ProtobufArrayList(locks.length);
    for (AppWakeLock lock : locks) {
      s.aggregatedWakeLocks.add(lock);
      s.wakeLocks.add(lock);
    }
    return stats.build().toByteArray();
  }

  private static List<String> eventIds(Bundle result) throws Exception {
    DetectionResults results = GeneratedMessageLite.parseFrom(DetectionResults.DEFAULT_INSTANCE,
        result.getByteArray("detect_settings_state"));
    List<String> anomalies = new ArrayList<>();
    for (Object report : results.results) {
      anomalies.add(((AnomalyReport) report).eventId);
    }
    return anomalies;
  }

  /** One test: the anomaly detection and wake lock databases are process-wide singletons. */
  @Test
  public void settingsCallDetectsAnomaliesInItsSettingsAndUsageStoresThemAndRestrictsTheApp() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    TestFlags.set("AnomalyDetectionConfiguration__anomaly_detection_enabled", true);
    shadowOf(app.getPackageManager()).setPackagesForUid(10123, "com.example.syncer");
    shadowOf(app.getPackageManager()).setPackagesForUid(10124, "com.example.reader");
    Robolectric.setupContentProvider(FuelGaugeProvider.class, "com.android.settings.fuelgauge.provider.command");
    AnomalyDataCollectionProvider provider = Robolectric.setupContentProvider(AnomalyDataCollectionProvider.class, AUTHORITY);
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    Bundle extras = new Bundle();
    extras.putLong("system_timestamp", NOW);
    extras.putInt("detect_request_source_type", 1);
    extras.putDouble("brightness_settings", 0.98);
    extras.putBoolean("adaptive_brightness_settings", false);
    extras.putLong("screen_timeout_settings", 600_000L);
    // Two apps' wake locks: uid 10123 held one for 50 minutes in the background.
    extras.putByteArray("app_wakelock_stats", wakeLockStats(wakeLock(10123, NOW, 3_000_000L, 3_600_000L, "*job*/sync"),
        wakeLock(10124, NOW, 60_000L, 3_600_000L, "reader")));

    shadowOf(provider).setCallingPackage("com.example.other");
    assertSame(Bundle.EMPTY, app.getContentResolver().call(AUTHORITY, "detect_settings_state", null, extras));

    // On the defaults the MITTD check is on, and with no discharge estimate (the estimates provider, off by
    // default, answers no query) the user counts as meeting it: results and notifications stay back.
    shadowOf(provider).setCallingPackage("com.android.settings");
    assertSame(Bundle.EMPTY, app.getContentResolver().call(AUTHORITY, "detect_settings_state", null, extras));
    assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("anomaly_detection_db").getPath(), null,
            SQLiteDatabase.OPEN_READONLY);
        Cursor b = db.rawQuery("SELECT timestamp, displayDrainRate, brightnessSettings, adaptiveBrightnessEnabled"
            + " FROM BrightnessDetectionResult", null);
        Cursor t = db.rawQuery("SELECT timestamp, displayDrainRate, screenTimeoutSettings FROM ScreenTimeoutDetectionResult", null)) {
      assertTrue(b.moveToFirst());
      assertEquals(NOW, b.getLong(0));
      assertEquals(0.125, b.getDouble(1), 1e-9); // Settings' screen usage per hour of its slots
      assertEquals(0.98, b.getDouble(2), 1e-9);
      assertEquals(0, b.getInt(3));
      assertTrue(t.moveToFirst());
      assertEquals(NOW, t.getLong(0));
      assertEquals(0.125, t.getDouble(1), 1e-9);
      assertEquals(600_000L, t.getLong(2));
    }
    // With the estimates provider on, its discharge estimate at 30% is five hours (no battery history yet: the
    // model's starting 6% an hour), a drain over the MITTD threshold (5.3% an hour): the brightness and the
    // timeout anomalies, each notified once and then held back for its first snooze interval (seven days).
    TestFlags.set("NudgesBatteryEstimates__estimated_time_remaining_provider_enabled", true);
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 30).putExtra("scale", 100));
    assertEquals(List.of("0&" + NOW, "1&" + NOW),
        eventIds(app.getContentResolver().call(AUTHORITY, "detect_settings_state", null, extras)));
    assertEquals(2, shadowOf(notifications).getAllNotifications().size());
    notifications.cancelAll();
    assertEquals(List.of("0&" + NOW, "1&" + NOW),
        eventIds(app.getContentResolver().call(AUTHORITY, "detect_settings_state", null, extras)));
    assertEquals(0, shadowOf(notifications).getAllNotifications().size());

    // Without the MITTD check (and the estimates provider off again), the app detectors: the app's background
    // use (two anomaly kinds of the slot); it goes into the rare standby bucket for a while.
    TestFlags.set("NudgesBatteryEstimates__estimated_time_remaining_provider_enabled", false,
        "AnomalyDetectionConfiguration__check_mittd_enabled", false,
        "AnomalyDetectionConfiguration__app_wake_lock_detection_enabled", true,
        "AnomalyDetectionConfiguration__app_always_high_detection_enabled", true,
        "AnomalyDetectionConfiguration__app_always_high_detection_skip_result_enabled", false,
        "AnomalyDetectionConfiguration__app_always_high_limit_to_smart_battery_bucket_enabled", true);
    String slot = "&10123&" + SLOT_START + "&" + NOW;
    assertEquals(List.of("8" + slot, "4" + slot, "0&" + NOW, "1&" + NOW),
        eventIds(app.getContentResolver().call(AUTHORITY, "detect_settings_state", null, extras)));
    String bucket = DynamicAppStandbyBucketConstraint.getStandbyBucketPrefs(app)
        .getString("BATTERY_GUARDIAN:com.example.syncer", "");
    assertTrue(bucket, bucket.matches("\\d+\\|40") && Long.parseLong(bucket.split("\\|")[0]) > NOW);
    // The wake lock over the background holding limit is an anomaly of its app.
    assertTrue(dump(provider), dump(provider).matches("(?s).*Dump of wakeLock background duration anomalies:\n"
        + "session=\\S+\tqueryTimeMs=" + NOW + "\t.*\tbgHoldingDurationMs=3000000\ttotalHoldingDurationMs=3600000"
        + "\tuid=10123\tpackageName=com.example.syncer\twakeLockName=\\*job\\*/sync\n(?!session).*"));

    // A request of the battery saver levers (source type 3), with the app-info detector on and the user
    // opted in to usage reporting: it logs a battery sample of the levers and the apps' usage.
    TestFlags.set("AnomalyDetectionConfiguration__application_info_detection_enabled", true,
        "AnomalyDetectionConfiguration__app_unrestricted_mode_reminder_detection_enabled", true,
        "BatterySaverLevers__battery_saver_levers_feature_enabled", true,
        "BatterySaverLevers__battery_saver_levers_logging_enabled", true);
    Settings.Global.putInt(app.getContentResolver(), "usage_reporting_opted_in", 1);
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 30).putExtra("scale", 100));
    extras.putInt("detect_request_source_type", 2);
    app.getContentResolver().call(AUTHORITY, "detect_settings_state", null, extras);
    SharedPreferences events = app.getSharedPreferences("lever_event_prefs_file", 0);
    for (int i = 0; i < 200 && !(events.contains("key_lever_event") && logged("com.example.reader")); i++) {
      Thread.sleep(25); // logged in the background
    }
    LeverEvent event = GeneratedMessageLite.parseFrom(LeverEvent.DEFAULT_INSTANCE,
        Base64.decode(events.getString("key_lever_event", ""), Base64.DEFAULT));
    assertEquals(1, event.samples.size());
    assertEquals(30, ((LeverSample) event.samples.get(0)).batteryPercent);
    assertTrue(logged("com.example.reader"));

    // A request of the unrestricted-mode reminder (source type 4): the app unrestricted for four days with
    // high background use is reminded of once, and not again within the reminder's snooze interval.
    extras.putInt("detect_request_source_type", 3);
    PackageInfo tracker = new PackageInfo();
    tracker.packageName = "com.example.tracker";
    tracker.applicationInfo = new ApplicationInfo();
    tracker.applicationInfo.packageName = "com.example.tracker";
    shadowOf(app.getPackageManager()).installPackage(tracker);
    assertTrue(eventIds(app.getContentResolver().call(AUTHORITY, "detect_settings_state", null, extras))
        .stream().anyMatch(id -> id.startsWith("13&10125&")));
    assertFalse(eventIds(app.getContentResolver().call(AUTHORITY, "detect_settings_state", null, extras))
        .stream().anyMatch(id -> id.startsWith("13&10125&")));

    // The background hold ratio of a wake lock counts from the latest record at least the window (45
    // minutes) earlier, or from the last full charge when there is none or it is from before the charge.
    FuelGaugeProvider.lastFullCharge = NOW - 3 * 3_600_000L;
    assertHoldRatio(provider, extras, NOW - 3_600_000L, 1_000_000L, 1_200_000L,
        "7200000\tbgDurationDiffMs=1000000\ttotalDurationDiffMs=1200000"); // from the charge
    assertHoldRatio(provider, extras, NOW, 3_000_000L, 3_600_000L,
        "3600000\tbgDurationDiffMs=2000000\ttotalDurationDiffMs=2400000"); // from the record an hour before
    FuelGaugeProvider.lastFullCharge = NOW - 50 * 60_000L;
    assertHoldRatio(provider, extras, NOW, 3_000_000L, 3_600_000L,
        "3000000\tbgDurationDiffMs=3000000\ttotalDurationDiffMs=3600000"); // that record is before the charge

    // The total hold ratio anomaly is stored under its own kind's key (12, KEY_WAKELOCK_TOTAL_HOLD_RATIO_HIGH).
    TestFlags.set("AnomalyDetectionConfiguration__app_wake_lock_total_duration_hold_ratio_detection_enabled", true);
    FuelGaugeProvider.lastFullCharge = NOW - 3 * 3_600_000L;
    app.getContentResolver().call(AUTHORITY, "detect_settings_state", null, extras);
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("anomaly_detection_db").getPath(), null,
            SQLiteDatabase.OPEN_READONLY);
        Cursor total = db.rawQuery("SELECT eventId FROM WakeLockTotalHoldRatioAnomalyEntity", null)) {
      assertTrue(total.moveToLast());
      assertTrue(total.getString(0), total.getString(0).startsWith("12&10123&"));
    }
  }

  /** A detection run at {@code time} with uid 10123's wake lock of then finds the hold ratio anomaly given. */
  private static void assertHoldRatio(AnomalyDataCollectionProvider provider, Bundle extras, long time, long backgroundMs,
      long totalMs, String interval) {
    extras.putLong("system_timestamp", time);
    extras.putByteArray("app_wakelock_stats", wakeLockStats(wakeLock(10123, time, backgroundMs, totalMs, "*job*/sync")));
    RuntimeEnvironment.getApplication().getContentResolver().call(AUTHORITY, "detect_settings_state", null, extras);
    String dump = dump(provider);
    assertTrue(dump, dump.matches("(?s).*Dump of wakeLock background hold ratio anomalies:\n(session=[^\n]*\n)*"
        + "session=\\S+\tqueryTimeMs=" + time + "\t[^\n]*\tslotInterval=" + interval + "\tuid=10123\t.*"));
  }

  private static String dump(AnomalyDataCollectionProvider provider) {
    StringWriter dump = new StringWriter();
    provider.dump(new FileDescriptor(), new PrintWriter(dump, true), new String[0]);
    return dump.toString();
  }

  private static boolean logged(String text) {
    return ShadowLog.getLogsForTag("TurboEventLogger").stream().anyMatch(l -> l.msg.contains(text));
  }
}
