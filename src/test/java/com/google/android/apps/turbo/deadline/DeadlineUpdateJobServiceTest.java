/*
 * Runs the adaptive-charging deadline job against fake battery adapter services bound through
 * Robolectric. In the alarm test, a battery broadcast reports 50% on AC and the default time zone
 * is shifted so that now reads as 22:00. An alarm eight hours ahead should then reach the service
 * as a deadline of about 28800 seconds and be broadcast as a deadline time. In the replug test, a
 * stored plugged state plus an unplug and replug one minute apart, inside the 600-second flag,
 * should mark adaptive charging as disabled by a fast plug and send two zero deadlines.
 */
package com.google.android.apps.turbo.deadline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import com.google.android.apps.turbo.deadline.library.DeadlineUpdateJobService;
import com.google.android.apps.turbo.testing.JobWork;
import com.google.android.apps.turbo.testing.TestFlags;
import com.google.android.turboadapter.GoogleBatteryService;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The deadline job, bound to the battery service: sets the deadline from the next alarm; disables adaptive charging after a fast replug. */
@RunWith(RobolectricTestRunner.class)
public class DeadlineUpdateJobServiceTest {
  /** The battery adapter's service (another app): adaptive charging is on; deadlines are recorded. */
  static final class BatteryService extends Binder {
    /**
     * A thread-safe list, since the job's worker thread adds to it through in-process transactions
     * while the test thread reads it.
     */
    final List<Integer> deadlines = new CopyOnWriteArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // Rejects any parcel not written for the adapter's interface descriptor, as a real binder
      // stub would.
      data.enforceInterface("com.google.android.turboadapter.IGoogleBatteryService");
      // Only transaction code 1 is recorded, with its first int read as the deadline; every code
      // gets a success reply carrying 1.
      if (code == 1) {
        deadlines.add(data.readInt());
      }
      reply.writeNoException();
      reply.writeInt(1);
      return true;
    }
  }

  /**
   * Builds one plug event as the job reads it from the intent's events list: plugged 0 when
   * unplugged, 1 when plugged, with its time in epoch milliseconds.
   */
  private static Bundle plugEvent(int plugged, long timestamp) {
    Bundle event = new Bundle();
    event.putInt("plugged", plugged);
    event.putLong("android.os.extra.EVENT_TIMESTAMP", timestamp);
    return event;
  }

  @Test
  public void alarmChangeSendsTheDeadlineToTheBatteryService() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    TestFlags.set("AdaptiveCharging__v1_enabled", true);
    GoogleBatteryService batteryService = new GoogleBatteryService("1");
    batteryService.adaptiveChargingEnabled = true;
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(
        "com.google.android.turboadapter", "com.google.android.turboadapter.GoogleBatteryService"), batteryService);
    // Sent as sticky, so this battery state stays available after the send.
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50)
        .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
    // Plugged in at 22:00 local time, with the next alarm 8 hours later (06:00).
    long now = System.currentTimeMillis();
    TimeZone zone = TimeZone.getDefault();
    // Picks a whole-hour offset in −12..11 that makes the local hour 22; for example, at 03:xx
    // UTC, floorMod(22 − 3 + 12, 24) − 12 = 7 − 12 = −5, and 03 − 5 gives 22 on the previous day.
    TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(22 - Instant.ofEpochMilli(now)
        .atZone(ZoneOffset.UTC).getHour() + 12, 24) - 12)));
    try {
      long alarm = now + 8 * 3_600_000L;
      app.getSystemService(AlarmManager.class).setAlarmClock(new AlarmManager.AlarmClockInfo(alarm, null),
          PendingIntent.getBroadcast(app, 0, new Intent("alarm"), PendingIntent.FLAG_IMMUTABLE));
      DeadlineUpdateJobService job = Robolectric.setupService(DeadlineUpdateJobService.class);
      JobWork work = new JobWork(200, new Intent("android.app.action.NEXT_ALARM_CLOCK_CHANGED"));
      // work.completed is polled below, and the main looper is idled each round because the
      // service connection is delivered there.
      job.onStartJob(work.params);
      for (int i = 0; i < 500 && work.completed.get() == 0; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
      }
      assertEquals(1, batteryService.deadlines.size());
      // Eight hours is 28800 seconds; the 60-second slack covers time spent before the job
      // computes the deadline.
      assertTrue(Math.abs(8 * 3600 - batteryService.deadlines.get(0)) <= 60);
      Intent deadlineSet = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
      assertEquals("com.google.android.systemui.adaptivecharging.ADAPTIVE_CHARGING_DEADLINE_SET", deadlineSet.getAction());
      // The broadcast's deadline is an epoch millisecond time, checked to within one minute of the
      // alarm.
      assertTrue(Math.abs(alarm - deadlineSet.getLongExtra("deadline", 0)) <= 60_000);
    } finally {
      TimeZone.setDefault(zone);
    }
  }

  @Test
  public void fastReplugDisablesAdaptiveCharging() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    TestFlags.set("AdaptiveCharging__v1_enabled", true,
        "AdaptiveCharging__unplug_replug_disable_seconds", 600L);
    BatteryService batteryService = new BatteryService();
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(
        "com.google.android.turboadapter", "com.google.android.turboadapter.GoogleBatteryService"), batteryService);
    SharedPreferences prefs = app.getSharedPreferences("DeadlineUserPrefs", 0);
    // Seeds the stored plugged state before the events are processed.
    prefs.edit().putBoolean("acd_was_plugged", true).commit();

    // Unplugged two minutes ago and replugged one minute later: a 60-second gap, below the
    // 600-second limit set above.
    long unplugged = System.currentTimeMillis() - 120_000;
    ArrayList<Bundle> events = new ArrayList<>(List.of(plugEvent(0, unplugged), plugEvent(1, unplugged + 60_000)));
    Intent levelChanged = new Intent("android.intent.action.BATTERY_LEVEL_CHANGED")
        .putParcelableArrayListExtra("android.os.extra.EVENTS", events);
    DeadlineUpdateJobService job = Robolectric.setupService(DeadlineUpdateJobService.class);
    // processIntent runs on its own thread so that this thread can keep idling the main looper,
    // where the bind completes; the loop ends when the worker does.
    Thread worker = new Thread(() -> job.processIntent(levelChanged));
    worker.start();
    while (worker.isAlive()) {
      shadowOf(Looper.getMainLooper()).idle();
      worker.join(10);
    }

    assertTrue(prefs.getBoolean("acd_was_disabled_by_fast_plug", false));
    assertEquals(List.of(0, 0), batteryService.deadlines);
    assertEquals("com.google.android.systemui.adaptivecharging.ADAPTIVE_CHARGING_DEADLINE_SET",
        shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
  }
}
