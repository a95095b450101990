/*
 * Runs one background inference pass over app usage, pushes the primary model's predicted buckets
 * and, when possible, launch estimates to the platform, then stores and logs every resulting
 * snapshot and may seed or schedule on-device training. doInBackground builds the shared helpers
 * once, along with three database stores that stay open until the training-stats step ends.
 * Snapshots collect in one list in a fixed order: any base-model snapshot from a hybrid run, then
 * the annotated primary snapshot if a primary model is configured, then one per remaining enabled
 * model. Persistence, metrics, snapshot logging and feature capture all walk that list. The pass
 * ends by reporting to the owning job and, only after a successful run, scheduling the next
 * inference.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Pair;

import com.google.android.libraries.smartbattery.appusage.library.InferAppBucketsJob;
import com.google.android.libraries.smartbattery.appusage.library.TrainModelJob;
import com.google.android.libraries.smartbattery.appusage.preferences.LastPredictions;

import java.time.Duration;
import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import android.util.ArrayMap;
import androidx.collection.ArraySet;

/**
 * Runs inference in the background for the enabled models to infer app buckets from observed app
 * usage (AppUsage).
 */
public final class InferAppBucketsTask extends AsyncTask<Void, Void, Void> {
  /**
   * Owning job: it supplies the UsageStatsManager through getSystemService and is told the outcome
   * through jobFinished at the end of doInBackground.
   */
  final InferAppBucketsJob job;
  /**
   * Context behind every system service, content resolver, preference and database lookup in the
   * pass.
   */
  private final Context context;
  /**
   * Parameters of the running job, handed back unchanged in jobFinished so the scheduler can match
   * the finish to this execution.
   */
  private final JobParameters params;

  /**
   * Only stores its arguments; all work happens later in doInBackground on the AsyncTask
   * background thread.
   */
  public InferAppBucketsTask(InferAppBucketsJob job, Context context, JobParameters params) {
    this.job = job;
    this.context = context;
    this.params = params;
  }

