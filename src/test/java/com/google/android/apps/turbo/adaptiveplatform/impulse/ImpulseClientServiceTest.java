/*
 * Drives ImpulseClientService's binder the way the Impulse server would. Each test installs an
 * android package and a server package with signatures, gets the service's binder, sets the
 * calling uid to the server's and sends raw Parcel transactions under the IPixelImpulseClient
 * token. Transaction 1, the state callback, is checked for scheduling job 700, registering at once
 * or refusing a server whose signature differs from the platform's. Transaction 2 carries a
 * serialized request list whose temperature drives the notification, the dialog launch, the
 * thermal history rows and critical-app throttling. Asynchronous results are polled with await.
 */
package com.google.android.apps.turbo.adaptiveplatform.impulse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.util.Base64;
import android.os.Looper;
import android.os.Parcel;
import com.google.android.apps.turbo.R;
import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase;
import com.google.android.apps.turbo.adaptiveplatform.ui.TrampolineActivity;
import com.google.android.apps.turbo.testing.TestFlags;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import unnamed.GeneratedMessageLite;
import unnamed.ImpulseRequest;
import unnamed.ImpulseRequestList;
import unnamed.ImpulseServerStandIn;
import unnamed.ImpulseTemperature;
import unnamed.IntervalList;
import unnamed.MessageBuilder;
import unnamed.TipsRepositoryStandIn;

@RunWith(RobolectricTestRunner.class)
public class ImpulseClientServiceTest {
  /**
   * Uid given to the server package; ShadowBinder reports it as the caller, so the service's
   * caller check looks up this package.
   */
  private static final int SERVER_UID = 10099;
  /**
   * Interface token that every transaction writes first; bind() also checks that the binder
   * reports it.
   */
  private static final String DESCRIPTOR = "com.google.android.apps.pixel.impulse.aidl.IPixelImpulseClient";

  private final Application app = RuntimeEnvironment.getApplication();

  /** The database is a process-wide singleton; each test's app gets its own. */
  @After
  public void forgetTheDatabase() {
    TurboDatabase.instance = null;
  }

  /** The Impulse server's state callback (transaction 1) schedules the registration job after its delay. */
  @Test
  public void serverStateCallbackSchedulesTheRegistrationJob() throws Exception {
    // The android package and the server get the same signature string, which lets the caller
    // check pass; the refusal test changes only the server's.
    install("android", 1000, "0102");
    install(ImpulseServerStandIn.PACKAGE, SERVER_UID, "0102");
    IBinder binder = bind();
    // Set after the binder is obtained, so the transact calls below appear to come from the
    // server's uid.
    ShadowBinder.setCallingUid(SERVER_UID);
    stateCallback(binder);
    // The job is found by id 700; 600000 ms is a ten-minute minimum delay before it may run.
    JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(700);
    assertEquals(ImpulseRegistrationJobService.class.getName(), job.getService().getClassName());
    assertEquals(600000, job.getMinLatencyMillis());
  }

  /** With the register delay off, the state callback registers at once instead of scheduling the job. */
  @Test
  public void withoutRegisterDelayTheStateCallbackRegistersAtOnce() throws Exception {
    // Turning this flag off is the only difference from the test above.
    TestFlags.set("Impulse__impulse_register_delay_enabled", false);
    install("android", 1000, "0102");
    install(ImpulseServerStandIn.PACKAGE, SERVER_UID, "0102");
    IBinder binder = bind();
    ShadowBinder.setCallingUid(SERVER_UID);
    stateCallback(binder);
    // No job is pending, yet the registration time is read right after transact returns without
    // any wait, so the registration happens within the call.
    assertNull(app.getSystemService(JobScheduler.class).getPendingJob(700));
    assertTrue(app.getSharedPreferences("adaptive_platform_dump_preference", 0)
        .getLong("key_last_impulse_register_time_ms", 0) > 0);
  }

  /** A server package not signed like the platform is no Impulse server: its calls are refused. */
  @Test
  public void serverNotSignedLikeThePlatformIsRefused() throws Exception {
    install("android", 1000, "0102");
    install(ImpulseServerStandIn.PACKAGE, SERVER_UID, "0304");
    IBinder binder = bind();
    ShadowBinder.setCallingUid(SERVER_UID);
    // Both transact and reply.readException sit inside stateCallback, so assertThrows catches the
    // SecurityException whichever of them raises it; the message carries the caller uid 10099.
    SecurityException refused = assertThrows(SecurityException.class, () -> stateCallback(binder));
    assertEquals("Caller 10099 is not Pixel Impulse Server", refused.getMessage());
    // A refused callback leaves no registration job scheduled.
    assertNull(app.getSystemService(JobScheduler.class).getPendingJob(700));
  }

