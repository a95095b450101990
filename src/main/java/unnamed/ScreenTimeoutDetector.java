/*
 * Checks a stored screen timeout result for heavy display drain and logs each result it reads. On
 * an anomaly it may post a rate-limited notification and return one report. detectAnomalies runs
 * in this order: flag gate, read of the contextual timeout setting, blocking database query,
 * ProcessPolicy log event with a UsageRate payload, battery level gate, the AnomalyNotifier path
 * with its rate limiter, then the report build. Each failed gate returns
 * EmptyCollections.INSTANCE, so callers get either an empty list or a one-element list.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.google.android.apps.turbo.anomalydetection.db.AnomalyDetectionDatabase;

import java.time.Instant;

import java.util.List;

/** Detects scenarios when screen timeout settings may need tuning. */
public final class ScreenTimeoutDetector extends AnomalyDetector {
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/anomalydetection/detector/ScreenTimeoutDetector");

  private final Context context;
  private final ClientWrapper recorder;
  private final DataSourceRegistry rateLimiter;
  private final AnomalyNotifier notifier;
  /**
   * Detection time from the caller; it feeds the event id and the logged and reported timestamps,
   * while rate limiting uses Instant.now().
   */
  private final Instant timestamp;
  private final boolean enabled;
  private final int batteryLevel;

  public ScreenTimeoutDetector(
      Context context,
      ClientWrapper recorder,
      DataSourceRegistry rateLimiter,
      AnomalyNotifier notifier,
      Instant instant,
      boolean enabled,
      int batteryLevel) {
    this.context = context;
    this.recorder = recorder;
    this.rateLimiter = rateLimiter;
    this.notifier = notifier;
    timestamp = instant;
    this.enabled = enabled;
    this.batteryLevel = batteryLevel;
  }

