/*
 * Checks stored app-bucket predictions (snapshots) against the launches that actually happened
 * afterwards, records per-bucket counters, and logs a coarsened copy of each evaluated snapshot.
 * doInBackground builds the config, filter, cache and loader objects, opens the snapshot store,
 * prunes expired data, then evaluates each snapshot in the window against one usage query.
 * Evaluated snapshots are deleted up to the newest one processed. After the store closes, both
 * loggers are flushed, the job is marked finished and the next evaluation is scheduled.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.AsyncTask;
import android.util.ArrayMap;
import android.util.ArraySet;
import android.util.ArrayMap;
import android.util.ArraySet;
import android.util.Log;

import com.google.android.libraries.smartbattery.appusage.library.EvaluateAppBucketsJob;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Runs its whole workload in doInBackground and returns no result; the shared objects are created
 * fresh on every run.
 */
public final class EvaluateAppBucketsTask extends AsyncTask<Void, Void, Void> {

  private final Context context;
  private final JobParameters jobParameters;
  /**
   * Used only at the end of the run to report completion through jobFinished.
   */
  final EvaluateAppBucketsJob job;

  public EvaluateAppBucketsTask(
      EvaluateAppBucketsJob job, Context context, JobParameters jobParameters) {
    this.job = job;
    this.context = context;
    this.jobParameters = jobParameters;
  }

