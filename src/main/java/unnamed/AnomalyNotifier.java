package unnamed;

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
  public final ChargeSession2 rateLimiter;

  public AnomalyNotifier(
      Context context, ClientWrapper recorder, boolean isOptedOut, ChargeSession2 rateLimiter) {
    this.context = context;
    this.recorder = recorder;
    this.isOptedOut = isOptedOut;
    this.rateLimiter = rateLimiter;
  }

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
    notificationManager.getClass();

    if (notificationManager.getNotificationChannel(notificationChannelId) == null) {
      notificationManager.createNotificationChannel(
          new NotificationChannel(notificationChannelId, context.getString(2131886109), 4));
    }

    tq builder = new tq(context, notificationChannelId);
    builder.g(context.getString(titleRes));
    builder.f(context.getString(textRes));
    builder.g = this.createTrampolinePendingIntent(highlightKey, eventId, titleRes, titleRes, 2);

    builder.j(2131230895);
    builder.l();

    tp expandableNotification = new tp();
    expandableNotification.a(context.getString(textRes));
    builder.k(expandableNotification);

    PendingIntent deleteIntent =
        PendingIntents.getBroadcast(context, titleRes,
            new Intent(context, AnomalyNotificationReceiver.class)
                .setComponent(new ComponentName(context, AnomalyNotificationReceiver.class))
                .setAction("com.google.android.apps.turbo.anomalydetection.NOTIFICATION_DELETE")
                .putExtra("anomaly_type", configKey)
                .putExtra("event_id", eventId),
            201326592);

    builder.s.deleteIntent = deleteIntent;
    builder.e();
    builder.i();
    builder.d(0, context.getString(actionRes), this.createTrampolinePendingIntent(highlightKey, eventId, actionRes, titleRes, 3));
    notificationManager.notify(titleRes, builder.a());
  }

  public final boolean shouldNotify(boolean notificationEnabled) {
    if (ExperimentFlagsHolder.INSTANCE.getExperimentFlags().isAnomalyNotificationEnabled()
        && notificationEnabled) {
      return !ExperimentFlagsHolder.honorOptOut() || !isOptedOut;
    }
    return false;
  }
}