  /**
   * Performs the whole pass and returns null because the task has no result; the outcome is
   * reported through jobFinished and through scheduling of the next run.
   */
  @Override
  protected final Void doInBackground(Void... unused) {
    TraceController workTracker = TraceController.getInstance();
    // Section covering the whole pass; it is ended only in the branch near the end that schedules
    // the next inference.
    TraceSection token = workTracker.startSection();
    UsageStatsManager usageStatsManager = job.getSystemService(UsageStatsManager.class);
    AppInfoProvider appInfoProvider = new AppInfoProvider(this.context);
    AppUsageConfig appUsageConfig = AppUsageConfig.getInstance(this.context);
    AppStandbyBucketManager2 appStandbyBucketManager =
        new AppStandbyBucketManager2(
            usageStatsManager,
            appInfoProvider,
            appUsageConfig);
    DeviceInfo deviceInfo = DeviceInfo.getInstance(this.context);
    // Opted in means neither adaptive battery nor standby is disabled; the flag goes to the logger
    // and to the snapshot logging call later.
    boolean isOptedIn = !AppStandbyBucketManager2.isAdaptiveBatteryOrStandbyDisabled(this.context);
    AppUsageLogger appUsageLogger = new AppUsageLogger(this.context, deviceInfo, isOptedIn);
    BatteryStatsHelper helper = MathUtil.getBatteryStatsHelper(this.context);
    PackageManager packageManager = this.context.getPackageManager();
    // Reference time for the whole pass, 30 seconds behind the wall clock; e.g. a clock at
    // 1,000,030,000 ms gives 1,000,000,000. Stats loading, each model's inference, the stored
    // snapshot time and the battery-event cutoff all use this one value, so they agree.
    long currentTimeMillis = Instant.now().minusSeconds(30).toEpochMilli();
    // Each path through the inner try/catch assigns both flags: scheduleNextInference is true only
    // when the enabled set was non-empty and the block completed, wantsReschedule only when a
    // RuntimeException escaped it.
    boolean scheduleNextInference;
    boolean wantsReschedule;
    // The three stores are closed in reverse order when this block ends, which is after both
    // inference and the training-stats step; each gets its handle from DatabaseHandleProvider with
    // the same context and config.
    try (AppBucketsSnapshotDb appBucketsSnapshotDb =
            new AppBucketsSnapshotDb(
                DatabaseHandleProvider.getInstance(this.context, appUsageConfig),
                appUsageLogger);
        PersonalFeatureSnapshotDb personalFeatureSnapshotDb =
            new PersonalFeatureSnapshotDb(
                DatabaseHandleProvider.getInstance(this.context, appUsageConfig));
        PersonalTrainingStatsDb personalTrainingStatsDb =
            new PersonalTrainingStatsDb(DatabaseHandleProvider.getInstance(this.context, appUsageConfig))) {
      AppUsageStatsSource appUsageStatsSource = AppUsageStatsProvider.getInstance(this.context, appUsageConfig);
      UsageStatsWrapper usageStatsWrapper = new UsageStatsWrapper(usageStatsManager, appUsageConfig);
      AppUsage appUsage =
          new AppUsage(
              appUsageStatsSource,
              usageStatsWrapper,
              appStandbyBucketManager,
              appUsageConfig,
              appInfoProvider);
      ContentResolver contentResolver = this.context.getContentResolver();
      try {
        // The returned set is modified later when the primary model is removed, so it must support
        // remove.
        Set<ModelType> enabledModels =
            InferAppBucketsJob.modelsToRunInferenceFor(
                this.context,
                appInfoProvider,
                appUsageConfig);
        // With nothing enabled, no stats are loaded, nothing is written and no next inference is
        // scheduled; the training-stats step below still runs.
        if (enabledModels.isEmpty()) {
          InferAppBucketsJob.logger.atSevere().log("Not running inference");
          scheduleNextInference = false;
        } else {
          // Usage stats are loaded up to the reference time before any model reads appUsage.
          appUsage.loadAppUsageStats(currentTimeMillis);

          Set<ModelType> modelsToTrain = appUsageConfig.getAppUsageModelsToTrainSet();
          // Only a warning: nothing is narrowed, and each model's training flag below is still
          // taken from modelsToTrain as configured.
          if (!enabledModels.containsAll(modelsToTrain)) {
            InferAppBucketsJob.logger
                .atWarning()
                .log("Models configured for training but not for inference: %s vs. %s", modelsToTrain, enabledModels);
          }

          List<SessionRecord> inferredSnapshots = new ArrayList<>();
          // Primary model whose predictions are pushed to the platform; MODEL_UNKNOWN skips the
          // push, the annotation and the LastPredictions writes entirely.
          ModelType opmDiscretePredictionModel = appUsageConfig.getAppBucketsModel();

          if (!opmDiscretePredictionModel.equals(ModelType.MODEL_UNKNOWN)) {
            SessionRecord predictedSnapshot;
            // The hybrid model works in two stages: the configured on-device training base model
            // infers first, then the hybrid model overrides that result with its personalized
            // predictions through applyDefaults. Both models are closed when the try ends, before
            // pred is read.
            if (opmDiscretePredictionModel.equals(ModelType.MODEL_HYBRID_PERSONALIZED_TRAINING_LITE)) {
              ModelType defaultModel = appUsageConfig.getOnDeviceTrainingBaseModel();
              Pair<SessionRecord, SessionRecord> pred;
              try (AppUsageModel hybridAppUsageModel =
                      AppUsageModelFactory.createAppBucketsModel(
                          opmDiscretePredictionModel,
                          appUsageConfig,
                          appUsage,
                          appStandbyBucketManager,
                          this.context,
                          appBucketsSnapshotDb);
                  AppUsageModel defaultTrainedModel =
                      AppUsageModelFactory.createAppBucketsModel(
                          defaultModel,
                          appUsageConfig,
                          appUsage,
                          appStandbyBucketManager,
                          this.context,
                          appBucketsSnapshotDb)) {
                TraceSection hybridToken = TraceController.getInstance().startSection();
                InferAppBucketsJob.logger
                    .atInfo()
                    .log("Inferring buckets for base model %s", defaultTrainedModel);

                SessionRecord defaultTrainedSnapshot = defaultTrainedModel.inferAppBuckets(currentTimeMillis);

                InferAppBucketsJob.logger
                    .atInfo()
                    .log("Inferring buckets for hybrid model %s", hybridAppUsageModel);

                // Override default model prediction with personalized predictions.
                SessionRecord hybridSnapshot = hybridAppUsageModel.applyDefaults(defaultTrainedSnapshot);
                // One tag, built from the prefix and the primary model, both closes the hybrid
                // section and marks the event.
                TraceLabels hybridModelTag = TraceLabels.of("AppUsageModelInfer_", opmDiscretePredictionModel);
                TraceController.getInstance().endSection(hybridToken, hybridModelTag);
                TraceController.getInstance().markEvent(hybridModelTag);
                // first is the personalized snapshot that gets pushed and annotated; second is the
                // base snapshot, kept as inferred.
                pred = Pair.<SessionRecord, SessionRecord>create(
                    hybridSnapshot,
                    defaultTrainedSnapshot);
              }
              // The base snapshot enters the list ahead of the primary one, so it is persisted and
              // logged too, but this pass sets none of its push or battery fields.
              inferredSnapshots.add(pred.second);
              predictedSnapshot = pred.first;
            } else {
              // Any other primary model goes through the shared runInference helper and is trained
              // only if modelsToTrain contains it.
              predictedSnapshot =
                  AppUsageUtil.runInference(
                      opmDiscretePredictionModel,
                      modelsToTrain.contains(opmDiscretePredictionModel),
                      this.context,
                      appUsage,
                      appStandbyBucketManager,
                      appUsageConfig,
                      appUsageLogger,
                      appBucketsSnapshotDb,
                      currentTimeMillis);
            }

            // The push result is stored as the snapshot's active flag, which later decides whether
            // the pushed-to-platform counter is logged.
            boolean activeBucketsPushed = appStandbyBucketManager.pushBuckets(predictedSnapshot);

            // Push the estimated launch times of the predicted apps to the platform.
            boolean launchTimesPushed;
            // Three checks in order: platform support, the config switch, then an empty prediction
            // list. An empty list sends nothing but still sets launchTimesPushed to true.
            if (!appStandbyBucketManager.canEstimateLaunchTime) {
              AppStandbyBucketManager2.LOGGER
                  .atFine()
                  .log("Estimated launch time not supported. Cannot push estimated app launch.");
              launchTimesPushed = false;
            } else if (!appStandbyBucketManager.estimatedLaunchTimeEnabled) {
              AppStandbyBucketManager2.LOGGER
                  .atFine()
                  .log("Estimated launch time not enabled. Cannot push estimated app launch.");
              launchTimesPushed = false;
            } else if (predictedSnapshot.getEvents().size() == 0) {
              AppStandbyBucketManager2.LOGGER
                  .atSevere()
                  .log("No app predictions given by snapshot for model %d",
                      predictedSnapshot.getHeader().getStartTime().getNumber());
              launchTimesPushed = true;
            } else {
              // Maps each package name to its estimated launch time in ms; if a package appears
              // twice, put keeps the later event's value.
              ArrayMap<String, Long> estimatedLaunchTimes =
                  new ArrayMap<>(predictedSnapshot.getEvents().size());
              for (EventRecord e : predictedSnapshot.getEvents()) {
                estimatedLaunchTimes.put(e.getPackageName(), e.getEstimatedLaunchTimeMillis());
              }
              try {
                // An IllegalArgumentException from the platform is caught and turned into false;
                // any other RuntimeException reaches the outer handler and fails the pass.
                appStandbyBucketManager.usageStatsManager.setEstimatedLaunchTimesMillis(estimatedLaunchTimes);
                AppStandbyBucketManager2.LOGGER
                    .atFine()
                    .log("Successfully pushed app launch estimates to the platform using model %d",
                        predictedSnapshot.getHeader().getStartTime().getNumber());
                launchTimesPushed = true;
              } catch (IllegalArgumentException e) {
                AppStandbyBucketManager2.LOGGER
                    .atSevere()
                    .withCause(e)
                    .log("Unable to push app estimated launch to the platform using model %d",
                        predictedSnapshot.getHeader().getStartTime().getNumber());
                launchTimesPushed = false;
              }
            }

            // Battery state is read from one intent, so level and plug type come from the same
            // reading.
            Intent batteryIntent = BatteryIntentReader.getBatteryIntent(this.context);
            SessionRecord.Builder builder = predictedSnapshot.toBuilder();

            // Annotates a copy: active holds the bucket push result, charging the launch-time push
            // result, score the battery level and bucket the plug type.
            builder.setActive(activeBucketsPushed);
            builder.setCharging(launchTimesPushed);
            builder.setScore(BatteryIntentReader.getBatteryLevel(batteryIntent));
            builder.setBucket(BatteryIntentReader.getPlugType(batteryIntent));

            if ((boolean) appUsageConfig.getChargingEventsCountLoggingEnabled().get()) {
              // Counts battery events since one inference interval before the reference time; e.g.
              // reference 10,000,000 ms and interval 3,600,000 ms give a cutoff of 6,400,000. If
              // the lookup throws, appCount stays -1 and -1 is recorded.
              long cutoff = currentTimeMillis - appUsageConfig.getAppBucketsInferIntervalMillisValue();
              int appCount = -1;
              try {
                appCount = SettingsDatabaseUtils.INSTANCE.getBatteryEvents(this.context, cutoff, BatteryIntentReader.BATTERY_EVENTS).size();
              } catch (RuntimeException ignore) {
              }
              builder.setAppCount(appCount);
            }
            // From here on this annotated snapshot replaces predictedSnapshot; it is the one
            // listed, persisted and split into bucket sets.
            SessionRecord inferredSnapshot = builder.build();
            inferredSnapshots.add(inferredSnapshot);

            // Store the latest predictions, grouped by bucket.
            Set<NamedFloat> active = new ArraySet<>();
            Set<NamedFloat> workingSet = new ArraySet<>();
            Set<NamedFloat> frequent = new ArraySet<>();
            Set<NamedFloat> rare = new ArraySet<>();

            // The score is the first model id when the list holds one or two entries, else 0; e.g.
            // [0.7] and [0.7, 0.2] both give 0.7, while an empty or three-entry list gives 0.
            // Kinds 10, 20, 30 and 40 fill the four sets; any other kind is left out here.
            for (EventRecord e : inferredSnapshot.getEvents()) {
              IdList ids = e.getIds();
              float score =
                  ids.getModelIds().size() == 1 || ids.getModelIds().size() == 2
                      ? ids.getModelIds().get(0)
                      : 0.0f;

              NamedFloat pair = new NamedFloat(e.getPackageName(), score);
              switch (e.getKind()) {
                case 10: active.add(pair); break;
                case 20: workingSet.add(pair); break;
                case 30: frequent.add(pair); break;
                case 40: rare.add(pair); break;
              }
            }

            // Writes the start time, the model number and the bucketeer id to LastPredictions,
            // each through its own URI and in that order, before the four bucket sets.
            long startTimeMs = inferredSnapshot.getStartTimeMillis();
            ContentValues timestampValues = new ContentValues();
            timestampValues.put("timestamp_millis", startTimeMs);
            contentResolver.insert(LastPredictions.LastPredictionsProvider.timestampMillisUri, timestampValues);
            ModelType modelType = inferredSnapshot.getHeader().getStartTime();
            ContentValues modelValues = new ContentValues();
            modelValues.put("model_id", modelType.getNumber());
            contentResolver.insert(LastPredictions.LastPredictionsProvider.modelIdUri, modelValues);
            // A mapped index of 0 is raised to 1 before one is subtracted, so indexes 0 and 1 both
            // store 0; e.g. index 3 stores 2.
            int bucketeerId = Utils.mapIndexTwo(inferredSnapshot.getStats().getCount());
            if (bucketeerId == 0) {
              bucketeerId = 1;
            }
            ContentValues bucketeerValues = new ContentValues();
            bucketeerValues.put("bucketeer_id", bucketeerId - 1);
            contentResolver.insert(LastPredictions.LastPredictionsProvider.bucketeerIdUri, bucketeerValues);

            AppUsageUtil.writeBucketSet(LastPredictions.LastPredictionsProvider.activeUri, active, contentResolver);
            AppUsageUtil.writeBucketSet(LastPredictions.LastPredictionsProvider.workingSetUri, workingSet, contentResolver);
            AppUsageUtil.writeBucketSet(LastPredictions.LastPredictionsProvider.frequentUri, frequent, contentResolver);
            AppUsageUtil.writeBucketSet(LastPredictions.LastPredictionsProvider.rareUri, rare, contentResolver);
          }

          // Run inference for the remaining enabled models.
          enabledModels.remove(opmDiscretePredictionModel);
          // Removing the primary model first keeps it from being inferred twice. A model that
          // throws is logged and skipped, so later models still run and the list simply lacks its
          // snapshot.
          for (ModelType modelType : enabledModels) {
            try {
              inferredSnapshots.add(
                  AppUsageUtil.runInference(
                      modelType,
                      modelsToTrain.contains(modelType),
                      this.context,
                      appUsage,
                      appStandbyBucketManager,
                      appUsageConfig,
                      appUsageLogger,
                      appBucketsSnapshotDb,
                      currentTimeMillis));
            } catch (RuntimeException e) {
              InferAppBucketsJob.logger
                  .atWarning()
                  .withCause(e)
                  .log("Exception thrown when inferring buckets for model %s", modelType.getNumber());
            }
          }

          // Each snapshot is stored as its serialized bytes paired with its start time, one row
          // per list entry, in list order.
          List<Pair<byte[], Long>> persistedSnapshots = new ArrayList<>(inferredSnapshots.size());
          for (SessionRecord appBucketsSnapshot : inferredSnapshots) {
            persistedSnapshots.add(
                Pair.create(appBucketsSnapshot.toByteArray(), appBucketsSnapshot.getStartTimeMillis()));
          }
          // Persist snapshots to local storage.
          appBucketsSnapshotDb.insertSnapshots(
              persistedSnapshots, AppBucketsSnapshotDb.TABLE);
          SharedPreferences preferences = appUsageConfig.preferences;
          // The previous time defaults to 0 when none was stored. It must be read before the new
          // value overwrites it, because addNextSnapshotTime takes both the previous and the
          // current time.
          long previousInferenceTimeMs =
              preferences.getLong("pref_last_app_buckets_snapshot_time_ms", 0L);
          appBucketsSnapshotDb.addNextSnapshotTime(previousInferenceTimeMs, currentTimeMillis);
          // apply writes to disk asynchronously, but the in-memory preferences hold the new time
          // at once.
          preferences
              .edit()
              .putLong(
                  "pref_last_app_buckets_snapshot_time_ms", currentTimeMillis)
              .apply();

          // Each logLaunch call below is preceded by logCounterWithValue with the snapshot's model
          // and its bucketeer id; here 0 is raised to 1 but not shifted down as in the
          // LastPredictions write.
          for (SessionRecord snapshot : inferredSnapshots) {
            ModelType model = snapshot.getHeader().getStartTime();
            int bucketeerId = Utils.mapIndexTwo(snapshot.getStats().getCount());
            if (bucketeerId == 0) {
              bucketeerId = 1;
            }

            appUsageLogger.logCounterWithValue(model, bucketeerId);
            appUsageLogger.logLaunch("aab_ran_inference");
            // The flag taken from pushBuckets decides whether the push counter is logged as well.
            if (snapshot.getActive()) {
              appUsageLogger.logCounterWithValue(model, bucketeerId);
              appUsageLogger.logLaunch("aab_buckets_pushed_to_platform");
            }

            int active = 0, working = 0, frequent = 0, rare = 0;
            // Counts events per kind; kinds other than 10, 20, 30 and 40 only produce a warning
            // and are not counted.
            for (EventRecord e : snapshot.getEvents()) {
              switch (e.getKind()) {
                case 10:
                  active++;
                  break;
                case 20:
                  working++;
                  break;
                case 30:
                  frequent++;
                  break;
                case 40:
                  rare++;
                  break;
                default:
                  InferAppBucketsJob.logger.atWarning().log("Got unexpected app bucket %d for package %s", e.getKind(), e.getPackageName());
              }
            }

            // Log the size of each bucket.
            appUsageLogger.logCounterWithValue(model, bucketeerId);
            appUsageLogger.logLaunchWithDuration("aab_active_bucket_size", active);
            appUsageLogger.logCounterWithValue(model, bucketeerId);
            appUsageLogger.logLaunchWithDuration("aab_working_set_size", working);
            appUsageLogger.logCounterWithValue(model, bucketeerId);
            appUsageLogger.logLaunchWithDuration("aab_frequent_bucket_size", frequent);
            appUsageLogger.logCounterWithValue(model, bucketeerId);
            appUsageLogger.logLaunchWithDuration("aab_rare_bucket_size", rare);
          }

          // When enabled, each listed snapshot passes through redactPackageInstallers before being
          // added, and the combined message is then logged with the fixed value 12.
          if ((boolean) (appUsageConfig.getInferredAppBucketsSnapshotsLoggingEnabled().get())) {
            AppUsageSnapshot.Builder apqBuilder = AppUsageSnapshot.getDefaultInstance().toBuilder();
            for (SessionRecord record : inferredSnapshots) {
              SessionRecord snap = AppUsageUtil.redactPackageInstallers(record, packageManager);
              apqBuilder.addRecords(snap);
            }
            AppUsageUtil.logSnapshotToClearcut(
                apqBuilder.build(),
                12,
                this.context,
                helper,
                deviceInfo,
                appUsageConfig,
                isOptedIn,
                packageManager);
          }

          // Capture personalized features for the first snapshot of the on-device training base model.
          for (SessionRecord snapshot : inferredSnapshots) {
            // Only the first snapshot from the on-device training base model is used, and the
            // break ends the loop after it; in a hybrid run that is the base snapshot, since it
            // comes first in the list.
            if (snapshot.getHeader().getStartTime() != appUsageConfig.getOnDeviceTrainingBaseModel()) {
              continue;
            }
            // The threshold is the snapshot start minus the retention period; e.g. start
            // 100,000,000 ms and retention 86,400,000 ms give 13,600,000.
            long threshold = snapshot.getStartTimeMillis() - appUsageConfig.getDataRetentionPeriodMillisValue();
            int cleaned = personalFeatureSnapshotDb.countSince(threshold);
            InferAppBucketsJob.logger
                .atInfo()
                .log("capturePersonalizedFeatures: Deleted %d outdated features snapshots", cleaned);
            // Features are built from this snapshot and the stats loaded earlier, then stored as
            // serialized bytes with each record's own timestamp.
            List<AppUsageRecord> usageFeaturesSnapshot = AppUsageFeatureUtils.buildUsageFeatures(this.context, snapshot, appUsage);
            List<Pair<byte[], Long>> l = new ArrayList<>(usageFeaturesSnapshot.size());
            for (AppUsageRecord u : usageFeaturesSnapshot) {
              l.add(Pair.create(u.toByteArray(), u.getTimestamp()));
            }
            personalFeatureSnapshotDb.insertFeatures(l, PersonalFeatureSnapshotDb.TABLE);
            break;
          }
          scheduleNextInference = true;
        }
        wantsReschedule = false;
      } catch (RuntimeException e) {
        // Any RuntimeException from the inference block ends up here: no next inference is
        // scheduled and jobFinished asks for a retry. The training-stats step below still runs.
        InferAppBucketsJob.logger
            .atWarning()
            .withCause(e)
            .log("Exception thrown when inferring buckets for model");
        scheduleNextInference = false;
        wantsReschedule = true;
      }

      // Seed the training stats on the first run, otherwise schedule training once the interval has passed.
      PersonalTrainingStats trainingStats = personalTrainingStatsDb.readStats();
      // Null means no stats exist yet. The seed records now as the last training time and
      // Float.MAX_VALUE as the loss, so the interval check counts from this run.
      if (trainingStats == null) {
        PersonalTrainingStats.Builder statsBuilder = PersonalTrainingStats.newBuilder();
        statsBuilder.setLastTrainingTimeMillis(Instant.now().toEpochMilli());
        statsBuilder.setLoss(Float.MAX_VALUE);
        personalTrainingStatsDb.writeStats(ImmutableList.of(statsBuilder.build()));
      } else if (Instant.now()
              .minus(Duration.ofMillis((Long) appUsageConfig.getTrainingIntervalMillis().get()))
              .toEpochMilli() >= trainingStats.getLastTrainingTimeMillis()) {
        // Reached once the training interval has passed since the last training; e.g. with an
        // interval of 86,400,000 ms and a last training at T, a run at T+90,000,000 gives
        // T+3,600,000, which is at least T. Job 110 is cancelled when the hybrid model is not in
        // the training set. Otherwise it is scheduled to need idle and charging, but only when
        // none is pending, so a pending one is not replaced.
        if (!appUsageConfig.getAppUsageModelsToTrainSet()
            .contains(ModelType.MODEL_HYBRID_PERSONALIZED_TRAINING_LITE)) {
          TrainModelJob.logger.atInfo().log("Training job is not configured to run on this device.");
          this.context.getSystemService(JobScheduler.class).cancel(110);
        } else if (this.context.getSystemService(JobScheduler.class).getPendingJob(110) == null) {
          TrainModelJob.logger.atFine().log("Scheduling on-device training");
          ComponentName component = new ComponentName(this.context, TrainModelJob.class);
          JobInfo info =
              new JobInfo.Builder(110, component)
                  .setRequiresDeviceIdle(true)
                  .setRequiresCharging(true)
                  .build();
          this.context.getSystemService(JobScheduler.class).schedule(info);
        }
      }
    }

    // Runs after the stores are closed; a failed flush is only logged and does not change the job
    // outcome.
    if (!appUsageLogger.flush()) {
      InferAppBucketsJob.logger.atWarning().log("Failed to flush Clearcut logs");
    }
    deviceInfo.release();
    // The job finishes with wantsReschedule before any new inference is scheduled.
    job.jobFinished(params, wantsReschedule);
    if (scheduleNextInference) {
      workTracker.endSection(token, TraceLabels.of("InferAppBucketsJob"));
      // The next run is set one inference interval ahead; only a successful pass chains to another
      // inference.
      InferAppBucketsJob.scheduleJob(this.context, appUsageConfig.getAppBucketsInferIntervalMillisValue());
      workTracker.markEvent(TraceLabels.of("InferAppBucketsJob"));
    }
    return null;
  }
}