  /**
   * Only RuntimeExceptions thrown while evaluating one snapshot are caught here. An exception
   * thrown anywhere else leaves the method before the loggers are flushed and before jobFinished
   * and scheduleEvaluation run.
   */
  @Override
  protected Void doInBackground(Void[] params) {
    OptInController optInController = OptInController.getInstance(context);
    // The negated flag is passed to both the metrics logger and the inference config, so a
    // standby-disabled device disables both in the same way.
    boolean excludedFromModeling = ExcludedAppsFilter.isStandbyDisabled(context);
    MetricsLogger metricsLogger =
        new MetricsLogger(context, optInController, !excludedFromModeling);
    AppUsageConfig appUsageConfig = AppUsageConfig.getInstance(context);
    InferenceConfig inferenceConfig =
        new InferenceConfig(
            context.getPackageManager(),
            DeviceInfoProvider.createClearcutLogger(context),
            optInController,
            appUsageConfig,
            !excludedFromModeling);
    UsageStatsManager usageStatsManager = context.getSystemService(UsageStatsManager.class);
    PackageUtil packageUtil = new PackageUtil(context);
    ExcludedAppsFilter excludedAppsFilter =
        new ExcludedAppsFilter(usageStatsManager, packageUtil, appUsageConfig);
    AppUsageCache appUsageCache = new AppUsageCache(context, packageUtil);
    AppUsageStatsLoader usageStatsLoader =
        new AppUsageStatsLoader(
            appUsageCache,
            new UsageStatsWrapper(usageStatsManager),
            excludedAppsFilter,
            appUsageConfig,
            packageUtil);
    // Try-with-resources closes the snapshot store before the loggers are flushed below, including
    // on the early "nothing to log" path.
    try (AppSnapshotDao appSnapshotDao =
        new AppSnapshotDao(
            AppUsageDbProvider.getDatabase(context, appUsageConfig), metricsLogger)) {
      AppUsageDependencies deps = new AppUsageDependencies(metricsLogger, inferenceConfig);

      // This single timestamp drives cache cleanup, both window bounds and the end of the usage
      // query, so they all agree on "now".
      long currentTimestamp = System.currentTimeMillis();
      appUsageCache.deleteOldStats(currentTimestamp);

      // The window is [now - MAX_HISTORY_MILLIS, now - one day]. A snapshot at time S is judged on
      // launches up to S + one day, so the upper bound ensures that whole day has already passed.
      // For example, a snapshot taken 20 hours ago is left for a later run.
      long earliestSnapshotTimestamp = currentTimestamp - UsageStatsWrapper.MAX_HISTORY_MILLIS;
      long latestSnapshotTimestamp =
          currentTimestamp - AppUsageDependencies.ONE_DAY_MILLIS;
      // Snapshots before the window start can no longer be selected below, so they are removed
      // first. The count is only logged.
      int numOldSnapshots = appSnapshotDao.deleteSnapshotsBefore(earliestSnapshotTimestamp - 1);
      if (numOldSnapshots > 0) {
        Log.w(
            "Zebedee-evaluateBucketsJob",
            "Deleted " + numOldSnapshots + " old snapshots that were not evaluated.");
      }
      Set<ModelType> modelsToCollect = appUsageConfig.getModelsToEvaluate();
      List<InferenceRequest> evaluationCandidates =
          appSnapshotDao.getSnapshots(earliestSnapshotTimestamp, latestSnapshotTimestamp);
      // Any one of these conditions skips evaluation entirely. Remaining snapshots then stay
      // stored for a later run, but the flush and rescheduling at the end still happen.
      if (evaluationCandidates.isEmpty()
          || modelsToCollect.isEmpty()
          || !inferenceConfig.isEnabled()) {
        Log.w(
            "Zebedee-evaluateBucketsJob",
            "Nothing to log. Snapshots in eval window: "
                + evaluationCandidates.size()
                + ". Models given by Phenotype: "
                + modelsToCollect.size()
                + ". Logging enabled: "
                + inferenceConfig.isEnabled());
      } else {
        // Load the latest app usage so it is available for evaluation.
        usageStatsLoader.loadAppUsageStats(currentTimestamp);
        // Query the usage stats once, so every snapshot is evaluated against the same stats.
        Map<String, AppUsageStats> usageStats =
            usageStatsLoader.queryUsageStats(
                evaluationCandidates.get(0).timestampMillis, currentTimestamp);
        // This stays 0 when no snapshot reaches evaluation, which turns off the deletion after the
        // loop. It is set before the try, so a snapshot that fails the window check or throws is
        // still treated as processed and gets deleted.
        long newestEvaluatedTimestamp = 0;
        for (InferenceRequest candidate : evaluationCandidates) {
          // A missing descriptor falls back to the default instance, and an unrecognised model id
          // becomes MODEL_UNKNOWN. This way the membership test below never sees null.
          TwoIntMessage candidateDescriptor =
              candidate.modelDescriptor != null
                  ? candidate.modelDescriptor
                  : TwoIntMessage.DEFAULT_INSTANCE;
          ModelType candidateModel = ModelType.forNumber(candidateDescriptor.modelId);
          if (candidateModel == null) {
            candidateModel = ModelType.MODEL_UNKNOWN;
          }
          if (!modelsToCollect.contains(candidateModel)) {
            Log.w(
                "Zebedee-evaluateBucketsJob",
                "Got snapshot for model "
                    + candidateModel.number
                    + " in the database, but shouldn't evaluate it as per Phenotype.");
          } else if (candidate.windowMillis > 0) {
            // A positive windowMillis marks the snapshot as evaluable, per the skip message in the
            // final else. Because candidates are visited in list order, this ends up holding the
            // timestamp of the last evaluated one.
            newestEvaluatedTimestamp = candidate.timestampMillis;

            String modelName = String.valueOf(candidateModel);

            DateFormat dateFormat = DateFormat.getDateTimeInstance();
            String snapshotTime = dateFormat.format(new Date(newestEvaluatedTimestamp));

            String evaluationMessage = "Evaluating " + modelName + " snapshot from " + snapshotTime;
            try {
              long snapshotTimestamp = candidate.timestampMillis;
              // windowMillis holds an absolute time that must come after the snapshot time. It
              // also serves as the cutoff that later separates used apps from unused ones.
              if (candidate.windowMillis <= snapshotTimestamp) {
                Log.e(
                    "Zebedee-bucketEval",
                    candidate.windowMillis
                        + " <= "
                        + snapshotTimestamp
                        + ". Cannot evaluate snapshot");
              } else {
                // This is the end of the launch search for the snapshot: a snapshot at 08:00 is
                // searched up to 08:00 the next day.
                long logTimestamp = AppUsageDependencies.ONE_DAY_MILLIS + snapshotTimestamp;
                ArrayList<AppBucketEntry> updatedBuckets = new ArrayList<>();
                // Apps that already have a bucket in this snapshot.
                ArraySet<String> updatedAppNames = new ArraySet<>(candidate.buckets.size());

                for (AppBucketEntry entry : candidate.buckets) {
                  updatedAppNames.add(entry.appName);
                  // Each stored entry is copied into a builder, and the rewritten copy goes into
                  // updatedBuckets, leaving the candidate's own list untouched.
                  MessageBuilder entryBuilder = (MessageBuilder) entry.dispatch(5);
                  entryBuilder.mergeFrom(entry);
                  // Apps missing from the usage stats were not used in this time span.
                  AppUsageStats appStats = usageStats.get(entry.appName);
                  if (appStats != null) {
                    long lastExternalEventTimestamp =
                        appStats.findLaunchTimestamp(snapshotTimestamp, logTimestamp);
                    // A non-positive result means no launch was found; recentLaunchMillis then
                    // keeps whatever the stored entry already had.
                    if (lastExternalEventTimestamp > 0) {
                      // This isBuilt check followed by copyOnWrite comes before every direct write
                      // to a builder's instance in this file. Each field write is paired with
                      // setting its presence bit in bitField.
                      if (entryBuilder.isBuilt) {
                        entryBuilder.copyOnWrite();
                        entryBuilder.isBuilt = false;
                      }
                      AppBucketEntry updatedEntry = (AppBucketEntry) entryBuilder.instance;
                      // Bit 0x10 marks recentLaunchMillis as present; the classification loop and
                      // the logging copy both test it.
                      updatedEntry.bitField |= 0x10;
                      updatedEntry.recentLaunchMillis = lastExternalEventTimestamp;
                    }
                  }
                  // Every snapshot entry is kept, whether or not it was launched, so unused
                  // predicted apps are counted as not used.
                  updatedBuckets.add((AppBucketEntry) entryBuilder.build());
                }
                // Add apps launched in the window that had no bucket in the snapshot.
                for (AppUsageStats statEntry : usageStats.values()) {
                  // No bucket for given package
                  if (!updatedAppNames.contains(statEntry.packageName)) {
                    // Apps outside the snapshot are added only if they were launched within the
                    // same span. Unlaunched extras are ignored.
                    long lastExternalEventTimestamp =
                        statEntry.findLaunchTimestamp(snapshotTimestamp, logTimestamp);
                    if (lastExternalEventTimestamp > 0) {
                      MessageBuilder entryBuilder = AppBucketEntry.DEFAULT_INSTANCE.createBuilder();
                      String packageName = statEntry.packageName;
                      if (entryBuilder.isBuilt) {
                        entryBuilder.copyOnWrite();
                        entryBuilder.isBuilt = false;
                      }
                      AppBucketEntry newEntry = (AppBucketEntry) entryBuilder.instance;
                      Objects.requireNonNull(packageName);
                      // Bits 1 and 2 mark appName and bucket as present; together with 0x10 below,
                      // the new entry carries exactly these three fields.
                      newEntry.bitField |= 1;
                      newEntry.appName = packageName;
                      newEntry.bitField |= 2;
                      // Bucket 0: not predicted.
                      newEntry.bucket = 0;
                      newEntry.bitField |= 0x10;
                      newEntry.recentLaunchMillis = lastExternalEventTimestamp;
                      updatedBuckets.add((AppBucketEntry) entryBuilder.build());
                    }
                  }
                }

                TwoIntMessage modelDescriptor =
                    candidate.modelDescriptor != null
                        ? candidate.modelDescriptor
                        : TwoIntMessage.DEFAULT_INSTANCE;
                // This re-derives the same model type as candidateModel, using the same null and
                // unknown-id fallbacks.
                ModelType modelType = ModelType.forNumber(modelDescriptor.modelId);
                if (modelType == null) {
                  modelType = ModelType.MODEL_UNKNOWN;
                }
                ModelConfig modelConfig =
                    candidate.modelConfig != null
                        ? candidate.modelConfig
                        : ModelConfig.DEFAULT_INSTANCE;

                // An id of 0, for example from the default ModelConfig, is replaced by 1, so 0 is
                // never passed to logModelBucket.
                int bucketEvaluatorId = BucketMapper.bucketeerFromValue(modelConfig.modelType);
                if (bucketEvaluatorId == 0) {
                  bucketEvaluatorId = 1;
                }
                MetricsLogger logger = deps.bucketLimits;
                logger.logModelBucket(modelType, bucketEvaluatorId);
                // Counted once per snapshot that passes the window check, before any per-bucket
                // counters are recorded.
                logger.incrementCounter("aab_ran_evaluation");

                long timeCutoffMillis = candidate.windowMillis;
                Map<Integer, Integer> activeCountByBucket = new ArrayMap<>();
                Map<Integer, Integer> offCountByBucket = new ArrayMap<>();
                for (AppBucketEntry appBucketEntry : updatedBuckets) {
                  Map<Integer, Integer> countByBucket;
                  // An app counts as used only if it has a launch time (bit 0x10) earlier than
                  // windowMillis; anything else counts as not used. For example, entries in bucket
                  // 10 launched before the cutoff, bucket 10 never launched, and bucket 40
                  // launched after the cutoff give active {10:1} and off {10:1, 40:1}.
                  if ((appBucketEntry.bitField & 16) != 0
                      && (appBucketEntry.recentLaunchMillis < timeCutoffMillis)) {
                    countByBucket = activeCountByBucket;
                  } else {
                    countByBucket = offCountByBucket;
                  }
                  Integer bucket = appBucketEntry.bucket;
                  Integer count = countByBucket.get(bucket);
                  countByBucket.put(bucket, count != null ? count + 1 : 1);
                }
                // Taking the union of both key sets means a bucket seen in only one map is still
                // reported, with 0 for the other count. In the example above, bucket 40 records 0
                // used and 1 not used.
                ArraySet<Integer> buckets = new ArraySet<Integer>();
                buckets.addAll(activeCountByBucket.keySet());
                buckets.addAll(offCountByBucket.keySet());
                Iterator<Integer> it = buckets.iterator();
                while (it.hasNext()) {
                  int bucket = it.next();
                  Integer activeValue = activeCountByBucket.get(bucket);
                  Integer offValue = offCountByBucket.get(bucket);
                  int activeCount = activeValue != null ? activeValue : 0;
                  int offCount = offValue != null ? offValue : 0;
                  // logModelBucket is called again before every pair of counters, as well as once
                  // before aab_ran_evaluation.
                  logger.logModelBucket(modelType, bucketEvaluatorId);
                  switch (bucket) {
                    case 0:
                      logger.recordCounter("aab_non_predicted_apps_used", activeCount);
                      logger.recordCounter("aab_non_predicted_apps_not_used", offCount);
                      break;
                    case 10:
                      logger.recordCounter("aab_active_bucket_apps_used", activeCount);
                      logger.recordCounter("aab_active_bucket_apps_not_used", offCount);
                      break;
                    case 20:
                      logger.recordCounter("aab_working_set_apps_used", activeCount);
                      logger.recordCounter("aab_working_set_apps_not_used", offCount);
                      break;
                    case 30:
                      logger.recordCounter("aab_frequent_bucket_apps_used", activeCount);
                      logger.recordCounter("aab_frequent_bucket_apps_not_used", offCount);
                      break;
                    case 40:
                      logger.recordCounter("aab_rare_bucket_apps_used", activeCount);
                      logger.recordCounter("aab_rare_bucket_apps_not_used", offCount);
                      break;
                    // For an unexpected bucket, the counter records the bucket value itself, not a
                    // count; a bucket of 25 records 25.
                    default:
                      Log.e(
                          "Zebedee-appUsageCounters",
                          "Received invalid bucket value for apps used: " + bucket);
                      logger.recordCounter("aab_invalid_bucket_value", bucket);
                      break;
                  }
                }

                // Rebuild the request with the updated buckets.
                MessageBuilder requestBuilder = (MessageBuilder) candidate.dispatch(5);
                // All other request fields are carried over; the bucket list is emptied and then
                // replaced by updatedBuckets, including the added unpredicted apps.
                requestBuilder.mergeFrom(candidate);
                if (requestBuilder.isBuilt) {
                  requestBuilder.copyOnWrite();
                  requestBuilder.isBuilt = false;
                }
                ((InferenceRequest) requestBuilder.instance).buckets = ProtobufArrayList.emptyList();
                InferenceRequest.addAllBuckets(requestBuilder, updatedBuckets);
                InferenceRequest newRequest = (InferenceRequest) requestBuilder.build();

                // Only the event upload depends on this config; the counters above were recorded
                // whether or not it is enabled.
                InferenceConfig config = deps.bucketStore;
                if (config.isEnabled()) {
                  ClearcutLogger eventLogger = config.logger;
                  MessageBuilder eventBuilder = AppUsageLogEvent.DEFAULT_INSTANCE.createBuilder();
                  MessageBuilder loggedRequestBuilder = (MessageBuilder) newRequest.dispatch(5);
                  loggedRequestBuilder.mergeFrom(newRequest);
                  // The logged copy has its window, timestamp and per-entry times passed through
                  // roundToSeconds, while newRequest itself keeps full precision.
                  long coarseWindowMillis = InferenceConfig.roundToSeconds(newRequest.windowMillis);
                  if (loggedRequestBuilder.isBuilt) {
                    loggedRequestBuilder.copyOnWrite();
                    loggedRequestBuilder.isBuilt = false;
                  }
                  InferenceRequest windowRequest = (InferenceRequest) loggedRequestBuilder.instance;
                  windowRequest.bitField |= 8;
                  windowRequest.windowMillis = coarseWindowMillis;
                  long coarseTimestampMillis =
                      InferenceConfig.roundToSeconds(newRequest.timestampMillis);
                  if (loggedRequestBuilder.isBuilt) {
                    loggedRequestBuilder.copyOnWrite();
                    loggedRequestBuilder.isBuilt = false;
                  }
                  InferenceRequest timestampRequest =
                      (InferenceRequest) loggedRequestBuilder.instance;
                  timestampRequest.bitField |= 4;
                  timestampRequest.timestampMillis = coarseTimestampMillis;
                  // The copied bucket list is cleared and then refilled entry by entry below, so
                  // every logged entry is the rewritten one.
                  timestampRequest.buckets = ProtobufArrayList.emptyList();
                  for (AppBucketEntry bucketEntry : newRequest.buckets) {
                    MessageBuilder bucketBuilder = (MessageBuilder) bucketEntry.dispatch(5);
                    bucketBuilder.mergeFrom(bucketEntry);
                    // Only times whose presence bit is set (4 for lastUsedMillis, 0x10 for
                    // recentLaunchMillis) are rewritten, so absent fields stay absent.
                    if ((bucketEntry.bitField & 4) != 0) {
                      long coarseUpdateMillis =
                          InferenceConfig.roundToSeconds(bucketEntry.lastUsedMillis);
                      if (bucketBuilder.isBuilt) {
                        bucketBuilder.copyOnWrite();
                        bucketBuilder.isBuilt = false;
                      }
                      AppBucketEntry updatedEntry = (AppBucketEntry) bucketBuilder.instance;
                      updatedEntry.bitField |= 4;
                      updatedEntry.lastUsedMillis = coarseUpdateMillis;
                    }
                    if ((bucketEntry.bitField & 0x10) != 0) {
                      long coarseLaunchMillis =
                          InferenceConfig.roundToSeconds(bucketEntry.recentLaunchMillis);
                      if (bucketBuilder.isBuilt) {
                        bucketBuilder.copyOnWrite();
                        bucketBuilder.isBuilt = false;
                      }
                      AppBucketEntry updatedEntry = (AppBucketEntry) bucketBuilder.instance;
                      updatedEntry.bitField |= 0x10;
                      updatedEntry.recentLaunchMillis = coarseLaunchMillis;
                    }
                    // Clear the app name of packages that must not be logged.
                    if (PackageUtil.isUnverifiedInstall(config.packageManager, bucketEntry.appName)) {
                      if (bucketBuilder.isBuilt) {
                        bucketBuilder.copyOnWrite();
                        bucketBuilder.isBuilt = false;
                      }
                      AppBucketEntry updatedEntry = (AppBucketEntry) bucketBuilder.instance;
                      // Clearing bit 1 and restoring the default value removes the app name while
                      // keeping the bucket and times of that entry.
                      updatedEntry.bitField &= ~1;
                      updatedEntry.appName = AppBucketEntry.DEFAULT_INSTANCE.appName;
                    }
                    AppBucketEntry loggedEntry = (AppBucketEntry) bucketBuilder.build();
                    if (loggedRequestBuilder.isBuilt) {
                      loggedRequestBuilder.copyOnWrite();
                      loggedRequestBuilder.isBuilt = false;
                    }
                    InferenceRequest bucketsRequest =
                        (InferenceRequest) loggedRequestBuilder.instance;
                    // Called before adding, since the list was replaced with an empty list above.
                    bucketsRequest.ensureBucketsMutable();
                    bucketsRequest.buckets.add(loggedEntry);
                  }
                  InferenceRequest loggedRequest = (InferenceRequest) loggedRequestBuilder.build();
                  if (eventBuilder.isBuilt) {
                    eventBuilder.copyOnWrite();
                    eventBuilder.isBuilt = false;
                  }
                  AppUsageLogEvent logEventMessage = (AppUsageLogEvent) eventBuilder.instance;
                  logEventMessage.inferenceRequest = loggedRequest;
                  // Bit 0x2000 marks the inference request as present on the event.
                  logEventMessage.bitField |= 0x2000;
                  LogEventBuilder logEvent =
                      eventLogger.newEvent(((AppUsageLogEvent) eventBuilder.build()).toByteArray());
                  logEvent.setEventCode(8);
                  // Debug logging is turned on only when the config's inferenceEnabled flag is
                  // set; the event is logged either way.
                  if (config.inferenceEnabled) {
                    logEvent.enableDebugLogging();
                  }
                  logEvent.log();
                }
              }
            } catch (RuntimeException e) {
              // The failure is reported and the loop moves on to the next snapshot. Because
              // newestEvaluatedTimestamp was already updated, this snapshot is deleted with the
              // others.
              CrashReporter.reportCrash(e);
              Log.e(
                  "Zebedee-evaluateBucketsJob",
                  "Exception thrown when evaluating snapshot. Discarding it.",
                  e);
            }
          } else {
            // Skipped snapshots do not advance newestEvaluatedTimestamp. They are still removed by
            // the deletion below if an evaluated snapshot is newer.
            String formattedTime =
                DateFormat.getDateTimeInstance().format(new Date(candidate.timestampMillis));
            Log.w(
                "Zebedee-evaluateBucketsJob",
                "Next snapshot time not filled for snapshot from " + formattedTime + ". Skipping.");
          }
        }
        if (newestEvaluatedTimestamp > 0) {
          // Removes every snapshot older than the newest evaluated one, including skipped and
          // disallowed-model snapshots in that range.
          int numDeleted = appSnapshotDao.deleteSnapshotsBefore(newestEvaluatedTimestamp);
          String dateStr = DateFormat.getDateTimeInstance().format(new Date(newestEvaluatedTimestamp));
          Log.w(
              "Zebedee-evaluateBucketsJob",
              "Deleted " + numDeleted + " buckets snapshots, till " + dateStr);
        }
      }
    }
    // Flush buffered events to Clearcut.
    if (!(metricsLogger.flush() & inferenceConfig.logger.flush(TimeUnit.SECONDS))) {
      Log.e("Zebedee-evaluateBucketsJob", "Failed to flush Clearcut logs");
    }
    // Runs after the flush, on every path that reaches this point.
    optInController.optOut();
    // Passing false asks the scheduler not to retry this run; the next run is scheduled explicitly
    // on the following line.
    job.jobFinished(jobParameters, false);
    EvaluateAppBucketsJob.scheduleEvaluation(context);
    return null;
  }

}
