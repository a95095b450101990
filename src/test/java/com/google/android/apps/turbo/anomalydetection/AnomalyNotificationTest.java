/*
 * Robolectric tests of the anomaly notifications. They cover the store that decides when a
 * notification may show again, the receiver that logs a dismissed notification, and the trampoline
 * activity reached from a notification. The trampoline either applies the suggested setting or
 * opens display settings at an entry. Each test stands on its own, sharing only the application
 * instance.
 */
package com.google.android.apps.turbo.anomalydetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import com.google.android.apps.turbo.anomalydetection.notification.AnomalyNotificationReceiver;
import com.google.android.apps.turbo.anomalydetection.notification.TrampolineActivity;
import java.time.Duration;
import java.time.Instant;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import unnamed.DataSourceRegistry;
import unnamed.ConfigKey;
import unnamed.ExperimentFlagsHolder;
import unnamed.IntervalList;

@RunWith(RobolectricTestRunner.class)
public class AnomalyNotificationTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void aNotificationShowsAgainOnlyAfterTheSnoozeIntervalForHowOftenItWasShown() {
    // The built-in brightness snooze intervals: 7, 30 and 90 days.
    IntervalList intervals = ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getBrightnessAnomalyNotificationSnoozeIntervals();
    // The store is built on the application context, so what it records persists in the app's own
    // storage.
    DataSourceRegistry store = new DataSourceRegistry(app);
    Instant shown = Instant.parse("2026-01-01T00:00:00Z");
    // A key that has never been marked shown may show at once.
    assertTrue(store.canShow(intervals, "KEY_BRIGHTNESS", shown));
    store.markShown("KEY_BRIGHTNESS", shown);
    // After the first show the first interval applies: one millisecond short of seven days is
    // still blocked.
    assertFalse(store.canShow(intervals, "KEY_BRIGHTNESS", shown.plus(Duration.ofDays(7)).minusMillis(1)));
    // Marking the brightness key leaves the screen-timeout key untouched.
    assertTrue(store.canShow(intervals, "KEY_SCREEN_TIMEOUT", shown)); // each key on its own
    shown = shown.plus(Duration.ofDays(7));
    // Exactly seven days later is allowed, so the interval's end is inclusive.
    assertTrue(store.canShow(intervals, "KEY_BRIGHTNESS", shown));
    store.markShown("KEY_BRIGHTNESS", shown);
    // The second show uses the second interval, so 29 days later is blocked.
    assertFalse(store.canShow(intervals, "KEY_BRIGHTNESS", shown.plus(Duration.ofDays(29))));
    shown = shown.plus(Duration.ofDays(30));
    // The third and fourth shows are marked without checking, to move the show count past the
    // length of the interval list.
    store.markShown("KEY_BRIGHTNESS", shown);
    shown = shown.plus(Duration.ofDays(90));
    store.markShown("KEY_BRIGHTNESS", shown);
    // The last interval repeats.
    assertFalse(store.canShow(intervals, "KEY_BRIGHTNESS", shown.plus(Duration.ofDays(89))));
    assertTrue(store.canShow(intervals, "KEY_BRIGHTNESS", shown.plus(Duration.ofDays(90))));
  }

  @Test
  public void dismissingANotificationReportsItsAnomalyType() {
    // The intent is aimed explicitly at the receiver class and carries the anomaly type and the
    // event id the receiver reads.
    app.sendBroadcast(new Intent("com.google.android.apps.turbo.anomalydetection.NOTIFICATION_DELETE")
        .setClass(app, AnomalyNotificationReceiver.class)
        .putExtra("anomaly_type", ConfigKey.KEY_SCREEN_TIMEOUT).putExtra("event_id", "e1"));
    // Draining the main looper runs the receiver before its log is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ShadowLog.getLogsForTag("AnomalyNotificationReceiver").stream()
        .anyMatch(l -> l.msg.startsWith("screen timeout anomaly notification is deleted")));
  }

  @Test
  public void tappingTheTimeoutActionSetsTheSuggestedTimeoutAndCancelsTheNotification() {
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    // The channel must exist before posting on it, and posting id 7 gives the activity a
    // notification to cancel.
    notifications.createNotificationChannel(new NotificationChannel("c", "c", NotificationManager.IMPORTANCE_HIGH));
    notifications.notify(7, new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build());

    // create() runs onCreate synchronously. Target behaviour 2 with the screen_timeout key is the
    // path that writes the timeout.
    TrampolineActivity activity = Robolectric.buildActivity(TrampolineActivity.class, new Intent(app, TrampolineActivity.class)
        .putExtra("highlight_key", "screen_timeout").putExtra("anomaly_notification_id", 7)
        .putExtra("event_id", "e1").putExtra("target_behavior", 2)).create().get();

    // The suggested timeout written is 60000 ms (one minute).
    assertEquals(60000, Settings.System.getInt(app.getContentResolver(), "screen_off_timeout", -1));
    // The id passed in the intent is the one cancelled.
    assertNull(shadowOf(notifications).getNotification(7));
    // The activity finishes itself right after acting.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void tappingTheBrightnessNotificationOpensDisplaySettingsAtTheHighlightedEntry() {
    TrampolineActivity activity = Robolectric.buildActivity(TrampolineActivity.class, new Intent(app, TrampolineActivity.class)
        .putExtra("highlight_key", "auto_brightness_entry").putExtra("anomaly_notification_id", 8)
        .putExtra("target_behavior", 1)).create().get();

    // The shadow records the intent the activity started instead of launching it.
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals("android.settings.DISPLAY_SETTINGS", opened.getAction());
    // The highlight key reaches Settings inside the fragment-args bundle.
    assertEquals("auto_brightness_entry",
        opened.getBundleExtra(":settings:show_fragment_args").getString(":settings:fragment_args_key"));
    // The -1 default coming back shows this path only opens Settings and writes no brightness
    // mode.
    assertEquals(-1, Settings.System.getInt(app.getContentResolver(), "screen_brightness_mode", -1));
  }
}
