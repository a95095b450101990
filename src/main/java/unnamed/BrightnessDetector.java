/*
 * Checks the latest stored brightness detection result for a screen-brightness drain anomaly and
 * always reports the measured values. On an anomaly it may also show a notification and return one
 * anomaly report. detectAnomalies reads one BrightnessDetectionResult from the anomaly detection
 * database in a blocking transaction and returns empty when there is none. Otherwise it builds a
 * ProcessPolicy carrying the verdict, drain rate, brightness setting and adaptive-brightness
 * state, and passes it to sink.report before any further check. An anomaly then has to pass a
 * battery-level gate, the notifier's rate-limited notification and a skip flag before an
 * AnomalyReport is returned as a one-element list.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.anomalydetection.db.AnomalyDetectionDatabase;

import java.time.Instant;

import java.util.List;

/* compiled from: BrightnessDetector.kt */
public final class BrightnessDetector extends AnomalyDetector {
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/anomalydetection/detector/BrightnessDetector");
    private final Context context;
    private final ClientWrapper sink;
    private final DataSourceRegistry serviceLocator;
    /**
     * Used for its notification gate, its rate limiter and its recorder; the constructor receives
     * it as adviceFactory.
     */
    private final AnomalyNotifier slotManager;
    private final Instant timestamp;
    /**
     * Copied into the reported policy as its forced flag; it does not affect the anomaly decision.
     */
    private final boolean isForced;
    /**
     * Goes into the policy and also gates the anomaly: levels above the minimum battery level flag
     * end the call without a report.
     */
    private final int batteryLevel;

    public BrightnessDetector(Context context, ClientWrapper sink, DataSourceRegistry serviceLocator, AnomalyNotifier adviceFactory, Instant timestamp, boolean isForced, int batteryLevel) {
        super();
        this.context = context;
        this.sink = sink;
        this.serviceLocator = serviceLocator;
        this.slotManager = adviceFactory;
        this.timestamp = timestamp;
        this.isForced = isForced;
        this.batteryLevel = batteryLevel;
    }

