/*
 * Scans recent battery sessions for apps whose per-session usage crosses flag-driven thresholds,
 * and turns each hit into scored records. detectAnomalies walks every usage record of every
 * session from the registry's RecentSessionDataSource. For each record it calls buildAnomaly three
 * times: once for screen figures (code 3), once for foreground-service figures (code 9), and once
 * for background plus foreground-service figures combined (code 5). buildAnomaly filters each
 * candidate by duration, ratio and hourly-normalized rate, then sends a ProcessPolicy to the
 * consumer. Only code 5 also records an entry and may queue a mitigation target. An AnomalyReport
 * is returned and collected only when the battery threshold is at or below the flag minimum.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.R;

import java.time.Duration;
import java.time.Instant;

import java.util.List;

/**
 * Detects apps whose screen, background or wake lock usage stays high within a session.
 */
public final class AppAlwaysHighDetector extends AnomalyDetector {

  // Records the base line interval (1hr).
  private static final long windowMs = Duration
      .ofHours(1)
      .toMillis();

  private static final GoogleLogger logger = GoogleLogger
      .forInjectedClassName("com/google/android/apps/turbo/anomalydetection/detector/AppAlwaysHighDetector");

  /**
   * Used only to load the four detail strings passed with the code 9 check.
   */
  private final Context context;
  /**
   * Receives one built ProcessPolicy for each candidate that passes all three filters in
   * buildAnomaly, whether or not a report is then returned.
   */
  private final ClientWrapper consumer;
  /**
   * Supplies the recent sessions, the battery-drain check data and the input to the high or low
   * threshold choice for code 5.
   */
  private final DataSourceRegistry componentRegistry;
  /**
   * Looked up for the mitigation handler, and only on the code 5 path.
   */
  private final ActionHandlerFactory actionRegistry;
  /**
   * Its recordEntry is called only for code 5 hits, and only while the record-entry flag is on.
   */
  private final SmartBatteryManager anomalyRecorder;
  /**
   * Detection time written into each policy and report; the session start and end times are
   * carried separately.
   */
  private final Instant timestamp;
  /**
   * Copied into each policy, and passed to the high or low threshold choice for the code 5 check.
   */
  private final boolean batteryOptimized;
  /**
   * Copied into each policy and compared with the flag minimum at the end of buildAnomaly; a value
   * at or below that minimum is what lets a report be returned.
   */
  private final int batteryThreshold;

  public AppAlwaysHighDetector(
      Context context,
      ClientWrapper consumer,
      DataSourceRegistry componentRegistry,
      ActionHandlerFactory actionRegistry,
      SmartBatteryManager anomalyRecorder,
      Instant timestamp,
      boolean batteryOptimized,
      int batteryThreshold) {
    this.context = context;
    this.consumer = consumer;
    this.componentRegistry = componentRegistry;
    this.actionRegistry = actionRegistry;
    this.anomalyRecorder = anomalyRecorder;
    this.timestamp = timestamp;
    this.batteryOptimized = batteryOptimized;
    this.batteryThreshold = batteryThreshold;
  }