  @Override
  public final List detectAnomalies() {
    if (!ExperimentFlagsHolder.INSTANCE.getExperimentFlags().isScreenTimeoutDetectionEnabled()) {
      return EmptyCollections.INSTANCE;
    }
    ContentResolver contentResolver = context.getContentResolver();
    // Contextual timeout counts as on only when the secure setting reads exactly 1; an absent
    // setting defaults to 0.
    boolean contextualEnabled =
        Settings.Secure.getInt(contentResolver, "contextual_screen_timeout_enabled", 0) == 1;
    ScreenTimeoutDetectionResultDao_Impl result =
        (ScreenTimeoutDetectionResultDao_Impl)
            AnomalyDetectionDatabase.CALLBACK
                .getDatabase(context)
                .screenTimeoutDetectionResultDao();
    ScreenTimeoutDetectionResult queryResults = (ScreenTimeoutDetectionResult)
                DBUtil.runBlockingTransaction(
                    result.__db, true, false, new DaoQueries(14));
    // A null result means nothing is logged, shown or returned.
    if (queryResults != null) {
      // All three must hold: contextual timeout off, drain rate at or above its threshold, and
      // timeout setting at or above its threshold. E.g. with thresholds 4.0 and 30000, a rate of
      // 5.0 and a setting of 60000 give true, while contextual timeout on gives false whatever the
      // numbers.
      boolean anomaly =
          !contextualEnabled
              && (queryResults.displayDrainRate
                  >= ExperimentFlagsHolder.INSTANCE.getExperimentFlags().screenTimeoutDrainRateThreshold())
              && (queryResults.screenTimeoutSettings
                  >= ExperimentFlagsHolder.INSTANCE.getExperimentFlags().screenTimeoutSettingThreshold());
      Instant instant = timestamp;
      // The event id is "1&" plus the detection time in epoch millis, e.g. 1700 gives "1&1700";
      // the log event, notification and report all share it.
      String eventId = "1" + "&" + instant.toEpochMilli();
      ClientWrapper clientWrapper = recorder;
      DataSourceRegistry rateLimiter = this.rateLimiter;
      boolean enabled = this.enabled;
      int batteryLevel = this.batteryLevel;
      // The event built from here is logged for every non-null result, anomaly or not, before any
      // later gate can return early.
      MessageBuilder processPolicy = ProcessPolicy.DEFAULT_INSTANCE.o();
      processPolicy.getClass();
      TargetSerializer.setAnomalyDetected(anomaly, processPolicy);
      TargetSerializer.setEnabled(enabled, processPolicy);
      if (ExperimentFlagsHolder.isBatteryDrainCheckLoggingEnabled()) {
        // The registry's check must be a BatteryDrainAnomalyCheck with a Boolean value, or these
        // casts throw ClassCastException.
        TargetSerializer.setBatteryDrainCheckResult((Boolean)
            ((BatteryDrainAnomalyCheck) rateLimiter.getCheck(BatteryDrainAnomalyCheck.class)).getValue(),
            processPolicy);
      }
      TargetSerializer.setBatteryLevel(batteryLevel, processPolicy);
      TargetSerializer.setEventId(eventId, processPolicy);
      TargetSerializer.setTimestampMillis(instant.toEpochMilli(), processPolicy);
      ConfigKey type = ConfigKey.KEY_SCREEN_TIMEOUT;
      TargetSerializer.setAnomalyType(type, processPolicy);
      double drainFlag = ExperimentFlagsHolder.anomalyScore();
      TargetSerializer.setScore(drainFlag, processPolicy);
      // Setting rate, window and enabled adds bits 1, 2 and 4 to count, so a count starting at 0
      // ends at 7.
      MessageBuilder usageRate = UsageRate.DEFAULT_INSTANCE.o();
      usageRate.getClass();
      double displayDrainRate = queryResults.displayDrainRate;
      if (!usageRate.b.G()) {
        usageRate.m();
      }
      UsageRate usageRate2 = (UsageRate) usageRate.b;
      usageRate2.count |= 1;
      usageRate2.rate = displayDrainRate;
      long screenTimeoutSettings = queryResults.screenTimeoutSettings;
      if (!usageRate.b.G()) {
        usageRate.m();
      }

      UsageRate usageRate3 = (UsageRate) usageRate.b;
      usageRate3.count |= 2;
      usageRate3.window = screenTimeoutSettings;
      boolean isContextualEnabled = contextualEnabled;
      if (!usageRate.b.G()) {
        usageRate.m();
      }
      UsageRate usageRate4 = (UsageRate) usageRate.b;
      usageRate4.count |= 4;
      usageRate4.enabled = isContextualEnabled;
      GeneratedMessageLite builtUsageRate = usageRate.j();
      builtUsageRate.getClass();
      UsageRate anomaly_contextual_screen_timeout =
          (UsageRate) builtUsageRate;
      if (!processPolicy.b.G()) {
        processPolicy.m();
      }
      ProcessPolicy processPolicy3 = (ProcessPolicy) processPolicy.b;
      // The finished UsageRate becomes the ProcessPolicy payload with mode 5 before the event is
      // built and passed to the recorder.
      processPolicy3.payload = anomaly_contextual_screen_timeout;
      processPolicy3.mode = 5;
      clientWrapper.logAnomalyEvent(TargetSerializer.buildEvent(processPolicy));
      if (anomaly) {
        // The comparison is strict: a level equal to the threshold still notifies and reports,
        // while a higher one ends with an empty list.
        if (batteryLevel > ExperimentFlagsHolder.screenTimeoutBatteryLevelThreshold()) {
          logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/ScreenTimeoutDetector", "detect", 71, "ScreenTimeoutDetector.kt")
              .log("Screen timeout is skipped due to battery level is high enough.");
          return EmptyCollections.INSTANCE;
        }
        logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/ScreenTimeoutDetector", "detect", 75, "ScreenTimeoutDetector.kt").log("Screen timeout anomaly detected.");
        AnomalyNotifier notifier = this.notifier;
        // Rate limiting uses the current time, not the detection time, for both canShow and
        // markShown.
        Instant timestampMillis = Instant.now();
        timestampMillis.getClass();
        timestampMillis.getClass();
        boolean showNotification = ExperimentFlagsHolder.INSTANCE.getExperimentFlags().isScreenTimeoutNotificationEnabled();
        IntervalList dismissRecord = ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getScreenTimeoutAnomalyNotificationSnoozeIntervals();
        dismissRecord.getClass();
        // Showing requires both shouldNotify and canShow for KEY_SCREEN_TIMEOUT with the snooze
        // intervals from the flags; markShown then records the showing under the same key and
        // time.
        if (notifier.shouldNotify(showNotification)) {
          DataSourceRegistry notifierRateLimiter = notifier.rateLimiter;
          if (notifierRateLimiter.canShow(dismissRecord, "KEY_SCREEN_TIMEOUT", timestampMillis)) {
            // The action text is one of two resources chosen by useSettingsActionText; the second
            // is reused as the tip's action label below.
            int messageRes = !ExperimentFlagsHolder.useSettingsActionText()
                ? 2131886367
                : 2131886366;
            int textRes = 2131886368;
            int titleRes = 2131886370;
            String highlightKey = "screen_timeout";
            notifier.showNotification(type, eventId, titleRes, textRes, messageRes, highlightKey);
            notifierRateLimiter.markShown("KEY_SCREEN_TIMEOUT", timestampMillis);
            notifier.recorder.reportAta(Utils.createAtaDefault(type, eventId, 2));
          }
        }
        // The notification path above has already run, so with this flag on a notification can
        // appear while no report is returned.
        if (!ExperimentFlagsHolder.INSTANCE.getExperimentFlags().shouldSkipScreenTimeoutResult()) {
          MessageBuilder anomalyReport = AnomalyReport.DEFAULT_INSTANCE.o();
          anomalyReport.getClass();
          NotificationBuilder.setEventId(eventId, anomalyReport);
          NotificationBuilder.setTimestampMillis(instant.toEpochMilli(), anomalyReport);
          int type2 = 1;
          NotificationBuilder.setType(type2, anomalyReport);
          int state = 2;
          NotificationBuilder.setState(state, anomalyReport);
          NotificationBuilder.setScore((float) ExperimentFlagsHolder.anomalyScore(), anomalyReport);
          NotificationBuilder.setAnomalyKey("KEY_SCREEN_TIMEOUT", anomalyReport);
          MessageBuilder wakeLockRecord = WakeLockRecordMessage.DEFAULT_INSTANCE.o();
          wakeLockRecord.getClass();
          NotificationBuilder.setTitle(ExperimentFlagsHolder.INSTANCE.getExperimentFlags().screenTimeoutTipTitle(), wakeLockRecord);
          NotificationBuilder.setPriority((int)
              ExperimentFlagsHolder.INSTANCE.getExperimentFlags().screenTimeoutTipPriority(), wakeLockRecord);
          NotificationBuilder.setSummary(ExperimentFlagsHolder.screenTimeoutTipSummary(), wakeLockRecord);
          // With this flag on, the tip also names the screen_off_timeout setting, a value from the
          // flags and an action label.
          if (ExperimentFlagsHolder.isScreenOffTimeoutSettingEnabled()) {
            Context context = this.context;
            String screenTimeoutEnabled = context.getString(2131886366);
            screenTimeoutEnabled.getClass();
            NotificationBuilder.setActionLabel(screenTimeoutEnabled, wakeLockRecord);
            NotificationBuilder.setSettingName("screen_off_timeout", wakeLockRecord);
            NotificationBuilder.setSettingValue((int)
                ExperimentFlagsHolder.screenOffTimeoutValue(), wakeLockRecord);
          }

          NotificationBuilder.setTip(
              NotificationBuilder.buildTip(wakeLockRecord), anomalyReport);
          return CollectionUtils.listOf(NotificationBuilder.buildReport(anomalyReport));
        }
        logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/ScreenTimeoutDetector", "detect", 80, "ScreenTimeoutDetector.kt")
            .log("Screen timeout anomaly result is skipped.");
        return EmptyCollections.INSTANCE;
      }
    }
    // Reached when queryResults is null or no anomaly was found.
    return EmptyCollections.INSTANCE;
  }
}
