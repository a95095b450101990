/*
 * Runs one background pass of app standby bucket inference. It loads recent app usage, runs the
 * configured default model, then runs every other collected model, and stores all resulting
 * snapshots. Only the default model's snapshot may be pushed to the platform through
 * UsageStatsManager.setAppStandbyBuckets. Only its predictions, grouped by bucket with scores, are
 * written to the LastPredictions content provider. After saving, each snapshot's run, push and
 * per-bucket counts are recorded as counters whose dimensions are set just before each update.
 * Finally metrics are flushed, opt-in is withdrawn and the job is reported finished; the next run
 * is scheduled only if inference actually ran.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.usage.UsageStatsManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.libraries.smartbattery.appusage.library.InferAppBucketsJob;
import com.google.android.libraries.smartbattery.appusage.preferences.LastPredictions$LastPredictionsProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import android.util.ArrayMap;
import androidx.collection.ArraySet;

/** AsyncTask that runs all app bucket model inferences and saves the resulting snapshots. */
public final class AppBucketInferenceTask extends AsyncTask<Void, Void, Void> {

  private static final String TAG = "Zebedee-inferBucketsJob";
  private static final String STANDBY_TAG = "Zebedee-appStandbyManager";
  /**
   * Preference key for the time of the previous snapshot. It is read as input to the next-snapshot
   * calculation and then overwritten with this run's time.
   */
  private static final String PREF_LAST_APP_BUCKETS_SNAPSHOT_TIME_MS =
      "pref_last_app_buckets_snapshot_time_ms";
  private static final String TIMESTAMP_MILLIS = "timestamp_millis";
  private static final String MODEL_ID = "model_id";
  private static final String BUCKETEER_ID = "bucketeer_id";
  /**
   * These codes match the platform's UsageStatsManager standby buckets (active 10, working set 20,
   * frequent 30, rare 40). Predictions with any other value are left out of the per-bucket
   * groupings and counts below.
   */
  private static final int BUCKET_ACTIVE = 10;
  private static final int BUCKET_WORKING_SET = 20;
  private static final int BUCKET_FREQUENT = 30;
  private static final int BUCKET_RARE = 40;

  /**
   * The job that started this task. It supplies UsageStatsManager and is told when the work is
   * finished; its class also collects models and schedules the next run.
   */
  final InferAppBucketsJob job;
  private final JobParameters jobParameters;
  private final Context context;

  public AppBucketInferenceTask(
      InferAppBucketsJob job, Context context, JobParameters jobParameters) {
    this.job = job;
    this.context = context;
    this.jobParameters = jobParameters;
  }

