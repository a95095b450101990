/*
 * Builds and posts anomaly notifications on a single battery channel, creating the channel on
 * first use. Each notification has a tap intent and an action button that both open
 * TrampolineActivity with the event id and highlight key. It also has a delete broadcast to
 * AnomalyNotificationReceiver carrying the anomaly type and event id. shouldNotify gates posting
 * on a global config switch and on this poster's restriction flag.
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

public final class NotificationPoster {

  private final Context context;
  private final boolean isRestricted;
  public final EventSink state;
  public final ServiceRegistry notificationData;

  /**
   * titleResId serves as the notification id, the delete broadcast's request code and the id
   * extra, so posting twice with the same title replaces the earlier notification instead of
   * adding a second one.
   */
  public final void postNotification(AnomalyType anomalyType, String eventId, int titleResId, int textResId, int actionLabelResId, String highlightKey) {
    Context context = this.context;
    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
    notificationManager.getClass();
    // The channel is created only when it is absent, so repeated posts skip creation.
    if (notificationManager.getNotificationChannel("anomaly_notification_battery_channel") == null) {
      notificationManager.createNotificationChannel(new NotificationChannel("anomaly_notification_battery_channel", context.getString(R.string.settings_filter_battery), 4));
    }
    Notification.Builder notificationBuilder = new Notification.Builder(context, "anomaly_notification_battery_channel");
    notificationBuilder.setContentTitle(context.getString(titleResId));
    notificationBuilder.setContentText(context.getString(textResId));
    // Tapping the body passes behavior 2, which reaches TrampolineActivity as target_behavior 1.
    notificationBuilder.setContentIntent(createContentIntent(highlightKey, eventId, titleResId, titleResId, 2));
    notificationBuilder.setSmallIcon(R.drawable.qs_health_panel_vd_incident);
    notificationBuilder.setShowWhen(true);
    Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
    bigTextStyle.bigText(context.getString(textResId));
    notificationBuilder.setStyle(bigTextStyle);
    PendingIntent deleteIntent = PendingIntentFactory.getBroadcast(context, titleResId,
        new Intent(context, AnomalyNotificationReceiver.class)
            .setComponent(new ComponentName(context, AnomalyNotificationReceiver.class))
            .setAction("com.google.android.apps.turbo.anomalydetection.NOTIFICATION_DELETE")
            .putExtra("anomaly_type", anomalyType).putExtra("event_id", eventId), 201326592);
    notificationBuilder.setDeleteIntent(deleteIntent);
    notificationBuilder.setPriority(16);
    notificationBuilder.setAutoCancel(true);
    // The button uses actionLabelResId as its request code and behavior 3 (target_behavior 2), so
    // its intent differs from the body's tap intent.
    notificationBuilder.addAction(0, context.getString(actionLabelResId), createContentIntent(highlightKey, eventId, actionLabelResId, titleResId, 3));
    notificationManager.notify(titleResId, notificationBuilder.build());
  }

  private final PendingIntent createContentIntent(String highlightKey, String eventId, int requestCode, int notificationId, int behavior) {
    Context context = this.context;
    // target_behavior is stored one below behavior, so 3 becomes 2; notificationId is put as
    // anomaly_notification_id.
    Intent intent = new Intent(context, TrampolineActivity.class).putExtra("anomaly_notification_id", notificationId).putExtra("highlight_key", highlightKey).putExtra("event_id", eventId).putExtra("target_behavior", behavior - 1).setFlags(335544320);
    return PendingIntentFactory.getActivity(context, requestCode, intent);
  }

  public NotificationPoster(Context context, EventSink eventSink, boolean isEnabled, ServiceRegistry notificationData) {
    this.context = context;
    this.state = eventSink;
    this.isRestricted = isEnabled;
    this.notificationData = notificationData;
  }

  /**
   * Returns true only when config enables notifications and the caller passes true; even then, a
   * restricted poster is blocked while the restriction check is on. For example, enabled, true,
   * check on and restricted give false, while check off gives true.
   */
  public final boolean shouldNotify(boolean shouldNotifyHighPriority) {
    if (ConfigHolder2.INSTANCE.getConfig().isNotificationsEnabled() && shouldNotifyHighPriority) {
      return !ConfigHolder2.isRestrictionCheckEnabled() || !isRestricted;
    }
    return false;
  }
}
