/*
 * Launches TrampolineActivity with intents shaped like the thermal notification's tap and checks
 * what each highlight key does. pre_emergency_thermal cancels the posted notification and shows a
 * dialog; pressing either button or cancelling it finishes the activity. pre_shutdown_thermal
 * keeps the notification and shows a non-cancelable shutdown dialog with its detail and secondary
 * button hidden. A missing notification id, an empty key or an unknown key finishes at once with
 * no dialog.
 */
package com.google.android.apps.turbo.adaptiveplatform.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.android.apps.turbo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The thermal notification's tap target: shows the thermal dialog for the notification's event. */
@RunWith(RobolectricTestRunner.class)
public class ThermalTrampolineActivityTest {
  /**
   * Used both to post the notification and as the tap's notification_id extra, so the activity can
   * find the one to cancel.
   */
  private static final int NOTIFICATION_ID = 17;

  private final Application app = RuntimeEnvironment.getApplication();
  private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

  @Test
  public void preEmergencyTapCancelsTheNotificationAndShowsTheDialogUntilEitherButtonOrDismissed() {
    post();
    TrampolineActivity activity = launch("pre_emergency_thermal", NOTIFICATION_ID);
    // The notification is already gone once setup returns, before any button is pressed.
    assertNull(shadowOf(notifications).getNotification(NOTIFICATION_ID));
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The dialog keeps the activity open until the user acts on it.
    assertFalse(activity.isFinishing());

    dialog.findViewById(R.id.thermal_dialog_primary_button).performClick();
    assertTrue(activity.isFinishing());

    // Each launch creates a new activity, whose dialog is the latest one. The cancel is handled
    // through the main looper, hence the idle before the check.
    TrampolineActivity again = launch("pre_emergency_thermal", NOTIFICATION_ID);
    ShadowDialog.getLatestDialog().cancel();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(again.isFinishing());

    TrampolineActivity secondary = launch("pre_emergency_thermal", NOTIFICATION_ID);
    ShadowDialog.getLatestDialog().findViewById(R.id.thermal_dialog_secondary_button).performClick();
    assertTrue(secondary.isFinishing());
  }

  @Test
  public void preShutdownTapKeepsTheNotificationAndShowsTheShutdownDialogWithoutSecondaryActions() {
    post();
    TrampolineActivity activity = launch("pre_shutdown_thermal", NOTIFICATION_ID);
    assertNotNull(shadowOf(notifications).getNotification(NOTIFICATION_ID));
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // Not cancelable, so only the primary button closes it.
    assertFalse(shadowOf(dialog).isCancelable());
    assertEquals(app.getString(R.string.thermal_shutdown_text),
        ((TextView) dialog.findViewById(R.id.thermal_dialog_text)).getText().toString());
    assertEquals(View.GONE, dialog.findViewById(R.id.thermal_dialog_detail).getVisibility());
    assertEquals(View.GONE, dialog.findViewById(R.id.thermal_dialog_secondary_button).getVisibility());

    dialog.findViewById(R.id.thermal_dialog_primary_button).performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void unrecognizedTapsFinishWithoutADialog() {
    // -1 makes launch leave out notification_id entirely.
    assertTrue(launch("pre_emergency_thermal", -1).isFinishing());
    assertTrue(launch("", NOTIFICATION_ID).isFinishing());
    assertTrue(launch("battery_hot", NOTIFICATION_ID).isFinishing());
    // None of the three launches showed a dialog.
    assertNull(ShadowDialog.getLatestDialog());
  }

  /**
   * Builds the intent the notification would carry: the trampoline action, this package, the key
   * and a session id, plus notification_id unless it is -1.
   */
  private TrampolineActivity launch(String highlightKey, int notificationId) {
    Intent tap = new Intent("com.google.android.turbo.ACTION_TRAMPOLINE").setPackage(app.getPackageName())
        .putExtra("highlight_key", highlightKey).putExtra("session_id", "s1");
    if (notificationId != -1) {
      tap.putExtra("notification_id", notificationId);
    }
    // setup drives the activity through create and resume, so the dialog and any cancellation
    // happen before this returns.
    return Robolectric.buildActivity(TrampolineActivity.class, tap).setup().get();
  }

  /**
   * Posts a notification under NOTIFICATION_ID on a high-importance channel, so the tests can
   * check whether the activity cancels it.
   */
  private void post() {
    notifications.createNotificationChannel(new NotificationChannel("thermal", "thermal", NotificationManager.IMPORTANCE_HIGH));
    notifications.notify(NOTIFICATION_ID,
        new Notification.Builder(app, "thermal").setSmallIcon(android.R.drawable.ic_dialog_alert).build());
  }
}
