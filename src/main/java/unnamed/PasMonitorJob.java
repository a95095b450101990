package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.apps.turbo.poweranomalyservice.PasMonitorJobService;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.OptionalLong;

/**
 * One run of the power anomaly service monitor, on the service's worker thread: detects a cold
 * start, collects power data from every provider, evaluates the rules, manages the anomalies,
 * publishes the stats, drops data past its retention, saves the run state, then finishes the job
 * and schedules the next run.
 */
public final class PasMonitorJob implements Runnable {
    private static final GoogleLogger logger =
            GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJob");
    private final PasMonitorJobService service;
    /** Null when the run was started by the backup alarm rather than by JobScheduler. */
    private final JobParameters params;
    private final Context context;
    private final RunState runState;
    private final StatsTracker statsTracker;
    private final PasAdapterProxy adapterProxy;
    private final DataCollector dataCollector;
    private final RuleEvaluator ruleEvaluator;
    private final AnomalyManager anomalyManager;
    private final DataSource eventsDataSource;
    private final RetentionConfig retentionConfig;
    private final AdaptiveSuspendStats adaptiveSuspendStats;
    private final DataSource dataSource;

    public PasMonitorJob(PasMonitorJobService service, JobParameters params, Context context,
            RunState runState, StatsTracker statsTracker, PasAdapterProxy adapterProxy,
            DataCollector dataCollector, RuleEvaluator ruleEvaluator, AnomalyManager anomalyManager,
            DataSource eventsDataSource, RetentionConfig retentionConfig,
            AdaptiveSuspendStats adaptiveSuspendStats, DataSource dataSource) {
        this.service = service;
        this.params = params;
        this.context = context;
        this.runState = runState;
        this.statsTracker = statsTracker;
        this.adapterProxy = adapterProxy;
        this.dataCollector = dataCollector;
        this.ruleEvaluator = ruleEvaluator;
        this.anomalyManager = anomalyManager;
        this.eventsDataSource = eventsDataSource;
        this.retentionConfig = retentionConfig;
        this.adaptiveSuspendStats = adaptiveSuspendStats;
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        logger.atInfo().log("PasMonitorJob start");
        statsTracker.startTimer(PhaseDuration.MONITORING_JOB_DURATION);
        long startElapsedMillis = SystemClock.elapsedRealtime();
        Instant start = Instant.now();
        try {
            Map values = runState.values;
            Long previousStartElapsed = startColdIfNeeded(startElapsedMillis) ? null
                    : (Long) values.get(MetadataKey.PREVIOUS_SUCCESSFUL_JOB_START_ELAPSED_REALTIME_SINCE_BOOT);
            ruleEvaluator.loadRules();
            loadReactions();
            collectData();
            ruleEvaluator.evaluateRules();
            IssueCallback anomalies = dataSource.anomalyStatusDao();
            statsTracker.setIntValue(StateGauge.NEW_ANOMALY_COUNT, anomalies.countByStatus(IssueStatus.NEW));
            anomalyManager.manageAnomalies();
            statsTracker.setIntValue(StateGauge.ACTIVE_ANOMALY_COUNT, anomalies.countByStatus(IssueStatus.ONGOING));
            // The suspend stats are the change since the previous run of this boot.
            if (previousStartElapsed != null) {
                adaptiveSuspendStats.startTimestamp = OptionalLong.of(previousStartElapsed);
                adaptiveSuspendStats.endTimestamp = OptionalLong.of(startElapsedMillis);
                adaptiveSuspendStats.publishAdaptiveSuspendStats();
            }
            enforceRetention(startElapsedMillis);
            statsTracker.setIntValue(StateGauge.PERSISTED_DATA_SIZE,
                    (int) Math.min(Integer.MAX_VALUE, context.getDatabasePath("power_anomaly_service.db").length()));
            values.put(MetadataKey.PREVIOUS_SUCCESSFUL_JOB_START_TIMESTAMP, start.toEpochMilli());
            values.put(MetadataKey.PREVIOUS_SUCCESSFUL_JOB_START_ELAPSED_REALTIME_SINCE_BOOT, startElapsedMillis);
            runState.save();
        } catch (RuntimeException e) {
            logger.atSevere().withCause(e).log("PasMonitorJob failed");
            statsTracker.increment(ErrorCategory.INFRASTRUCTURE);
        } finally {
            unbindAdapter();
            try {
                recordErrorCounts();
                statsTracker.stopTimer(PhaseDuration.MONITORING_JOB_DURATION);
            } catch (RuntimeException e) {
                logger.atSevere().withCause(e).log("Failed to record the PasMonitorJob stats");
            }
            // The job is one-shot: the next run (and its backup alarm) is scheduled by each run.
            PasMonitorJobService.reschedulePasMonitorJob(context);
            if (params != null) {
                service.jobFinished(params, false);
            }
            logger.atInfo().log("PasMonitorJob end");
        }
    }