  /**
   * A request list from the server is handled by the service's action runner: a temperature at the
   * pre-emergency bound posts the pre-emergency notification, one at the emergency temperature opens the
   * thermal dialog through the Tips app, and the thermal provider then serves the recorded tier and events.
   */
  @Test
  public void requestListsPostTheNotificationLaunchTheDialogAndRecordTheThermalHistory() throws Exception {
    TestFlags.set("AdaptiveThermal__adaptive_thermal_enabled", true);
    install("android", 1000, "0102");
    install(ImpulseServerStandIn.PACKAGE, SERVER_UID, "0102");
    // Registers the Tips provider under its authority, so the service's launch through the Tips
    // app is recorded in tips.lastMethod.
    TipsRepositoryStandIn tips = Robolectric.setupContentProvider(TipsRepositoryStandIn.class, TipsRepositoryStandIn.AUTHORITY);
    // Same as bind() but without the descriptor check.
    ImpulseClientService service = Robolectric.buildService(ImpulseClientService.class).create().get();
    IBinder binder = service.onBind(new Intent());
    ShadowBinder.setCallingUid(SERVER_UID);
    NotificationManager notifications = app.getSystemService(NotificationManager.class);

    // 50 degrees is the pre-emergency case; the notification is posted asynchronously, so the test
    // waits for it before reading it.
    requestList(binder, 50f);
    await(() -> shadowOf(notifications).getNotification(R.id.anomaly_notification_prethermal_id) != null);
    Notification posted = shadowOf(notifications).getNotification(R.id.anomaly_notification_prethermal_id);
    assertEquals(app.getString(R.string.thermal_dialog_text), shadowOf(posted).getContentTitle().toString());
    // The saved intent of the notification's PendingIntent shows where a tap goes:
    // TrampolineActivity with the pre_emergency_thermal key.
    Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
    assertEquals(TrampolineActivity.class.getName(), tap.getComponent().getClassName());
    assertEquals("pre_emergency_thermal", tap.getStringExtra("highlight_key"));

    // 53 degrees is the emergency case; the dialog goes through the Tips provider, so the test
    // waits until its last call is launch_activity and then reads the started activity.
    requestList(binder, 53f);
    await(() -> "launch_activity".equals(tips.lastMethod));
    Intent launched = shadowOf(app).getNextStartedActivity();
    assertEquals("com.google.android.turbo.ACTION_TRAMPOLINE", launched.getAction());
    assertEquals("pre_shutdown_thermal", launched.getStringExtra("highlight_key"));

    String base = "content://com.google.android.apps.turbo.adaptiveplatform.thermal/";
    // Waits for two event rows, one per request list; the tier table should then hold a single
    // row, tier 4 recorded at 50 degrees.
    await(() -> count(base + "thermal_event_history") == 2);
    try (Cursor tiers = app.getContentResolver().query(Uri.parse(base + "thermal_tier_history"), null, null, null, null);
        Cursor events = app.getContentResolver().query(Uri.parse(base + "thermal_event_history"), null, null, null, null)) {
      assertTrue(tiers.moveToFirst());
      assertEquals(4, tiers.getInt(tiers.getColumnIndex("thermalTier")));
      assertEquals(50f, tiers.getFloat(tiers.getColumnIndex("temperatureCelsius")), 0f);
      assertEquals(1, tiers.getCount());
      // Events are collected into a set, so their order in the cursor doesn't matter.
      Set<String> shown = new HashSet<>();
      while (events.moveToNext()) {
        shown.add(events.getString(events.getColumnIndex("thermalEvent")));
      }
      assertEquals(Set.of("WARNING", "PRE_SHUTDOWN"), shown);
    }
  }

  /**
   * With the critical-app switch on, a request list in device mode 2 (sample tier 2) runs the
   * critical-app processor on the foreground activity: its stored sample makes it a critical top
   * activity, and above the throttle threshold it hands the runner its throttle action, which the
   * runner applies as the device-health levers' throttle tier; below the cool-down threshold it
   * releases it.
   */
  @Test
  public void criticalAppProcessorThrottlesAHotCriticalTopActivity() throws Exception {
    // TestFlags.set takes alternating flag names and values; the count threshold is given as a
    // long.
    TestFlags.set("AdaptiveThermal__adaptive_thermal_enabled", true, "AdaptiveThermal__critical_app_enabled", true,
        "AdaptiveThermal__critical_app_normal_temperature_count_threshold", 0L);
    install("android", 1000, "0102");
    install(ImpulseServerStandIn.PACKAGE, SERVER_UID, "0102");
    // A single running task whose top and base activity are the game's Play activity, which
    // becomes the foreground activity the processor reads.
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    task.topActivity = new ComponentName("com.example.game", "com.example.game.Play");
    task.baseActivity = task.topActivity;
    shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
    IBinder binder = Robolectric.buildService(ImpulseClientService.class).create().get().onBind(new Intent());
    ShadowBinder.setCallingUid(SERVER_UID);

    // Mode 2 at 40 degrees; the wait is on the throttle enable time, after which the
    // pixel_state_preference entries must already be written.
    requestList(binder, 40f, 2);
    await(() -> app.getSharedPreferences("adaptive_platform_dump_preference", 0)
        .getLong("key_last_critical_app_throttle_enable_time_ms", 0) > 0);
    android.content.SharedPreferences pixelState = app.getSharedPreferences("pixel_state_preference", 0);
    assertTrue(pixelState.getBoolean("is_critical_top_activity", false));
    // The section holds the package of the top activity, and the skin temperature holds the
    // request's 40 degrees.
    assertEquals("com.example.game", pixelState.getString("section", ""));
    assertEquals(40f, pixelState.getFloat("skin_temperature_celsius", 0f), 0f);
    // The runner applies the processor's lever action: throttle tier 3.
    await(() -> app.getSharedPreferences("device_health_levers_prefs", 0).getInt("current_throttle_tier", -1) == 3);

    // Below the cool-down threshold the same activity is released: throttle tier 0.
    requestList(binder, 35f, 2);
    // The wait is on the released tier only; the disable time is then expected to be stored
    // already.
    await(() -> app.getSharedPreferences("device_health_levers_prefs", 0).getInt("current_throttle_tier", -1) == 0);
    assertTrue(app.getSharedPreferences("adaptive_platform_dump_preference", 0)
        .getLong("key_last_critical_app_throttle_disable_time_ms", 0) > 0);
  }

