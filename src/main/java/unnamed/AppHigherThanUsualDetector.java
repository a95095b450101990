/*
 * Detects apps whose battery use in a recent session is at or above both fixed minimums and the
 * app's own past levels, in three passes over screen-time, background and foreground usage.
 * detectAnomalies reads thresholds and score weights from experiment flags and calls
 * detectAppHigherThanUsualAnomaly once per pass. Each call gets a key and two functions that pick
 * a duration and a usage value from each record. That method walks the recent sessions, folding
 * earlier entries into per-package baselines before testing each record of the current session
 * against quantiles of those baselines. Each hit is reported to the sink as a telemetry message
 * and, unless the battery level or a flag suppresses it, is also returned as an AnomalyReport.
 */
package unnamed;

import android.content.Context;
import com.google.android.apps.turbo.R;

import java.time.Duration;
import java.time.Instant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Holds its collaborators and per-run context as immutable fields, so one instance describes one
 * detection run at a fixed timestamp and battery level.
 */
public final class AppHigherThanUsualDetector extends AnomalyDetector {
    public static final int ZERO;;
    /**
     * Used only to resolve the localized strings passed to the background pass.
     */
    private final Context context;
    /**
     * Receives a telemetry message for each detected anomaly, whether or not a result is returned
     * for it.
     */
    private final ClientWrapper sink;
    private final DataSourceRegistry registry;
    private final ActionHandlerFactory actionProvider;
    /**
     * Only the foreground pass (key 6) writes to this, and only when high-usage recording is
     * enabled.
     */
    private final SmartBatteryManager usageRecorder;
    /**
     * Detection time stamped onto both the telemetry message and the returned report; it is not
     * the session's own time.
     */
    private final Instant timestamp;
    /**
     * Copied into each telemetry message and also used, with the registry, to choose between the
     * allowed and tuned foreground minimums.
     */
    private final boolean isEnabled;
    /**
     * Compared with a flag threshold after reporting; a level above it suppresses the returned
     * result but not the telemetry.
     */
    private final int batteryLevel;
    private static final GoogleLogger logger;;
    /**
     * One hour in milliseconds (3,600,000), used to turn usage per millisecond of duration into
     * usage per hour for the current session's records.
     */
    private static final long lookbackMillis;;
    public AppHigherThanUsualDetector(Context context, ClientWrapper sink, DataSourceRegistry registry, ActionHandlerFactory actionProvider, SmartBatteryManager usageRecorder, Instant timestamp, boolean isEnabled, int batteryLevel) {
        this.context = context;
        this.sink = sink;
        this.registry = registry;
        this.actionProvider = actionProvider;
        this.usageRecorder = usageRecorder;
        this.timestamp = timestamp;
        this.isEnabled = isEnabled;
        this.batteryLevel = batteryLevel;
    }
    /**
     * Runs one pass and returns its reports. usageFlow maps a record to the Duration it covers and
     * usageGetter maps it to the usage amount; both must return non-null values. A record becomes
     * an anomaly only if its duration reaches threshold, its amount and hourly rate reach
     * minUsageUsage and minUsageRate, and both also reach the quantiles of the package's earlier
     * values. The last four strings are optional detail text; null leaves the matching field
     * unset. Key minus one is used as the config code and as the id prefix.
     */
    private final List detectAppHigherThanUsualAnomaly(
            int key,
            Duration threshold,
            ComparableDoubleB minUsageUsage,
            ComparableDoubleA minUsageRate,
            double baseScoreA,
            double valueB,
            double rateC,
            Function1 usageFlow,
            Function1 usageGetter,
            String anomalyCategory,
            String eventType,
            String actionLabel,
            String actionMessage,
            String insightSummary
    ) {
        // Created fresh on each call, so the baseline lists and the entry cursor do not carry over
        // between the three passes.
        DetectorState state = new DetectorState(registry);
        RecentSessionDataSource dataSource = (RecentSessionDataSource) registry.lookup(RecentSessionDataSource.class);
        Iterable history = (Iterable)((List) dataSource.get());
        Collection anomalies = (Collection) new ResultList(null);
        Iterator iterator = history.iterator();
        while(iterator.hasNext()) {
            BatteryEventList event = (BatteryEventList) iterator.next();
            // Only the session start is used to split the baseline from the session being tested.
            Duration eventDuration = Duration.ofMillis(event.startTimestamp);
            eventDuration.getClass();
            // Collect the per-package history from all entries that started before the current event.
            while(state.retryCount < state.entries.size() && Duration.ofMillis(((BatteryEventList) state.entries.get(state.retryCount)).startTimestamp).compareTo(eventDuration) < 0) {
                Iterator eventIterator = ((Iterable) ((BatteryEventList)state.entries.get(state.retryCount)).usageRecords).iterator();
                while(eventIterator.hasNext()) {
                    BatteryUsageRecord usage = (BatteryUsageRecord) eventIterator.next();
                    Object pkg = usage.packageName;
                    pkg.getClass();
                    // Records with an empty package name add nothing to any baseline.
                    if (((CharSequence)pkg).length() != 0) {
                        usage.getClass();
                        Duration usageDuration = (Duration) usageFlow.invoke(usage);
                        // Baseline samples get the same minimum-duration filter as the records
                        // under test, so short records do not drag the quantiles down.
                        if (usageDuration.compareTo(threshold) < 0) { continue; }
                        Object number = (ComparableDoubleB) usageGetter.invoke(usage);
                        double rate = ((ComparableDoubleB)number).value / (double) usageDuration.toMillis() * DetectorState.RATE_SCALE;
                        Object convertedData = new ComparableDoubleA(rate);
                        // The raw-amount list and the rate list for a package are appended
                        // together, so both hold the same number of samples in the same order.
                        List mwList = (List) state.pendingEvents.get(pkg);
                        if(mwList == null) {
                            mwList = (List) new ArrayList();
                            state.pendingEvents.put(pkg, mwList);
                        }
                        mwList.add(((ComparableDoubleB) number).value);
                        List ampList = (List) state.completedEvents.get(pkg);
                        if(ampList == null) {
                            ampList = (List) new ArrayList();
                            state.completedEvents.put(pkg, ampList);
                        }
                        ampList.add(((ComparableDoubleA)convertedData).value);
                    }
                }
                // Advancing after the inner loop means an entry whose records were all skipped
                // still counts as consumed.
                state.retryCount++;
            }
            for (BatteryUsageRecord usage : (Iterable<BatteryUsageRecord>) event.usageRecords) {
                // Reset for each record; it is set only when every check passes and the result is
                // not suppressed, so at most one report is added per record.
                Object record = null;
                usage.getClass();
                String pkg = usage.packageName;
                // getClass() here throws NullPointerException on a null package name, which aborts
                // the whole pass rather than skipping the record.
                pkg.getClass();
                // Packages in the experiment's exclusion set are never tested, although the
                // baseline loop above still records their history.
                if (pkg.length() != 0 && !ExperimentFlagsHolder.getPackageFilter().excludedPackages.contains(pkg)) {
                    Duration usageDuration = (Duration) usageFlow.invoke(usage);
                    if (usageDuration.compareTo(threshold) >= 0) {
                        Object displayTime = (ComparableDoubleB) usageGetter.invoke(usage);
                        // Usage normalized to one hour.
                        Object avgUsagePerHour = new ComparableDoubleA(((ComparableDoubleB)displayTime).value / (double) usageDuration.toMillis() * (double) lookbackMillis);
                        // Example: an amount of 120 over 30 minutes (1,800,000 ms) gives 120 /
                        // 1,800,000 × 3,600,000 = 240 per hour. Both 120 and 240 must be at least
                        // the configured minimums before the baseline is consulted.
                        if (((ComparableDoubleB) displayTime).compareValue(minUsageUsage) >= 0) {
                            if (((ComparableDoubleA) avgUsagePerHour).compareValue(minUsageRate) >= 0) {
                                // A package with no earlier samples has no list in the map, so get
                                // returns null here.
                                Object rawList = Utils.computeQuantile((ArrayList) state.pendingEvents.get(pkg));
                                Object rawListData = rawList != null ? new ComparableDoubleB(((Number) rawList).doubleValue()) : null;
                                Object rateQuantile = Utils.computeQuantile((ArrayList) state.completedEvents.get(pkg));
                                Object data = rateQuantile != null ? new ComparableDoubleA(((Number) rateQuantile).doubleValue()) : null;
                                // If either quantile is null, the record is not an anomaly and
                                // record stays null.
                                if (rawListData != null && data != null) {
                                    // The comparisons are inclusive, so an amount exactly equal to
                                    // the quantile still counts as higher than usual.
                                    if (((ComparableDoubleB) displayTime).compareValue((ComparableDoubleB) rawListData) >= 0) {
                                        if (((ComparableDoubleA) avgUsagePerHour).compareValue((ComparableDoubleA) data) >= 0) {
                                            ((LoggingApi) logger.atInfo()
                                                    .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/AppHigherThanUsualDetector", "detectAppHigherThanUsualAnomaly", 254, "AppHigherThanUsualDetector.kt")).log("detectAppHigherThanUsualAnomaly() key=%s, package=%s, timestamp=[%d, %d]", NotificationBuilder.keyName(key), usage.packageName, (long) event.startTimestamp, (long) event.endTimestamp);
                                            // The integer subtraction runs before the string
                                            // concatenation. For key 4, record key "r", start 1000
                                            // and end 2000 this gives "3&r&1000&2000". The same id
                                            // is used for the telemetry message, the recorder
                                            // entry, the mitigation label and the report's dedupe
                                            // key.
                                            String eventId = key - 1 + "&" + usage.recordKey + "&" + event.startTimestamp + "&" + event.endTimestamp;
                                            double batteryUsage = ((ComparableDoubleB) displayTime).value;
                                            double usageRate = ((ComparableDoubleA) avgUsagePerHour).value;
                                            double quantileUsage = ((ComparableDoubleB) rawListData).value;
                                            double quantileRate = ((ComparableDoubleA) data).value;
                                            // The score adds weighted excesses over the baseline.
                                            // Example: base 1, amount 50 against quantile 30 with
                                            // weight 0.1, and rate 20 against quantile 10 with
                                            // weight 0.05, gives 1 + 2 + 0.5 = 3.5.
                                            double score = baseScoreA + (batteryUsage - quantileUsage) * valueB + (usageRate - quantileRate) * rateC;
                                            MessageBuilder anomaly = ProcessPolicy.DEFAULT_INSTANCE.newBuilder();
                                            anomaly.getClass();
                                            TargetSerializer.setAnomalyId(eventId, anomaly);
                                            TargetSerializer.setTimestampMillis(this.timestamp.toEpochMilli(), anomaly);
                                            TargetSerializer.setScore(score, anomaly);
                                            TargetSerializer.setDetected(true, anomaly);
                                            // getClass() throws if no config key matches key minus
                                            // one, so each key passed in must map to a code.
                                            ConfigKey key2 = ConfigKey.fromCode(key - 1);
                                            key2.getClass();
                                            TargetSerializer.setConfigKey(key2, anomaly);
                                            TargetSerializer.setEnabled(isEnabled, anomaly);
                                            // The drain-check result is attached only when that
                                            // flag is on; otherwise the field is left unset.
                                            if (ExperimentFlagsHolder.isDrainCheckEnabled()) {
                                                BatteryDrainAnomalyCheck drainCheck = (BatteryDrainAnomalyCheck)registry.lookup(BatteryDrainAnomalyCheck.class);
                                                Object booleanVal = drainCheck.get();
                                                TargetSerializer.setDrainCheckResult((Boolean)booleanVal, anomaly);
                                            }
                                            TargetSerializer.setBatteryLevel(batteryLevel, anomaly);
                                            MessageBuilder stats = UsageStats.DEFAULT_INSTANCE.newBuilder();
                                            stats.getClass();
                                            String packageName = usage.packageName;
                                            packageName.getClass();
                                            UsageEventBuilder.setPackageName(packageName, stats);
                                            UsageEventBuilder.setUid(usage.uid, stats);
                                            UsageEventBuilder.setUserId(usage.userId, stats);
                                            UsageEventBuilder.setStartTimestamp(event.startTimestamp, stats);
                                            UsageEventBuilder.setEndTimestamp(event.endTimestamp, stats);
                                            UsageEventBuilder.setConsumePower(usage.consumePower, stats);
                                            UsageEventBuilder.setForegroundUsageConsumePower(usage.foregroundUsageConsumePower, stats);
                                            UsageEventBuilder.setForegroundServiceUsageConsumePower(usage.foregroundServiceUsageConsumePower, stats);
                                            UsageEventBuilder.setBackgroundUsageConsumePower(usage.backgroundUsageConsumePower, stats);
                                            UsageEventBuilder.setCachedUsageConsumePower(usage.cachedUsageConsumePower, stats);
                                            UsageEventBuilder.setForegroundUsageTime(usage.foregroundUsageTime, stats);
                                            UsageEventBuilder.setBackgroundUsageTime(usage.backgroundUsageTime, stats);
                                            UsageEventBuilder.setForegroundServiceUsageTime(usage.foregroundServiceUsageTime, stats);
                                            MessageBuilder policy = CoordinatesMessage.DEFAULT_INSTANCE.newBuilder();
                                            policy.getClass();
                                            // The builder's instance must be mutable before its
                                            // fields are written directly; copyOnWrite supplies a
                                            // private copy when it is not. The check is repeated
                                            // before each direct write.
                                            if (!policy.instance.isMutable()) {
                                                policy.copyOnWrite();
                                            }
                                            CoordinatesMessage innerPolicy = (CoordinatesMessage) policy.instance;
                                            // Bits 1 and 2 of status are set together with
                                            // latitude and longitude. Here those two fields carry
                                            // the amount quantile and the rate quantile rather
                                            // than coordinates.
                                            innerPolicy.status |= 1;
                                            innerPolicy.latitude = quantileUsage;
                                            if (!policy.instance.isMutable()) {
                                                policy.copyOnWrite();
                                            }
                                            innerPolicy = (CoordinatesMessage) policy.instance;
                                            innerPolicy.status |= 2;
                                            innerPolicy.longitude = quantileRate;
                                            GeneratedMessageLite subPolicy = policy.build();
                                            subPolicy.getClass();
                                            CoordinatesMessage coordinates = (CoordinatesMessage) subPolicy;
                                            if (!stats.instance.isMutable()) {
                                                stats.copyOnWrite();
                                            }
                                            UsageStats usageStats = (UsageStats) stats.instance;
                                            usageStats.policy = coordinates;
                                            // Bit 4096 in flags is set together with the nested
                                            // policy field that was just assigned.
                                            usageStats.flags |= 4096;
                                            TargetSerializer.setUsageStats(UsageEventBuilder.build(stats), anomaly);
                                            // Reporting happens before the battery-level and
                                            // skip-flag checks, so telemetry is sent for each
                                            // detection even when no report is returned.
                                            sink.report(TargetSerializer.build(anomaly));
                                            // Recording and mitigation apply only to the
                                            // foreground pass, which detectAnomalies calls with
                                            // key 6.
                                            if (key == 6) {
                                                ExperimentFlagsHolder flagsHolder = ExperimentFlagsHolder.INSTANCE;
                                                if (flagsHolder.getExperimentFlags().isHighUsageRecordingEnabled()) {
                                                    long duration = flagsHolder.getExperimentFlags().highUsageRecordDurationMillis();
                                                    SmartBatteryManager recorder = usageRecorder;
                                                    // The entry is keyed by package and carries the
                                                    // session end plus the configured duration together
                                                    // with the anomaly id.
                                                    recorder.recordEntry(packageName, event.endTimestamp + duration, eventId);
                                                }
                                                if (flagsHolder.getExperimentFlags().isOptimizationModeMitigationEnabled()) {
                                                    long duration2 = flagsHolder.getExperimentFlags().optimizationModeMitigationDurationMillis();
                                                    AppAction action = AppAction.APP_ACTION_MITIGATE_OPTIMIZATION_MODE;
                                                    MitigateOptimizationModeHandler actionHandler = (MitigateOptimizationModeHandler) actionProvider.getHandler(action);
                                                    // When no handler is registered for the mitigation
                                                    // action, the step is skipped silently.
                                                    if (actionHandler != null) {
                                                        MessageBuilder summary = DetectionSummary.DEFAULT_INSTANCE.newBuilder();
                                                        summary.getClass();
                                                        // The uid is narrowed to int and stored through
                                                        // setPriority, while key minus one goes through
                                                        // setCount.
                                                        Utils.setPriority((int) usage.uid, summary);
                                                        String title = usage.packageName;
                                                        title.getClass();
                                                        Utils.setTitle(title, summary);
                                                        Utils.setTimestamp(event.endTimestamp + duration2, summary);
                                                        Utils.setCount(key - 1, summary);
                                                        Utils.setLabel(eventId, summary);
                                                        actionHandler.addTarget(Utils.buildDetectionSummary(summary));
                                                    }
                                                }
                                            }
                                            // The comparison is strict, so a battery level equal
                                            // to the threshold still produces a result.
                                            if (this.batteryLevel > ExperimentFlagsHolder.minBatteryLevelThreshold()) {
                                                ((LoggingApi) logger.atInfo()
                                                        .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/AppHigherThanUsualDetector", "detectAppHigherThanUsualAnomaly", 317, "AppHigherThanUsualDetector.kt")).log("App higher than usual anomaly is skipped due to battery level is high enough.");
                                            } else {
                                                if (ExperimentFlagsHolder.INSTANCE.getExperimentFlags().isAppHigherThanUsualResultSkipped()) {
                                                    ((LoggingApi) logger.atInfo()
                                                            .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/AppHigherThanUsualDetector", "detectAppHigherThanUsualAnomaly", 322, "AppHigherThanUsualDetector.kt")).log("App higher than usual anomaly result is skipped.");
                                                } else {
                                                    MessageBuilder anomalyResult = AnomalyReport.DEFAULT_INSTANCE.newBuilder();
                                                    anomalyResult.getClass();
                                                    NotificationBuilder.setAnomalyId(eventId, anomalyResult);
                                                    NotificationBuilder.setTimestampMillis(this.timestamp.toEpochMilli(), anomalyResult);
                                                    NotificationBuilder.setState(2, anomalyResult);
                                                    NotificationBuilder.setKey(key, anomalyResult);
                                                    // The score is narrowed from double to float for the
                                                    // report.
                                                    NotificationBuilder.setScore((float) score, anomalyResult);
                                                    NotificationBuilder.setDedupeKey(eventId, anomalyResult);
                                                    MessageBuilder igniteSupervisor = AnomalyDetail.DEFAULT_INSTANCE.newBuilder();
                                                    igniteSupervisor.getClass();
                                                    NotificationBuilder.setStartTimestamp(event.startTimestamp, igniteSupervisor);
                                                    NotificationBuilder.setEndTimestamp(event.endTimestamp, igniteSupervisor);
                                                    String extra8 = usage.recordKey;
                                                    extra8.getClass();
                                                    NotificationBuilder.setRecordKey(extra8, igniteSupervisor);
                                                    NotificationBuilder.setCategory(anomalyCategory, igniteSupervisor);
                                                    // Only the background pass supplies these four
                                                    // strings; the screen-time and foreground passes
                                                    // pass null, leaving all four detail fields unset.
                                                    if (eventType != null) {
                                                        NotificationBuilder.setEventType(eventType, igniteSupervisor);
                                                    }
                                                    if (actionLabel != null) {
                                                        NotificationBuilder.setActionLabel(actionLabel, igniteSupervisor);
                                                    }
                                                    if (actionMessage != null) {
                                                        NotificationBuilder.setActionMessage(actionMessage, igniteSupervisor);
                                                    }
                                                    if (insightSummary != null) {
                                                        NotificationBuilder.setInsightSummary(insightSummary, igniteSupervisor);
                                                    }
                                                    NotificationBuilder.setDetail(NotificationBuilder.buildDetail(igniteSupervisor), anomalyResult);
                                                    AnomalyReport result = NotificationBuilder.buildReport(anomalyResult);
                                                    record = result;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Records that failed a check or were suppressed leave record null and add
                // nothing.
                if (record != null) {
                    anomalies.add(record);
                }
            }
        }
        // The returned list follows session order first, then record order within each session.
        return CollectionsKt.toList((List) anomalies);
    }
    @Override
    public final List detectAnomalies() {
        // When the feature flag is off, no pass runs, so neither telemetry nor recorder or
        // mitigation side effects happen.
        if (!ExperimentFlagsHolder.INSTANCE.getExperimentFlags().isAppHigherThanUsualEnabled()) {
            return (List)EmptyCollections.EMPTY_LIST;
        } else {
            Collection store = (Collection) new ResultList(null);
            Duration screenOnDuration = Duration.ofMillis(ExperimentFlagsHolder.INSTANCE.getExperimentFlags().screenTimeMinDurationMillis());
            screenOnDuration.getClass();
            // Screen-time pass with key 4 and flag-driven thresholds and weights; the DaoQueries
            // instances act as the duration and amount selectors.
            List anomalies = detectAppHigherThanUsualAnomaly(4, screenOnDuration, new ComparableDoubleB(ExperimentFlagsHolder.INSTANCE.getExperimentFlags().screenTimeMinUsage()), new ComparableDoubleA(ExperimentFlagsHolder.INSTANCE.getExperimentFlags().screenTimeMinRate()), ExperimentFlagsHolder.INSTANCE.getExperimentFlags().screenTimeBaseScore(), ExperimentFlagsHolder.INSTANCE.getExperimentFlags().screenTimeUsageWeight(), ExperimentFlagsHolder.INSTANCE.getExperimentFlags().screenTimeRateWeight(), new DaoQueries(19), new DaoQueries(20), "battery_usage_screen_time", null, null, null, null);
            store.addAll(anomalies);
            Duration backgroundDuration = Duration.ofMillis(ExperimentFlagsHolder.INSTANCE.getExperimentFlags().backgroundMinDurationMillis());
            backgroundDuration.getClass();
            ComparableDoubleB minBgUsage = new ComparableDoubleB(ExperimentFlagsHolder.INSTANCE.getExperimentFlags().backgroundMinUsage());
            ComparableDoubleA minBgRate = new ComparableDoubleA(ExperimentFlagsHolder.INSTANCE.getExperimentFlags().backgroundMinRate());
            double baseScoreA = ExperimentFlagsHolder.INSTANCE.getExperimentFlags().backgroundBaseScore();
            double valueB = ExperimentFlagsHolder.INSTANCE.getExperimentFlags().backgroundUsageWeight();
            double rateC = ExperimentFlagsHolder.INSTANCE.getExperimentFlags().backgroundRateWeight();
            Function1 usageFlow = new DaoQueries(15);
            Function1 usageGetter = new DaoQueries(16);
            String bgCategory = "battery_usage_background_time";
            Context resources = context;
            int bgInt = R.string.app_high_bg_usage_summary;
            // The four strings fill the optional text parameters of the background pass by
            // position: this one, then bgInt2, eventType, and the string for app_high_bg_usage.
            String actionLabel = resources.getString(R.string.app_high_bg_usage_action_label);
            String bgInt2 = resources.getString(bgInt);
            String eventType = resources.getString(R.string.app_high_bg_usage_action_message);
            int summary = R.string.app_high_bg_usage;
            String bgCategory2 = bgCategory;
            int i_r = summary;
            // Background pass with key 10; its results follow the screen-time results in the
            // combined list.
            List anomalies2 = detectAppHigherThanUsualAnomaly(10, backgroundDuration, minBgUsage, minBgRate, baseScoreA, valueB, rateC, usageFlow, usageGetter, bgCategory2, actionLabel, bgInt2, eventType, resources.getString(i_r));
            store.addAll(anomalies2);
            Collection collected = (Collection) store;
            Duration foregroundDuration = Duration.ofMillis(ExperimentFlagsHolder.INSTANCE.getExperimentFlags().foregroundMinDurationMillis());
            foregroundDuration.getClass();
            // With threshold tuning on, the foreground minimum comes from the allowed value if
            // Utils.isAllowedWith accepts the registry and isEnabled, and from the tuned value
            // otherwise. With tuning off, the plain foreground minimum is used. The rate minimum
            // on the next line is chosen the same way.
            ComparableDoubleB minFgUsage = new ComparableDoubleB(ExperimentFlagsHolder.isThresholdTuningEnabled() ? (Utils.isAllowedWith(registry, isEnabled) ? ExperimentFlagsHolder.INSTANCE.getExperimentFlags().allowedForegroundMinUsage() : ExperimentFlagsHolder.INSTANCE.getExperimentFlags().tunedForegroundMinUsage()) : ExperimentFlagsHolder.INSTANCE.getExperimentFlags().foregroundMinUsage());
            ComparableDoubleA minFgRate = new ComparableDoubleA(ExperimentFlagsHolder.isThresholdTuningEnabled() ? (Utils.isAllowedWith(registry, isEnabled) ? ExperimentFlagsHolder.INSTANCE.getExperimentFlags().allowedForegroundMinRate() : ExperimentFlagsHolder.INSTANCE.getExperimentFlags().tunedForegroundMinRate()) : ExperimentFlagsHolder.INSTANCE.getExperimentFlags().foregroundMinRate());
            double fgScoreA = ExperimentFlagsHolder.INSTANCE.getExperimentFlags().foregroundBaseScore();
            double fgScoreB = ExperimentFlagsHolder.INSTANCE.getExperimentFlags().foregroundUsageWeight();
            double fgScoreC = ExperimentFlagsHolder.INSTANCE.getExperimentFlags().foregroundRateWeight();
            Function1 fgUsageFlow = new DaoQueries(17);
            Function1 fgUsageGetter = new DaoQueries(18);
            String fgCategory = "battery_usage_background_time";
            // Foreground pass with key 6, the only pass that triggers usage recording and
            // mitigation.
            List fgAnomalies = detectAppHigherThanUsualAnomaly(6, foregroundDuration, minFgUsage, minFgRate, fgScoreA, fgScoreB, fgScoreC, fgUsageFlow, fgUsageGetter, fgCategory, null, null, null, null);
            collected.addAll(fgAnomalies);
            // Results appear in pass order: screen time, then background, then foreground.
            return CollectionsKt.toList((List) store);
        }
    }

    static {
        ZERO = 0;
    }

    static {
        // Set once when the class loads, together with the logger bound to the detector's class
        // name.
        lookbackMillis = TimeUnit.HOURS.toMillis(1);
        Object loggersFactory = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/anomalydetection/detector/AppHigherThanUsualDetector");
        logger = (GoogleLogger) loggersFactory;
    }
}
