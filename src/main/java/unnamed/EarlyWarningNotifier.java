/*
 * Decides whether to post, refresh, suppress or cancel the early-warning battery notification,
 * identified by id 1001. updateEarlyWarning reads one row from the early-warning content provider
 * and throttles itself with the pref_timestamp preference. When a warning is due, it builds a
 * notification whose extras carry the serialized SessionId, and the tap, dismiss and button
 * intents carry the same bytes. Routine battery saver state comes from a reflective PowerManager
 * call, which can also record a sticky opt-in preference. Outcomes are reported through a
 * TurboLogger created on first use.
 */
package unnamed;

import com.google.android.apps.turbo.R;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;
import android.text.format.DateFormat;
import android.util.Log;

import com.google.android.apps.turbo.nudges.earlywarning.EarlyWarningReceiver;
import com.google.android.apps.turbo.nudges.logging.NotificationLoggerActivity;

import java.time.Duration;
import java.time.Instant;
import java.util.Date;

public final class EarlyWarningNotifier implements EarlyWarningUpdater {
  /**
   * Granularity used to round the predicted time shown in the title.
   */
  public static final Duration notificationWindow = Duration.ofMinutes(15);
  /**
   * Minimum gap between updates while the notification is still showing; when it is not showing,
   * the flag-controlled gap applies instead.
   */
  static final Duration activeRepeatInterval = Duration.ofMinutes(15);
  private TurboLogger logger;

  /**
   * Returns true only when getPowerSaveModeTrigger reports 1. A true result also sets
   * pref_opted_in_routine_battery_saver, which stays set and later hides the routine-schedule
   * button. A missing or failing API gives false.
   */
  static final boolean isRoutineBatterySaverOn(Context context) {
    try {
      int intValue = ((Integer) PowerManager.class.getMethod("getPowerSaveModeTrigger", new Class[0]).invoke((PowerManager) context.getSystemService(PowerManager.class), new Object[0])).intValue();
      boolean z = true;
      if (intValue != 1) {
        z = false;
      }
      if (z) {
        context.getSharedPreferences("early_warning_prefs", 0).edit().putBoolean("pref_opted_in_routine_battery_saver", true).apply();
      }
      return z;
    } catch (Exception | NoSuchMethodError e) {
      Log.e("turbo_EarlyWarning", "Unable to call getPowerSaveModeTrigger, APIs may be out of sync");
      return false;
    }
  }

  /**
   * Returns the session of the first active notification with id 1001, or null when none is shown
   * or its extras lack the session bytes.
   */
  private static SessionId findEarlyWarningNotification(NotificationManager notificationManager) {
    for (StatusBarNotification statusBarNotification : notificationManager.getActiveNotifications()) {
      if (statusBarNotification.getId() == 1001) {
        byte[] byteArray = statusBarNotification.getNotification().extras.getByteArray("com.google.android.apps.turbo.nudges.earlywarning.EXTRA_NOTIFICATION_INFO");
        if (byteArray == null) {
          return null;
        }
        return new SessionId(byteArray);
      }
    }
    return null;
  }

