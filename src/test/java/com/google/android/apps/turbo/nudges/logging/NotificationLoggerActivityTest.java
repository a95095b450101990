/*
 * Builds a notification-button PendingIntent that wraps a PendingIntent for battery saver
 * settings. It then launches the logger activity with the intent the button carries. The activity
 * must finish at once and start the wrapped settings activity.
 */
package com.google.android.apps.turbo.nudges.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.SessionId;

/** A tap on a notification button passes through the logger activity, which sends the button's action. */
@RunWith(RobolectricTestRunner.class)
public class NotificationLoggerActivityTest {
  @Test
  public void buttonTapSendsTheWrappedActionAndFinishes() {
    Application app = RuntimeEnvironment.getApplication();
    PendingIntent action = PendingIntent.getActivity(app, 0,
        new Intent("android.settings.BATTERY_SAVER_SETTINGS"), PendingIntent.FLAG_IMMUTABLE);
    PendingIntent button = NotificationLoggerActivity.buildButtonPendingIntent(
        app, 8, new SessionId(), "battery_saver", action);
    // The shadow exposes the intent inside the PendingIntent; its action marks it as a button tap.
    Intent tap = shadowOf(button).getSavedIntent();
    assertEquals("button_tapped", tap.getAction());

    Activity activity = Robolectric.buildActivity(NotificationLoggerActivity.class, tap).setup().get();
    assertTrue(activity.isFinishing());
    // The next activity started must have the wrapped action, which shows the logger activity sent
    // the inner PendingIntent.
    assertEquals("android.settings.BATTERY_SAVER_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
  }
}
