/*
 * Builds and posts anomaly notifications and decides whether they may appear. showNotification
 * creates the channel on first use. It sends taps on the body and on the action button to
 * TrampolineActivity through createTrampolinePendingIntent, and routes dismissal to
 * AnomalyNotificationReceiver. shouldNotify combines an experiment flag, the caller's flag and the
 * opt-out state. recorder and rateLimiter are public, so callers can record and rate-limit
 * showings around it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.apps.turbo.anomalydetection.notification.AnomalyNotificationReceiver;
import com.google.android.apps.turbo.anomalydetection.notification.TrampolineActivity;

public final class AnomalyNotifier {
  private final Context context;
  public final ClientWrapper recorder;
  private final boolean isOptedOut;
  public final DataSourceRegistry rateLimiter;

  public AnomalyNotifier(
      Context context, ClientWrapper recorder, boolean isOptedOut, DataSourceRegistry rateLimiter) {
    this.context = context;
    this.recorder = recorder;
    this.isOptedOut = isOptedOut;
    this.rateLimiter = rateLimiter;
  }

  /**
   * Both trampoline intents carry notificationId and the event details; target behavior is stored
   * as one less than given, so the body's 2 becomes 1 and the action's 3 becomes 2.
   */
  private final PendingIntent createTrampolinePendingIntent(
      String highlightKey, String eventId, int requestCode, int notificationId, int targetBehavior) {
    Context context = this.context;
    return PendingIntents.getActivity(context, requestCode,
        new Intent(context, TrampolineActivity.class)
            .putExtra("anomaly_notification_id", notificationId)
            .putExtra("highlight_key", highlightKey)
            .putExtra("event_id", eventId)
            .putExtra("target_behavior", targetBehavior - 1)
            .setFlags(335544320));
  }

  public final void showNotification(
      ConfigKey configKey,
      String eventId,
      int titleRes,
      int textRes,
      int actionRes,
      String highlightKey) {
    String notificationChannelId = "anomaly_notification_battery_channel";

    Context context = this.context;
    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
    // getClass dereferences the manager, so a missing service fails here with a
    // NullPointerException.
    notificationManager.getClass();

    // The channel is created only when absent, so later calls reuse it unchanged.
    if (notificationManager.getNotificationChannel(notificationChannelId) == null) {
      notificationManager.createNotificationChannel(
          new NotificationChannel(notificationChannelId, context.getString(2131886109), 4));
    }

    Notification.Builder builder = new Notification.Builder(context, notificationChannelId);
    builder.setContentTitle(context.getString(titleRes));
    builder.setContentText(context.getString(textRes));
    builder.setContentIntent(this.createTrampolinePendingIntent(highlightKey, eventId, titleRes, titleRes, 2));

    builder.setSmallIcon(2131230895);
    builder.setShowWhen(true);

    Notification.BigTextStyle expandableNotification = new Notification.BigTextStyle();
    expandableNotification.bigText(context.getString(textRes));
    builder.setStyle(expandableNotification);

    // Dismissal sends an explicit broadcast to AnomalyNotificationReceiver with the anomaly type
    // and event id, using titleRes as request code.
    PendingIntent deleteIntent =
        PendingIntents.getBroadcast(context, titleRes,
            new Intent(context, AnomalyNotificationReceiver.class)
                .setComponent(new ComponentName(context, AnomalyNotificationReceiver.class))
                .setAction("com.google.android.apps.turbo.anomalydetection.NOTIFICATION_DELETE")
                .putExtra("anomaly_type", configKey)
                .putExtra("event_id", eventId),
            201326592);

    builder.setDeleteIntent(deleteIntent);
    builder.setPriority(16);
    builder.setAutoCancel(true);
    // The action button passes actionRes as request code but titleRes as notification id, so its
    // trampoline refers to the same notification as the body.
    builder.addAction(0, context.getString(actionRes), this.createTrampolinePendingIntent(highlightKey, eventId, actionRes, titleRes, 3));
    // titleRes doubles as the notification id, so a later call with the same title resource
    // replaces this notification.
    notificationManager.notify(titleRes, builder.build());
  }

  /**
   * Returns true only when the feature flag and notificationEnabled are both set and either
   * opt-out is not honored or the user has not opted out; e.g. with both set, opt-out honored and
   * the user opted out, it returns false.
   */
  public final boolean shouldNotify(boolean notificationEnabled) {
    if (ExperimentFlagsHolder.INSTANCE.getExperimentFlags().isAnomalyNotificationEnabled()
        && notificationEnabled) {
      return !ExperimentFlagsHolder.honorOptOut() || !isOptedOut;
    }
    return false;
  }
}