  @Override
  public List detectAnomalies() {
    // With the feature flag off, no sessions are read and nothing is sent to the consumer.
    if (!ExperimentFlagsHolder.INSTANCE.getExperimentFlags().isAnomalyDetectionEnabled()) {
      return EmptyListHolder.INSTANCE;
    }

    // Accumulates the non-null reports across all sessions; it is converted by
    // CollectionUtils.build on return.
    List timelineEvents = new ItemListBuilder(null);
    // Each session carries its own start and end timestamps, and these become part of every
    // anomaly id built from its records.
    List<BatteryEventList> sessions = (List<BatteryEventList>) componentRegistry.get(RecentSessionDataSource.class).getData();
    for (BatteryEventList session : sessions) {
      for (BatteryUsageRecord usage : (List<BatteryUsageRecord>) session.usageRecords) {
        // Skip records without a package name or whose package is in the excluded list.
        if (usage.packageName.length() == 0
            || ExperimentFlagsHolder.getExperimentPackageList().packages.contains(usage.packageName)) {
          continue;
        }

        // Screen time anomaly is based on holdRatio in that session.
        AnomalyReport screenAnom = buildAnomaly(
            /* anomalyCode= */ 3,
            session,
            usage,
            Duration.ofMillis(usage.foregroundUsageTime),
            new UsageRatio(usage.foregroundUsageConsumePower),
            Duration.ofMillis(ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getScreenTimeThresholdMs()),
            new UsageRatio(ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getScreenTimeRatioThreshold()),
            new DrainRate(ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getScreenTimeBatteryThreshold()),
            ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getScreenTimeBaseScore(),
            ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getScreenTimeWeight(),
            ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getScreenTimeScale(),
            "battery_usage_screen_time",
            /* detail1= */ null,
            /* detail2= */ null,
            /* detail3= */ null,
            /* detail4= */ null);
        // Null means a filter failed or the battery-level gate withheld the report; the policy may
        // still have been sent to the consumer.
        if (screenAnom != null) {
          timelineEvents.add(screenAnom);
        }

        // Background time anomaly is based on highRatio in that session.
        AnomalyReport backgroundAnom = buildAnomaly(
            /* anomalyCode= */ 9,
            session,
            usage,
            Duration.ofMillis(usage.foregroundServiceUsageTime),
            new UsageRatio(usage.foregroundServiceUsageConsumePower),
            Duration.ofMillis(ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getBackgroundTimeThresholdMs()),
            new UsageRatio(ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getBackgroundRatioThreshold()),
            new DrainRate(ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getBackgroundBatteryThreshold()),
            ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getBackgroundBaseScore(),
            ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getBackgroundWeight(),
            ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getBackgroundScale(),
            "battery_usage_background_time",
            context.getString(R.string.background_anomaly_notification_detail1),
            context.getString(R.string.background_anomaly_notification_detail2),
            context.getString(R.string.background_anomaly_notification_detail3),
            context.getString(R.string.background_anomaly_notification_detail4));
        // Only this check passes detail strings, so only its reports carry the four detail fields.
        if (backgroundAnom != null) {
          timelineEvents.add(backgroundAnom);
        }

        // Wake lock time anomaly is based on totalRatio + highRatio in that session.
        AnomalyReport wakeLockAnom = buildAnomaly(
            /* anomalyCode= */ 5,
            session,
            usage,
            Duration.ofMillis(usage.backgroundUsageTime + usage.foregroundServiceUsageTime),
            new UsageRatio(usage.backgroundUsageConsumePower + usage.foregroundServiceUsageConsumePower),
            Duration.ofMillis(ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getBackgroundDurationThresholdMs()),
            new UsageRatio(
                    ExperimentFlagsHolder.isAdaptiveThresholdEnabled() ?
                            Utils.shouldUseHighBatteryThresholds(componentRegistry, batteryOptimized) ?
                                    ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getHighBatteryScore():
                                    ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getLowBatteryScore() :
              ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getDefaultScore()),
            new DrainRate(
                    ExperimentFlagsHolder.isAdaptiveThresholdEnabled() ?
                            Utils.shouldUseHighBatteryThresholds(componentRegistry, batteryOptimized) ?
                                    ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getHighBatteryWeight():
                                    ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getLowBatteryWeight() :
              ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getDefaultWeight()),
            ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getBaseScore(),
            ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getWeight(),
            ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getScale(),
            "battery_usage_background_time",
            /* detail1= */ null,
            /* detail2= */ null,
            /* detail3= */ null,
            /* detail4= */ null);
        // Code 5 is the only check whose hits also record an entry and queue mitigation. Its ratio
        // and rate thresholds come from one of three flag sets. When adaptive thresholds are on,
        // Utils.shouldUseHighBatteryThresholds picks the high or the low set; otherwise the
        // default set applies.
        if (wakeLockAnom != null) {
          timelineEvents.add(wakeLockAnom);
        }
      }
    }
    // Reports come back in session order, then record order, and within one record in the order
    // screen, background, wake lock.
    return CollectionUtils.build(timelineEvents);
  }