  /**
   * Uses mode 0 for tests that don't exercise the critical-app path.
   */
  private static void requestList(IBinder binder, float celsius) throws Exception {
    requestList(binder, celsius, 0);
  }

  /** Sends the server's request-list call (transaction 2) with one request carrying a temperature. */
  private static void requestList(IBinder binder, float celsius, int mode) throws Exception {
    // Each message is the instance of a fresh builder, and its fields are written directly; each
    // repeated field is first replaced by GeneratedMessageLite.mutableCopy of itself before add.
    ImpulseTemperature temperature = (ImpulseTemperature) ImpulseTemperature.DEFAULT_INSTANCE.createBuilder().instance;
    temperature.values = GeneratedMessageLite.mutableCopy(temperature.values);
    temperature.values.add(celsius);
    ImpulseRequest request = (ImpulseRequest) ImpulseRequest.DEFAULT_INSTANCE.createBuilder().instance;
    // Every request sent by these tests has flags 32; mode is 0 except in the critical-app test,
    // which uses 2.
    request.flags = 32;
    request.mode = mode;
    request.temperature = temperature;
    ImpulseRequestList list = (ImpulseRequestList) ImpulseRequestList.DEFAULT_INSTANCE.createBuilder().instance;
    list.items = GeneratedMessageLite.mutableCopy(list.items);
    list.items.add(request);
    // Parcels come from the pool and are recycled in finally, even if transact or readException
    // throws.
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      // Token first, then the list as one byte array: the layout transaction 2 is sent with.
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeByteArray(list.toByteArray());
      binder.transact(2, data, reply, 0);
      // Rethrows any exception the service wrote into the reply, so a failure inside the service
      // fails the test.
      reply.readException();
    } finally {
      data.recycle();
      reply.recycle();
    }
  }

  /**
   * Row count for a provider URI, used as the await condition for the event history; the cursor is
   * closed on each call.
   */
  private int count(String uri) {
    try (Cursor cursor = app.getContentResolver().query(Uri.parse(uri), null, null, null, null)) {
      return cursor.getCount();
    }
  }

  /**
   * Checks the condition up to 200 times, idling the main looper and sleeping 20 ms between checks
   * (about 4 s). A final assertTrue makes a timeout fail, and an interrupt becomes an
   * AssertionError.
   */
  private static void await(BooleanSupplier done) {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue(done.getAsBoolean());
  }

  /**
   * Each call builds a fresh service and checks its binder's descriptor before any transaction
   * uses it.
   */
  private static IBinder bind() throws Exception {
    IBinder binder = Robolectric.buildService(ImpulseClientService.class).create().get().onBind(new Intent());
    assertEquals(DESCRIPTOR, binder.getInterfaceDescriptor());
    return binder;
  }

  /**
   * Transaction 1 carries only the interface token.
   */
  private static void stateCallback(IBinder binder) throws Exception {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(DESCRIPTOR);
      binder.transact(1, data, reply, 0);
      reply.readException();
    } finally {
      data.recycle();
      reply.recycle();
    }
  }

  /**
   * Installs a package with one signature made from the given hex string and maps its uid back to
   * it, so the service can find it both by package and by calling uid.
   */
  private void install(String packageName, int uid, String signature) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.signatures = new Signature[] {new Signature(signature)};
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = packageName;
    info.applicationInfo.uid = uid;
    shadowOf(app.getPackageManager()).installPackage(info);
    shadowOf(app.getPackageManager()).setPackagesForUid(uid, packageName);
  }
}