    /**
     * Reads the run state and compares it with this run. After a reboot, a package update or a
     * configuration change the stored power data, resource holders and rule states no longer
     * match (their timestamps count from boot), so they are cleared.
     */
    private boolean startColdIfNeeded(long elapsedMillis) {
        runState.load();
        Map values = runState.values;
        Long configHash = (long) PowerAnomalyHolder.getPasConfig().hashCode();
        Long versionCode = packageVersionCode();
        Long storedElapsed = (Long) values.get(MetadataKey.ELAPSED_REALTIME_SINCE_BOOT);
        boolean coldStart = storedElapsed == null || storedElapsed > elapsedMillis
                || !configHash.equals(values.get(MetadataKey.PAS_CONFIG_HASHCODE))
                || !versionCode.equals(values.get(MetadataKey.PACKAGE_VERSION_CODE));
        values.put(MetadataKey.PAS_CONFIG_HASHCODE, configHash);
        values.put(MetadataKey.PACKAGE_VERSION_CODE, versionCode);
        values.put(MetadataKey.ELAPSED_REALTIME_SINCE_BOOT, elapsedMillis);
        statsTracker.setColdStart(coldStart);
        if (coldStart) {
            logger.atInfo().log("Cold start: clearing the power data and rule states");
            RoomDatabase database = (RoomDatabase) dataSource.powerDataDao().requestBuilder;
            for (int kind = 0; kind <= 2; kind++) {
                DBUtil.runBlockingTransaction(database, false, true, new DatabaseTask3(kind));
            }
        }
        return coldStart;
    }

    private Long packageVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1L;
        }
    }

    /** Hands the configured reactions to the anomaly manager by name. */
    private void loadReactions() {
        Map reactions = anomalyManager.reactionsByName;
        reactions.clear();
        for (ReactionConfig reaction : (List<ReactionConfig>) RuleEvaluator.obtainConfigurationData().reactions) {
            reactions.put(reaction.name, reaction);
        }
        anomalyManager.reactionsValidated = true;
    }

    /** Asks every provider for its data; a failing provider counts a data-provider error. */
    private void collectData() {
        statsTracker.startTimer(PhaseDuration.DATA_COLLECTION_PHASE);
        for (Map.Entry entry : (Iterable<Map.Entry>) dataCollector.providers.entrySet()) {
            try {
                dataCollector.receiveData((DataProviderType) entry.getKey(),
                        ((DataProvider) entry.getValue()).collectData());
            } catch (RemoteException | RuntimeException e) {
                logger.atWarning().withCause(e).log("Data provider failed: %s", entry.getKey());
                statsTracker.increment(ErrorCategory.DATA_PROVIDER);
            }
        }
        statsTracker.stopTimer(PhaseDuration.DATA_COLLECTION_PHASE);
    }

    /**
     * Power data and resource holders are kept for the short retention (their timestamps count
     * from boot), rate-limited events for the long one.
     */
    private void enforceRetention(long elapsedMillis) {
        long cutoff = elapsedMillis - RetentionConfig.SHORT_RETENTION.toMillis();
        RoomDatabase database = (RoomDatabase) retentionConfig.dataSource.powerDataDao().requestBuilder;
        DBUtil.runBlockingTransaction(database, false, true, new SwitchFunction(cutoff, 0));
        DBUtil.runBlockingTransaction(database, false, true, new AnomalyDaoTask(cutoff, 7));
        Instant before = Instant.now().minus(RetentionConfig.LONG_RETENTION);
        for (EventType type : EventType.values()) {
            eventsDataSource.rateLimitedEventLogger().deleteEvents(type, before);
        }
    }

    private void unbindAdapter() {
        synchronized (adapterProxy.lock) {
            if (adapterProxy.connection != null) {
                adapterProxy.connection.unbind();
                adapterProxy.connection = null;
            }
        }
    }

    private void recordErrorCounts() {
        for (ErrorCategory category : ErrorCategory.values()) {
            dataSource.getStatsRecorder().recordValue(category.statType, statsTracker.getCount(category));
        }
    }
}