  /**
   * Applies the three threshold filters to one figure of one record and sends the policy to the
   * consumer. For code 5 it also runs the record and mitigation steps. It returns a report only
   * under the battery-level gate, and null otherwise.
   */
  private AnomalyReport buildAnomaly(
      int anomalyCode,
      BatteryEventList session,
      BatteryUsageRecord usage,
      Duration totalTime,
      UsageRatio value,
      Duration timeThreshold,
      UsageRatio valueThreshold,
      DrainRate baseScoreThreshold,
      double baseScore,
      double weight,
      double scale,
      String source,
      String detail1,
      String detail2,
      String detail3,
      String detail4) {
    // Both the raw duration and the raw ratio must reach their thresholds; a shorter time or a
    // smaller ratio rejects the candidate before any scoring, logging or reporting.
    if (totalTime.compareTo(timeThreshold) < 0 || value.compareValue(valueThreshold) < 0) {
      return null;
    }
    // Normalizes the value to the base line interval.
    DrainRate baseScoreDrainRatio = new DrainRate(
        (double) windowMs
            * (value.value / (double) totalTime.toMillis()));

    // Skip if the normalized ratio is below the threshold.
    if (baseScoreDrainRatio.compareValue(baseScoreThreshold) < 0) {
      // Reached when the hourly figure ranks below its threshold. For example, value 0.2 over
      // 1,800,000 ms normalizes to 3,600,000 × 0.2 / 1,800,000 = 0.4, so a threshold of 0.5 drops
      // it here.
      return null;
    }

    // Logged for every candidate that passes all filters, before the battery-level gate decides
    // whether a report is returned.
    logger.atInfo()
        .withInjectedLogSite(
            "com/google/android/apps/turbo/anomalydetection/detector/AppAlwaysHighDetector",
            "detectAppAlwaysHighAnomaly", 201, "AppAlwaysHighDetector.kt")
        .log(
            "detectAppAlwaysHighAnomaly() key=%s, package=%s, timestamp=[%d, %d]",
            NotificationBuilder.formatKey(anomalyCode),
            usage.packageName,
            session.startTimestamp,
            session.endTimestamp);

    // id = anomaly type & event id & session start & session end.
    String anomalyId = (anomalyCode - 1) + "&"
        + usage.recordKey + "&"
        + session.startTimestamp + "&"
        + session.endTimestamp;
    // Linear score. For example, baseScore 1, weight 2, value 0.2, scale 0.5 and normalized 0.4
    // give 1 + 0.4 + 0.2 = 1.6.
    double rawScore = baseScore
        + value.value * weight
        + baseScoreDrainRatio.value * scale;
    // The policy carries the id, detection time, score and settings for every candidate that
    // passes the filters.
    MessageBuilder policyBuilder = ProcessPolicy.DEFAULT_INSTANCE.createBuilder();
    // The id joins code minus one, record key, session start and session end with "&"; code 5, key
    // k, start 100 and end 200 give "4&k&100&200". The same id is reused as the entry key,
    // mitigation label, report id and description.
    ProcessPolicyDsl.setAnomalyId(anomalyId, policyBuilder);
    ProcessPolicyDsl.setTimestampMillis(timestamp.toEpochMilli(), policyBuilder);
    ProcessPolicyDsl.setScore(rawScore, policyBuilder);
    ProcessPolicyDsl.setEnabled(true, policyBuilder);
    // The config key uses the same code minus one as the id prefix.
    ProcessPolicyDsl.setConfigKey(ConfigKey.fromCode(anomalyCode - 1), policyBuilder);
    ProcessPolicyDsl.setBatteryOptimized(batteryOptimized, policyBuilder);
    // The battery-drain check data is read from the registry and attached only when its flag is
    // on.
    if (ExperimentFlagsHolder.isBatteryDrainCheckEnabled()) {
      ProcessPolicyDsl.setBatteryDrainCheck(
          componentRegistry.get(BatteryDrainAnomalyCheck.class).getData(), policyBuilder);
    }
    ProcessPolicyDsl.setBatteryThreshold(batteryThreshold, policyBuilder);
    // The usage stats copy the record's raw times and ratios, plus the session span, into the
    // policy.
    MessageBuilder usageBuilder = UsageStats.DEFAULT_INSTANCE.createBuilder();
    UsageStatsDsl.setPackageName(usage.packageName, usageBuilder);
    UsageStatsDsl.setFlags(usage.uid, usageBuilder);
    UsageStatsDsl.setUserId(usage.userId, usageBuilder);
    UsageStatsDsl.setStartTimestamp(session.startTimestamp, usageBuilder);
    UsageStatsDsl.setEndTimestamp(session.endTimestamp, usageBuilder);
    UsageStatsDsl.setServiceTime(usage.consumePower, usageBuilder);
    UsageStatsDsl.setHoldRatio(usage.foregroundUsageConsumePower, usageBuilder);
    UsageStatsDsl.setTotalRatio(usage.backgroundUsageConsumePower, usageBuilder);
    UsageStatsDsl.setHighRatio(usage.foregroundServiceUsageConsumePower, usageBuilder);
    UsageStatsDsl.setForegroundTime(usage.foregroundUsageTime, usageBuilder);
    UsageStatsDsl.setWakeLockTime(usage.backgroundUsageTime, usageBuilder);
    UsageStatsDsl.setBackgroundTime(usage.foregroundServiceUsageTime, usageBuilder);
    UsageStatsDsl.setAlarmCount(usage.cachedUsageConsumePower, usageBuilder);
    ProcessPolicyDsl.setUsageStats(UsageStatsDsl.build(usageBuilder), policyBuilder);
    // Sent here, before the code 5 steps and the battery gate, so the consumer sees the policy
    // even when null is returned below.
    consumer.report(ProcessPolicyDsl.build(policyBuilder));

    // Only the third call in detectAnomalies passes code 5.
    if (anomalyCode == 5) {
      // Record the detected anomaly result.
      if (ExperimentFlagsHolder.INSTANCE.getExperimentFlags().isRecordEntryEnabled()) {
        // Entry time is the session end plus a flag offset; for example, end 1,000,000 with offset
        // 60,000 gives 1,060,000.
        long recordedAtMillis = session.endTimestamp +
                ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getRecordOffsetMs();
        anomalyRecorder.recordEntry(
          usage.packageName, recordedAtMillis, anomalyId);
      }

      // Enqueues entry into action factory, and wait for the next check to
      // apply.
      if (ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getAppAlwaysHighOptModeMitigationEnabled()) {
        // Mitigation time is likewise the session end plus its own flag offset.
        long mitigateTimeMs = session.endTimestamp +
                ExperimentFlagsHolder
                        .INSTANCE
                        .getExperimentFlags()
                        .getMitigationOffsetMs();
        MitigateOptimizationModeHandler mitigateOptimizationMode =
            (MitigateOptimizationModeHandler) actionRegistry
                .getHandler(AppAction.APP_ACTION_MITIGATE_OPTIMIZATION_MODE);
        // With no registered handler, the mitigation target is not queued and the method
        // continues.
        if (mitigateOptimizationMode != null) {
          MessageBuilder resultBuilder = DetectionSummary.DEFAULT_INSTANCE.createBuilder();
          // The uid is narrowed to int for the priority field; count holds the code minus one and
          // label holds the anomaly id.
          Utils.setPriority((int) usage.uid, resultBuilder);
          Utils.setTitle(usage.packageName, resultBuilder);
          Utils.setTimestamp(mitigateTimeMs, resultBuilder);
          Utils.setCount(anomalyCode - 1, resultBuilder);
          Utils.setLabel(anomalyId, resultBuilder);
          mitigateOptimizationMode.addTarget(Utils.buildActionResult(resultBuilder));
        }
      }
    }

    // Only a battery threshold at or below the flag minimum can produce a returned report; above
    // it, the method logs and returns null.
    if (batteryThreshold <= ExperimentFlagsHolder.minBatteryLevelThreshold()) {
      // The skip flag withholds the report even when the threshold is low.
      if (ExperimentFlagsHolder.INSTANCE.getExperimentFlags().isResultSkipped()) {
        logger.atInfo()
            .withInjectedLogSite(
                "com/google/android/apps/turbo/anomalydetection/detector/AppAlwaysHighDetector",
                "detectAppAlwaysHighAnomaly", 264, "AppAlwaysHighDetector.kt")
            .log("App always high anomaly result is skipped.");
        return null;
      }
      MessageBuilder reportBuilder = AnomalyReport.DEFAULT_INSTANCE.createBuilder();
      NotificationBuilder.setAnomalyId(anomalyId, reportBuilder);
      NotificationBuilder.setTimestampMillis(timestamp.toEpochMilli(), reportBuilder);
      NotificationBuilder.setState(2, reportBuilder);
      // Level keeps the unadjusted code, unlike the id and config key, which use code minus one.
      NotificationBuilder.setLevel(anomalyCode, reportBuilder);
      // The score is narrowed from double to float for the report.
      NotificationBuilder.setScore((float) rawScore, reportBuilder);
      NotificationBuilder.setDescription(anomalyId, reportBuilder);
      MessageBuilder summaryBuilder = AnomalyDetail.DEFAULT_INSTANCE.createBuilder();
      NotificationBuilder.setStart(session.startTimestamp, summaryBuilder);
      NotificationBuilder.setEnd(session.endTimestamp, summaryBuilder);
      NotificationBuilder.setEventId(usage.recordKey, summaryBuilder);
      NotificationBuilder.setSource(source, summaryBuilder);
      // Each detail is set only when non-null, so the screen and wake lock checks, which pass
      // nulls, leave all four unset.
      if (detail1 != null) {
        NotificationBuilder.setDetail1(detail1, summaryBuilder);
      }
      if (detail2 != null) {
        NotificationBuilder.setDetail2(detail2, summaryBuilder);
      }
      if (detail3 != null) {
        NotificationBuilder.setDetail3(detail3, summaryBuilder);
      }
      if (detail4 != null) {
        NotificationBuilder.setDetail4(detail4, summaryBuilder);
      }
      // The detail message is built first and then embedded as the report payload.
      NotificationBuilder.setPayload(NotificationBuilder.buildPayload(summaryBuilder), reportBuilder);
      return NotificationBuilder.buildReport(reportBuilder);
    }

    logger.atInfo()
        .withInjectedLogSite(
            "com/google/android/apps/turbo/anomalydetection/detector/AppAlwaysHighDetector",
            "detectAppAlwaysHighAnomaly", 259, "AppAlwaysHighDetector.kt")
        .log("App always high anomaly is skipped due to battery level is high enough.");

    return null;
  }
}