  @Override
  protected Void doInBackground(Void... params) {
    boolean shouldScheduleNextSnapshot = false;
    TraceController traceController = TraceController.getInstance();
    TraceSection traceSection = traceController.startSection();
    UsageStatsManager usageStatsManager = job.getSystemService(UsageStatsManager.class);
    PackageUtil packageUtil = new PackageUtil(context);
    AppUsageConfig config = AppUsageConfig.getInstance(context);
    ExcludedAppsFilter excludedAppsFilter =
        new ExcludedAppsFilter(usageStatsManager, packageUtil, config);
    OptInController optInController = OptInController.getInstance(context);
    // On standby-disabled devices this is false, so MetricsLogger does not add its
    // NoOpLogListener; counter updates still depend on the opt-in gate.
    boolean loggingEnabled = !ExcludedAppsFilter.isStandbyDisabled(context);
    MetricsLogger metricsLogger = new MetricsLogger(context, optInController, loggingEnabled);
    // The inference time is set 30 seconds in the past, so a clock reading of 1,000,000 ms gives
    // 970,000 ms. This one value is reused for loading usage, for every model run and for the
    // stored snapshot time.
    long currentTimeMillis = System.currentTimeMillis() - Duration.ofSeconds(30L).toMillis();
    DatabaseHolder database = AppUsageDbProvider.getDatabase(context, config);
    // The DAO is closed when this block ends, whether normally or by an exception.
    try (AppSnapshotDao dao = new AppSnapshotDao(database, metricsLogger)) {
      AppUsageCache cache = new AppUsageCache(context, packageUtil);
      UsageStatsWrapper usageStats = new UsageStatsWrapper(usageStatsManager);
      AppUsageStatsLoader engine =
          new AppUsageStatsLoader(cache, usageStats, excludedAppsFilter, config, packageUtil);
      ContentResolver contentResolver = context.getContentResolver();
      Set<ModelType> modelTypes = InferAppBucketsJob.collectModels(context, packageUtil, config);
      // With no models to run, nothing is loaded or saved, and shouldScheduleNextSnapshot stays
      // false, so no next run is scheduled.
      if (modelTypes.isEmpty()) {
        Log.w(TAG, "Not running inference");
      } else {
        // Usage stats are loaded once, before any model runs, and all models share them through
        // engine.
        engine.loadAppUsageStats(currentTimeMillis);
        Set<ModelType> trainingModels =
            config.parseModelTypes((String) config.modelsToTrain.get(), SilentErrorConsumer.INSTANCE);
        // A model configured for training but not collected for inference is reported as a
        // non-fatal crash. Inference still runs for the collected set.
        if (!modelTypes.containsAll(trainingModels)) {
          String valueOf = String.valueOf(trainingModels);
          String valueOf2 = String.valueOf(modelTypes);
          StringBuilder sb = new StringBuilder(valueOf.length() + 59 + valueOf2.length());
          sb.append("Models configured for training but not for inference: ");
          sb.append(valueOf);
          sb.append(" vs. ");
          sb.append(valueOf2);
          String builder = sb.toString();
          Log.e(TAG, builder);
          CrashReporter.reportCrash(new IllegalArgumentException(builder));
        }
        // Run the default model first; its buckets are pushed to the platform.
        ModelType defaultModel = config.getDefaultModelType();
        List<InferenceRequest> snapshots = new ArrayList<>();
        // With no known default model, nothing is pushed or written to the provider, and only
        // supplementary models produce snapshots.
        if (!ModelType.MODEL_UNKNOWN.equals(defaultModel)) {
          // The training flag passed to each run is true only for models listed in the training
          // configuration.
          boolean hasTraining = trainingModels.contains(defaultModel);
          InferenceRequest privateSnapshot =
              BucketInference.runModel(defaultModel, hasTraining , context, engine, excludedAppsFilter, config, metricsLogger, currentTimeMillis);
          // When idle state cannot be changed, the snapshot is still saved and published to the
          // provider, but it is not marked as pushed.
          if (!excludedAppsFilter.canChangeIdleState) {
            Log.w(STANDBY_TAG, "Feature not supported. Cannot push app buckets.");
          } else {
            TwoIntMessage pushedDescriptor = privateSnapshot.modelDescriptor;
            // A missing descriptor falls back to the default instance, and an unrecognized id
            // falls back to MODEL_UNKNOWN.
            ModelType pushedModel =
                ModelType.forNumber(
                    (pushedDescriptor == null ? TwoIntMessage.DEFAULT_INSTANCE : pushedDescriptor)
                        .modelId);
            int pushedModelId = (pushedModel == null ? ModelType.MODEL_UNKNOWN : pushedModel).number;
            boolean pushed = true;
            String pushMessage;
            // An empty prediction list skips the platform call but leaves pushed true, so the
            // snapshot is still marked as pushed below.
            if (privateSnapshot.buckets.size() != 0) {
              ArrayMap standbyBuckets = new ArrayMap(privateSnapshot.buckets.size());
              for (AppBucketEntry bucket : privateSnapshot.buckets) {
                int standbyBucket = bucket.bucket;
                // Entries with bucket 0 are logged and left out of the map, so the platform does
                // not receive them; all other values are passed through.
                if (standbyBucket == 0) {
                  Log.e(STANDBY_TAG, "Unknown bucket inferred for " + bucket.appName);
                } else {
                  standbyBuckets.put(bucket.appName, standbyBucket);
                }
              }
              TraceSection pushTrace = TraceController.getInstance().startSection();
              // An IllegalArgumentException from the platform is logged and clears pushed. The
              // trace section is closed in every case.
              try {
                excludedAppsFilter.usageStatsManager.setAppStandbyBuckets(standbyBuckets);
              } catch (IllegalArgumentException e) {
                Log.w(
                    STANDBY_TAG,
                    "Unable to push app buckets to the platform using model " + pushedModelId,
                    e);
                pushed = false;
              } finally {
                TraceController.getInstance()
                    .endSection(pushTrace, TraceLabels.of("setAppStandbyBuckets"));
              }
              // This success text is only logged while pushed is still true.
              pushMessage =
                  "Successfully pushed app buckets to the platform using model " + pushedModelId;
            } else {
              pushMessage = "No app predictions given by snapshot for model " + pushedModelId;
            }
            // Marking sets bit 0x10 and enabled on the builder's message, then replaces
            // privateSnapshot with the built result. The saved snapshot then carries the flag that
            // later drives the aab_buckets_pushed_to_platform counter.
            if (pushed) {
              Log.w(STANDBY_TAG, pushMessage);
              // Mark the snapshot as pushed to the platform.
              MessageBuilder pushedBuilder = (MessageBuilder) privateSnapshot.E(5);
              pushedBuilder.m(privateSnapshot);
              if (pushedBuilder.c) {
                pushedBuilder.e();
                pushedBuilder.c = false;
              }
              InferenceRequest pushedSnapshot = (InferenceRequest) pushedBuilder.b;
              pushedSnapshot.bitField |= 0x10;
              pushedSnapshot.enabled = true;
              privateSnapshot = (InferenceRequest) pushedBuilder.k();
            }
          }
          // The default snapshot goes first in the list, ahead of the supplementary models.
          snapshots.add(privateSnapshot);
          Set<NamedScore> activePredictions = new ArraySet();
          Set<NamedScore> workingSetPredictions = new ArraySet();
          Set<NamedScore> frequentPredictions = new ArraySet();
          Set<NamedScore> rarePredictions = new ArraySet();
          // Each entry becomes a name and a score. The score is the first value when there are one
          // or two values and 0 otherwise: values [0.8, 0.2] give 0.8, and three values give 0.
          // Bucket codes other than the four known ones are dropped here.
          for (AppBucketEntry bucket : privateSnapshot.buckets) {
            float score = 0.0F;
            EmptyMessage scoreMessage = bucket.scores;
            if (scoreMessage == null) {
              scoreMessage = EmptyMessage.DEFAULT_INSTANCE;
            }
            int scoreCount = scoreMessage.values.size();
            if (scoreCount == 1 || scoreCount == 2) {
              score = scoreMessage.values.getFloat(0);
            }
            NamedScore namedScore = new NamedScore(bucket.appName, score);
            switch (bucket.bucket) {
              case BUCKET_ACTIVE:
                activePredictions.add(namedScore);
                break;
              case BUCKET_WORKING_SET:
                workingSetPredictions.add(namedScore);
                break;
              case BUCKET_FREQUENT:
                frequentPredictions.add(namedScore);
                break;
              case BUCKET_RARE:
                rarePredictions.add(namedScore);
                break;
              default:
                break;
            }
          }
          // Save the snapshot's predictions to the LastPredictions provider.
          long timestampMillis = privateSnapshot.timestampMillis;
          ContentValues timestampContentValue = new ContentValues();
          timestampContentValue.put(TIMESTAMP_MILLIS, timestampMillis);
          contentResolver.insert(
              LastPredictions$LastPredictionsProvider.timestampMillisUri, timestampContentValue);
          TwoIntMessage modelDescriptor = privateSnapshot.modelDescriptor;
          if (modelDescriptor == null) {
            modelDescriptor = TwoIntMessage.DEFAULT_INSTANCE;
          }
          ModelType modelType =
              ModelType.forNumber(modelDescriptor.modelId);
          if (modelType == null) {
            modelType = ModelType.MODEL_UNKNOWN;
          }
          int modelId = modelType.number;
          ContentValues modelIdContentValue = new ContentValues();
          modelIdContentValue.put(MODEL_ID, modelId);
          contentResolver.insert(
              LastPredictions$LastPredictionsProvider.modelIdUri, modelIdContentValue);

          ModelConfig modelConfig = privateSnapshot.modelConfig;
          if (modelConfig == null) {
            modelConfig = ModelConfig.DEFAULT_INSTANCE;
          }
          // A bucketeer value of 0 is treated as 1, then one is subtracted, so 0 and 1 both store
          // 0 and 3 stores 2. The metrics below pass the undecremented value because
          // logModelBucket subtracts one itself.
          int bucketeerId =
              BucketMapper.bucketeerFromValue(
                  modelConfig.modelType);
          if (bucketeerId == 0) {
            bucketeerId = 1;
          }
          bucketeerId--;
          ContentValues bucketeerIdContentValue = new ContentValues();
          bucketeerIdContentValue.put(BUCKETEER_ID, bucketeerId);
          contentResolver.insert(
              LastPredictions$LastPredictionsProvider.bucketeerIdUri, bucketeerIdContentValue);


          // Each of the four bucket sets is passed to writePredictions even when it is empty.
          ProviderSync.writePredictions(
              LastPredictions$LastPredictionsProvider.activeUri, activePredictions, contentResolver);
          ProviderSync.writePredictions(
              LastPredictions$LastPredictionsProvider.workingSetUri,
              workingSetPredictions,
              contentResolver);
          ProviderSync.writePredictions(
              LastPredictions$LastPredictionsProvider.frequentUri,
              frequentPredictions,
              contentResolver);
          ProviderSync.writePredictions(
              LastPredictions$LastPredictionsProvider.rareUri, rarePredictions, contentResolver);
        }
        // Now run supplementary models.
        modelTypes.remove(defaultModel);
        for (ModelType modelType : modelTypes) {
          // A failure in one supplementary model is reported and skipped, so the remaining models
          // still run.
          try {
            boolean hasTraining = trainingModels.contains(modelType);
            InferenceRequest privateSnapshot =
                BucketInference.runModel(modelType, hasTraining , context, engine, excludedAppsFilter, config, metricsLogger, currentTimeMillis);
            snapshots.add(privateSnapshot);
          } catch (RuntimeException e) {
            CrashReporter.reportCrash(e);
            Log.e(
                TAG,
                "Exception thrown when inferring buckets for model "
                    + modelType,
                e);
          }
        }

        // The previous snapshot time, or 0 when none was stored, is passed with the current time
        // before the preference is overwritten, so these steps must stay in this order.
        dao.saveSnapshots(snapshots);
        dao.setNextSnapshotTime(
            config.prefs.getLong(
                PREF_LAST_APP_BUCKETS_SNAPSHOT_TIME_MS, 0L), currentTimeMillis);
        config
            .prefs
            .edit()
            .putLong(PREF_LAST_APP_BUCKETS_SNAPSHOT_TIME_MS, currentTimeMillis)
            .apply();
        // This is reached only when models were collected, and it is what allows the next run to
        // be scheduled at the end.
        shouldScheduleNextSnapshot = true;

        // Log new metrics for model
        for (InferenceRequest snapshot : snapshots) {
          // Model type and bucketeer are resolved with the same fallbacks used for the provider,
          // but the bucketeer is not decremented here.
          TwoIntMessage descriptor = snapshot.modelDescriptor;
          if (descriptor == null) {
            descriptor = TwoIntMessage.DEFAULT_INSTANCE;
          }
          ModelType modelType = ModelType.forNumber(descriptor.modelId);
          if (modelType == null) {
            modelType = ModelType.MODEL_UNKNOWN;
          }
          ModelConfig modelConfig = snapshot.modelConfig;
          if (modelConfig == null) {
            modelConfig = ModelConfig.DEFAULT_INSTANCE;
          }
          int bucketeerId = BucketMapper.bucketeerFromValue(modelConfig.modelType);
          if (bucketeerId == 0) {
            bucketeerId = 1;
          }

          // Each logModelBucket call replaces the dimensions on the shared counter logger, so it
          // precedes every counter update. Every snapshot counts as a run; only snapshots marked
          // enabled count as pushed.
          metricsLogger.logModelBucket(modelType, bucketeerId);
          metricsLogger.incrementCounter("aab_ran_inference");
          if (snapshot.enabled) {
            metricsLogger.logModelBucket(modelType, bucketeerId);
            metricsLogger.incrementCounter("aab_buckets_pushed_to_platform");
          }

          int activePredictions = 0;
          int workingPredictions = 0;
          int frequentPredictions = 0;
          int rarePredictions = 0;
          // Entries outside the four bucket codes, including 0, are logged as errors and not
          // counted.
          for (AppBucketEntry bucket : snapshot.buckets) {
            switch (bucket.bucket) {
              case BUCKET_ACTIVE:
                activePredictions++;
                break;
              case BUCKET_WORKING_SET:
                workingPredictions++;
                break;
              case BUCKET_FREQUENT:
                frequentPredictions++;
                break;
              case BUCKET_RARE:
                rarePredictions++;
                break;
              default:
                Log.e(
                    TAG,
                    "Got unexpected app bucket "
                        + bucket.bucket
                        + " for package "
                        + bucket.appName);
                break;
            }
          }

          // Log bucket size model predictions
          metricsLogger.logModelBucket(modelType, bucketeerId);
          metricsLogger.recordCounter("aab_active_bucket_size", activePredictions);
          metricsLogger.logModelBucket(modelType, bucketeerId);
          metricsLogger.recordCounter("aab_working_set_size", workingPredictions);
          metricsLogger.logModelBucket(modelType, bucketeerId);
          metricsLogger.recordCounter("aab_frequent_bucket_size", frequentPredictions);
          metricsLogger.logModelBucket(modelType, bucketeerId);
          metricsLogger.recordCounter("aab_rare_bucket_size", rarePredictions);
        }
      }
    }
    // Flush and opt-out run after the DAO is closed, whether or not inference ran; a failed flush
    // is only logged.
    if (!metricsLogger.flush()) {
      Log.e(TAG, "Failed to flush Clearcut logs");
    }
    optInController.optOut();
    // Passing false tells JobScheduler this job does not need rescheduling; the next run is
    // instead scheduled explicitly below.
    job.jobFinished(jobParameters, false);
    // The trace section is ended and the next job is scheduled only after a run that reached the
    // save step; otherwise neither happens.
    if (shouldScheduleNextSnapshot) {
      traceController.endSection(traceSection, TraceLabels.of("InferAppBucketsJob"));
      InferAppBucketsJob.scheduleSnapshotJob(
          context, config.getInferIntervalMillis(SilentErrorConsumer.INSTANCE));
      traceController.markEvent(TraceLabels.of("InferAppBucketsJob"));
    }
    return null;
  }
}