  @Override
  public final void updateEarlyWarning(Context context) {
    // With the flag off, nothing is read, posted or cancelled.
    if (NudgesBatteryEstimatesFlagsProvider.instance.get().earlyWarningEnabled()) {
      ContentResolver contentResolver = context.getContentResolver();
      Uri buildIdUri = EarlyWarningContract.buildIdUri("EarlyWarningNotification");
      Cursor query = contentResolver.query(buildIdUri, null, null, null, null);
      if (query != null) {
        try {
          // An empty result leaves any shown notification untouched.
          if (query.moveToFirst()) {
            boolean isEarlyWarning = query.getInt(query.getColumnIndex("is_early_warning")) != 0;
            // time_remaining is a duration in milliseconds from now, and it becomes the end time
            // below.
            long j = query.getLong(query.getColumnIndex("time_remaining"));
            double d = query.getDouble(query.getColumnIndex("plugin_probability"));
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
              SharedPreferences sharedPreferences = context.getSharedPreferences("early_warning_prefs", 0);
              Instant now = TimeUtil.now();
              StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
              int length = activeNotifications.length;
              int i = 0;
              boolean booleanValue;
              // Sets booleanValue when a notification with id 1001 is currently shown.
              while (true) {
                if (i >= length) {
                  booleanValue = false;
                  break;
                }
                if (activeNotifications[i].getId() == 1001) {
                  booleanValue = true;
                  break;
                }
                i++;
              }
              // A missing timestamp reads as -1, an instant before the epoch, so the first run
              // always passes the gate. Example: with the last update at 10:00 and the
              // notification showing, a call at 10:14 does nothing and a call at 10:15 proceeds.
              Instant ofEpochMilli = Instant.ofEpochMilli(sharedPreferences.getLong("pref_timestamp", -1));
              // Re-evaluate only after the repeat interval since the last update has passed.
              if (ofEpochMilli.isBefore(Instant.EPOCH) || (booleanValue ? !now.isBefore(ofEpochMilli.plus(activeRepeatInterval)) : !now.isBefore(ofEpochMilli.plus(Duration.ofMillis(NudgesBatteryEstimatesFlagsProvider.instance.get().earlyWarningMinTimeBetweenNotificationsMillis()))))) {
                // Only this branch writes pref_timestamp, so while no warning is due the gate
                // keeps passing on each call once the interval has elapsed.
                if (isEarlyWarning) {
                  boolean z;
                  SessionId findEarlyWarningNotification;
                  SharedPreferences.Editor edit = sharedPreferences.edit();
                  // The timestamp is written before the suppression checks, so a suppressed
                  // warning also restarts the interval.
                  edit.putLong("pref_timestamp", now.toEpochMilli());
                  edit.apply();
                  Duration ofMillis = Duration.ofMillis(j);
                  boolean isExperimentLoggingEnabled = NudgesBatteryEstimatesFlagsProvider.instance.get().earlyWarningSuppressed();
                  CharSequence text = context.getText(R.string.early_warning_channel_name);
                  // Registering the channel on every pass ensures it exists before notify;
                  // re-registering an existing id keeps the user's settings for it.
                  notificationManager.createNotificationChannel(new NotificationChannel("early_warning_notification", text, 2));
                  // Reusing the shown notification's session keeps updates under one session. z
                  // records whether it was reused, which selects log code 4 instead of 2 below.
                  SessionId findEarlyWarningNotification2 = findEarlyWarningNotification(notificationManager);
                  if (findEarlyWarningNotification2 != null) {
                    z = true;
                    findEarlyWarningNotification = findEarlyWarningNotification2;
                  } else {
                    findEarlyWarningNotification = new SessionId();
                    z = false;
                  }
                  // The title shows now plus the remaining time, rounded by
                  // TimeUtil.roundToInterval to the 15-minute window, while the timing below keeps
                  // the exact end instant.
                  Instant roundToInterval = TimeUtil.roundToInterval(now.plus(ofMillis), notificationWindow);
                  Instant plus = now.plus(ofMillis);
                  // The timing is written into the session's own builder, as event type 6, before
                  // the session is serialized into the extras and intents.
                  MessageBuilder builder = findEarlyWarningNotification.builder;
                  MessageBuilder newBuilder = EarlyWarningTiming.defaultInstance.newBuilder();
                  long toMillis = ofMillis.toMillis();
                  if (newBuilder.built) {
                    newBuilder.copyOnWrite();
                    newBuilder.built = false;
                  }
                  EarlyWarningTiming earlyWarningTiming = (EarlyWarningTiming) newBuilder.message;
                  // Bits 1, 2 and 4 of flags mark duration, end time and probability as set.
                  earlyWarningTiming.flags |= 1;
                  earlyWarningTiming.durationMillis = toMillis;
                  toMillis = plus.toEpochMilli();
                  if (newBuilder.built) {
                    newBuilder.copyOnWrite();
                    newBuilder.built = false;
                  }
                  earlyWarningTiming = (EarlyWarningTiming) newBuilder.message;
                  earlyWarningTiming.flags |= 2;
                  earlyWarningTiming.endMillis = toMillis;
                  earlyWarningTiming.flags |= 4;
                  earlyWarningTiming.probability = d;
                  EarlyWarningTiming timing = (EarlyWarningTiming) newBuilder.build();
                  if (builder.built) {
                    builder.copyOnWrite();
                    builder.built = false;
                  }
                  NudgeEvent event = (NudgeEvent) builder.message;
                  NudgeEvent nudgeEvent = NudgeEvent.defaultInstance;
                  timing.getClass();
                  event.timing = timing;
                  event.eventType = 6;
                  // Both suppression cases log code 3 with a reason and post nothing, and any
                  // notification already shown is left as it was.
                  if (isExperimentLoggingEnabled) {
                    getLogger(context).logPowerEvent(findEarlyWarningNotification, 3, null, "experiment");
                  } else if (isRoutineBatterySaverOn(context)) {
                    getLogger(context).logPowerEvent(findEarlyWarningNotification, 3, null, "routine_battery_saver_active");
                  } else {
                    Bundle bundle = new Bundle(2);
                    // These extras bytes are what findEarlyWarningNotification reads back on the
                    // next update.
                    bundle.putByteArray("com.google.android.apps.turbo.nudges.earlywarning.EXTRA_NOTIFICATION_INFO", findEarlyWarningNotification.toByteArray());
                    bundle.putString("android.substName", context.getString(R.string.app_name));
                    Notification.Builder addExtras = new Notification.Builder(context, "early_warning_notification").addExtras(bundle);
                    SessionId sessionId = findEarlyWarningNotification;
                    addExtras = addExtras.setSmallIcon(R.drawable.ic_early_warning);
                    Notification.Builder contentBuilder = addExtras.setContentTitle(String.format(context.getString(R.string.early_warning_notification_title), new Object[]{DateFormat.getTimeFormat(context).format(Date.from(roundToInterval))})).setContentText(context.getString(R.string.early_warning_text));
                    Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                    intent.setFlags(268468224);
                    PendingIntent activity = PendingIntent.getActivity(context, 3, intent, 268435456 | PendingIntent.FLAG_IMMUTABLE);
                    // The tap is routed through NotificationLoggerActivity, with the settings
                    // PendingIntent passed along as an extra. The request codes differ so the
                    // pending intents stay distinct.
                    addExtras = contentBuilder.setContentIntent(IntentUtils.buildPendingIntent(context, 6, NotificationLoggerActivity.newLoggerIntent(context).setAction("tapped").putExtra("com.google.android.apps.turbo.nudges.EXTRA_NOTIFICATION_INFO", sessionId.toByteArray()).putExtra("com.google.android.apps.turbo.nudges.EXTRA_PENDING_INTENT", activity)));
                    // Dismissal also goes through NotificationLoggerActivity with the same
                    // session. setOnlyAlertOnce keeps a refresh of an already shown notification
                    // from alerting again.
                    addExtras = addExtras.setDeleteIntent(IntentUtils.buildPendingIntent(context, 1001, NotificationLoggerActivity.newLoggerIntent(context).setAction("dismissed").putExtra("com.google.android.apps.turbo.nudges.EXTRA_NOTIFICATION_INFO", sessionId.toByteArray()))).setOnlyAlertOnce(true);
                    if (NudgesBatteryEstimatesFlagsProvider.instance.get().earlyWarningShowFeedbackButton()) {
                      Icon createWithResource = Icon.createWithResource(context, R.drawable.ic_logo_24);
                      CharSequence string = context.getString(R.string.early_warning_feedback_action_text);
                      Intent intent2 = new Intent("android.intent.action.SEND");
                      intent2.putExtra("android.intent.extra.EMAIL", new String[]{context.getString(R.string.early_warning_feedback_email_address)});
                      intent2.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.early_warning_feedback_subject));
                      intent2.putExtra("android.intent.extra.TEXT", context.getString(R.string.early_warning_feedback_text));
                      intent2.setType("message/rfc822");
                      PendingIntent a = NotificationLoggerActivity.buildButtonPendingIntent(context, 4, sessionId, "feedback", PendingIntent.getActivity(context, 2, Intent.createChooser(intent2, context.getText(R.string.email_chooser_title)), 268435456 | PendingIntent.FLAG_IMMUTABLE));
                      addExtras = addExtras.addAction(new Notification.Action.Builder(createWithResource, string, a).build());
                    }
                    // The battery-saver button label switches to the overridden text only when the
                    // routine-schedule button is added.
                    int i2 = R.string.battery_saver_action_text;
                    // The routine button needs routine mode support, API level 29 or higher, no
                    // recorded opt-in, and routine saver currently off. That last check can itself
                    // record the opt-in.
                    if (NudgesBatteryEstimatesFlagsProvider.isRoutineBatterySaverModeAvailable() && Build.VERSION.SDK_INT >= 29 && !context.getSharedPreferences("early_warning_prefs", 0).getBoolean("pref_opted_in_routine_battery_saver", false)) {
                      if (!isRoutineBatterySaverOn(context)) {
                        CharSequence string2 = context.getString(R.string.early_warning_routine_action_text);
                        Intent intent3 = new Intent("com.android.settings.BATTERY_SAVER_SCHEDULE_SETTINGS");
                        intent3.setFlags(268468224);
                        PendingIntent a2 = NotificationLoggerActivity.buildButtonPendingIntent(context, 5, sessionId, "routine_screen", PendingIntent.getActivity(context, 1, intent3, 268435456 | PendingIntent.FLAG_IMMUTABLE));
                        addExtras = addExtras.addAction(new Notification.Action.Builder(null, string2, a2).build());
                        i2 = R.string.battery_saver_action_overridden_text;
                      }
                    }
                    if (NudgesBatteryEstimatesFlagsProvider.instance.get().earlyWarningShowBatterySaverButton()) {
                      Icon createWithResource2 = Icon.createWithResource(context, R.drawable.ic_logo_24);
                      CharSequence string3 = context.getString(i2);
                      // The battery-saver button sends a broadcast to EarlyWarningReceiver,
                      // wrapped by buildButtonPendingIntent with this session and the
                      // battery_saver label.
                      PendingIntent broadcast = PendingIntent.getBroadcast(context, 8, new Intent(context, EarlyWarningReceiver.class), 268435456 | PendingIntent.FLAG_IMMUTABLE);
                      addExtras = addExtras.addAction(new Notification.Action.Builder(createWithResource2, string3, NotificationLoggerActivity.buildButtonPendingIntent(context, 7, sessionId, "battery_saver", broadcast)).build());
                    }
                    Notification build = addExtras.build();
                    if (z) {
                      getLogger(context).logPowerEvent(sessionId, 4, null, null);
                    } else {
                      getLogger(context).logPowerEvent(sessionId, 2, null, null);
                    }
                    // Posting under the same id 1001 replaces a shown notification instead of
                    // adding a second one.
                    notificationManager.notify(1001, build);
                  }
                } else if (booleanValue) {
                  SessionId findEarlyWarningNotification3 = findEarlyWarningNotification(notificationManager);
                  if (findEarlyWarningNotification3 != null) {
                    getLogger(context).logPowerEvent(findEarlyWarningNotification3, 5, null, null);
                  }
                  notificationManager.cancel(1001);
                }
              }
            }
          }
        } catch (Throwable th) {
          try {
            query.close();
          } catch (Throwable th2) {
            th.addSuppressed(th2);
          }
          throw th;
        }
      }
      if (query != null) {
        query.close();
      }
    }
  }

  /**
   * Created from the first context passed and reused afterwards.
   */
  protected final TurboLogger getLogger(Context context) {
    if (this.logger == null) {
      this.logger = new TurboLogger(context);
    }
    return this.logger;
  }
}