    @Override
    public final List detectAnomalies() {
        ExperimentFlagsHolder flags = ExperimentFlagsHolder.INSTANCE;
        if (flags.getExperimentFlags().isBrightnessEnabled()) {
            Context context = this.context;
            RoomDatabase database = ((BrightnessDetectionResultDao_Impl) AnomalyDetectionDatabase.CALLBACK.getDatabase(context).brightnessDetectionResultDao()).__db;
            DaoQueries query = new DaoQueries(13);
            boolean isAnomaly = false;
            // Runs the DaoQueries object built above against the brightness DAO's database in a
            // blocking transaction; a null result means nothing is reported at all.
            BrightnessDetectionResult result = (BrightnessDetectionResult) DBUtil.runBlockingTransaction(database, true, false, query);
            if (result != null) {
                // All four conditions must hold: the check is not disabled by flag, adaptive
                // brightness is off, and both the display drain rate and the brightness setting
                // are at or above their thresholds. With thresholds of 5.0 and 0.8, a result of
                // 6.2 and 0.9 with adaptive brightness off is an anomaly, while the same values
                // with adaptive brightness on are not.
                if (!flags.getExperimentFlags().isBrightnessCheckDisabled() && !result.adaptiveBrightnessEnabled
                        && result.displayDrainRate >= flags.getExperimentFlags().getDrainRateThreshold()
                        && result.brightnessSettings >= flags.getExperimentFlags().getBrightnessThreshold()) {
                    isAnomaly = true;
                }
                Instant timestamp = this.timestamp;
                // This identifier links the policy name, the notification and the anomaly report;
                // a timestamp of 1000 ms gives "0&1000".
                String str = "0&" + timestamp.toEpochMilli();
                ClientWrapper sink = this.sink;
                DataSourceRegistry serviceLocator = this.serviceLocator;
                boolean isForced = this.isForced;
                int batteryLevel = this.batteryLevel;
                MessageBuilder pb = ProcessPolicy.DEFAULT_INSTANCE.createBuilder();
                PkgUsageStats.setAnomalous(isAnomaly, pb);
                PkgUsageStats.setForced(isForced, pb);
                // The strict field is set only when the drain check flag is on, taking the
                // registry's BatteryDrainAnomalyCheck value.
                if (ExperimentFlagsHolder.isDrainCheckEnabled()) {
                    PkgUsageStats.setStrict((Boolean) ((BatteryDrainAnomalyCheck) serviceLocator.getService(BatteryDrainAnomalyCheck.class)).getData(), pb);
                }
                PkgUsageStats.setLevel(batteryLevel, pb);
                PkgUsageStats.setName(str, pb);
                PkgUsageStats.setTimestamp(timestamp.toEpochMilli(), pb);
                final ConfigKey configKey = ConfigKey.KEY_BRIGHTNESS;
                PkgUsageStats.setConfigKey(configKey, pb);
                PkgUsageStats.setRatio(ExperimentFlagsHolder.getScoreFactor(), pb);
                // RatioStats carries the raw inputs of the decision: ratio holds the drain rate,
                // threshold the brightness setting and enabled the adaptive-brightness state.
                MessageBuilder ratioStatsBuilder = RatioStats.DEFAULT_INSTANCE.createBuilder();
                double displayDrainRate = result.displayDrainRate;
                if (!ratioStatsBuilder.instance.isMutable()) {
                    ratioStatsBuilder.ensureMutable();
                }
                RatioStats ratioStats = (RatioStats) ratioStatsBuilder.instance;
                ratioStats.flags |= 1;
                ratioStats.ratio = displayDrainRate;
                double brightnessSettings = result.brightnessSettings;
                if (!ratioStatsBuilder.instance.isMutable()) {
                    ratioStatsBuilder.ensureMutable();
                }
                ratioStats = (RatioStats) ratioStatsBuilder.instance;
                ratioStats.flags |= 2;
                ratioStats.threshold = brightnessSettings;
                boolean adaptiveBrightnessEnabled = result.adaptiveBrightnessEnabled;
                if (!ratioStatsBuilder.instance.isMutable()) {
                    ratioStatsBuilder.ensureMutable();
                }
                ratioStats = (RatioStats) ratioStatsBuilder.instance;
                ratioStats.flags |= 4;
                ratioStats.enabled = adaptiveBrightnessEnabled;
                final RatioStats build = (RatioStats) ratioStatsBuilder.build();
                if (!pb.instance.isMutable()) {
                    pb.ensureMutable();
                }
                ProcessPolicy policy = (ProcessPolicy) pb.instance;
                policy.payload = build;
                policy.mode = 4;
                // The policy is reported for every non-null result, anomalous or not, and before
                // the battery-level gate, so skipped anomalies still appear in the reported data.
                sink.report(PkgUsageStats.build(pb));
                if (isAnomaly) {
                    // A high battery level suppresses both the notification and the report; with a
                    // flag value of 20, level 35 is skipped and level 15 goes on.
                    if (batteryLevel > ExperimentFlagsHolder.minBatteryLevelThreshold()) {
                        ((LoggingApi) LOGGER.atWarning()
                                .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/BrightnessDetector",
                                "detect", 69, "BrightnessDetector.kt"))
                                .log("Brightness anomaly is skipped due to battery level is high enough.");
                        return EmptyListHolder.INSTANCE;
                    }
                    GoogleLogger logger = LOGGER;
                    ((LoggingApi) logger.atWarning()
                            .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/BrightnessDetector", "detect",
                            73, "BrightnessDetector.kt")).log("Brightness anomaly detected.");
                    AnomalyNotifier notifier = this.slotManager;
                    // The rate limiter is checked and updated with the current wall-clock time,
                    // not the detection timestamp.
                    Instant now = Instant.now();
                    boolean notifyEnabled = flags.getExperimentFlags().isBrightnessNotifyEnabled();
                    IntervalList dismissKey = flags.getExperimentFlags().getBrightnessAnomalyNotificationSnoozeIntervals();
                    // The notification needs two checks: the notifier's own decision given the
                    // notify flag, then the snooze intervals for KEY_BRIGHTNESS at the current
                    // time. The show time is recorded and reportAta called only after the
                    // notification is shown, so a blocked notification leaves the snooze state
                    // unchanged.
                    if (notifier.shouldNotify(notifyEnabled)) {
                        DataSourceRegistry sessionStore = notifier.rateLimiter;
                        if (sessionStore.canShow(dismissKey, "KEY_BRIGHTNESS", now)) {
                            // The resource ids are passed as given, and the alternate action flag
                            // chooses which of two ids goes in the third position.
                            notifier.showNotification(configKey, str, 2131886142, 2131886140,
                                    ExperimentFlagsHolder.isAlternateActionEnabled() ? 2131886138 : 2131886139,
                                    "auto_brightness_entry");
                            sessionStore.markShown("KEY_BRIGHTNESS", now);
                            notifier.recorder.reportAta(Utils.createAtaDefault(configKey, str, 2));
                        }
                    }
                    // The notification path above has already run when this flag is on; only the
                    // returned report is dropped.
                    if (flags.getExperimentFlags().isBrightnessResultSkipped()) {
                        ((LoggingApi) logger.atWarning()
                                .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/BrightnessDetector",
                                "detect", 78, "BrightnessDetector.kt")).log("Brightness anomaly result is skipped.");
                        return EmptyListHolder.INSTANCE;
                    }
                    // The report repeats the shared identifier and detection timestamp, with fixed
                    // level and count of 1, the score factor flag as a float and KEY_BRIGHTNESS as
                    // the event id.
                    final MessageBuilder reportMessageBuilder = AnomalyReport.DEFAULT_INSTANCE.createBuilder();
                    ReportBuilders.setId(str, reportMessageBuilder);
                    ReportBuilders.setTimestampMillis(timestamp.toEpochMilli(), reportMessageBuilder);
                    ReportBuilders.setLevel(1, reportMessageBuilder);
                    ReportBuilders.setCount(1, reportMessageBuilder);
                    ReportBuilders.setScore((float) ExperimentFlagsHolder.getScoreFactor(), reportMessageBuilder);
                    ReportBuilders.setEventId("KEY_BRIGHTNESS", reportMessageBuilder);
                    // Details take owner, priority and source from flags, with the priority flag
                    // value cast to int.
                    MessageBuilder detailsBuilder = WakeLockRecordMessage.DEFAULT_INSTANCE.createBuilder();
                    String ownerName = flags.getExperimentFlags().getOwnerName();
                    ReportBuilders.setOwner(ownerName, detailsBuilder);
                    ReportBuilders.setPriority((int) flags.getExperimentFlags().getPriorityLevel(), detailsBuilder);
                    String sourceName = flags.getExperimentFlags().getSourceName();
                    ReportBuilders.setSource(sourceName, detailsBuilder);
                    // The tag, setting name and setting value are added to the details only when
                    // the setting details flag is on.
                    if (ExperimentFlagsHolder.isSettingDetailsEnabled()) {
                        String tag = context.getString(2131886138);
                        ReportBuilders.setTag(tag, detailsBuilder);
                        ReportBuilders.setSettingName("screen_brightness_mode", detailsBuilder);
                        ReportBuilders.setSettingValue(1, detailsBuilder);
                    }
                    ReportBuilders.setDetails(ReportBuilders.buildDetails(detailsBuilder), reportMessageBuilder);
                    // This single report is the only non-empty result the detector returns.
                    return CollectionUtils.immutableSingletonList(ReportBuilders.buildReport(reportMessageBuilder));
                }
            }
        }
        return EmptyListHolder.INSTANCE;
    }
}
