/*
 * Runs one on-device training pass for a job and always reports the job finished. The runner reads
 * stored feature snapshots older than a day, optionally logs them, and splits them into a training
 * set and an evaluation set. It scores the current checkpoint, trains, then scores the new
 * checkpoint and a histogram-based base model. It records the three accuracies in a
 * TrainingCheckpoint row and stores a model choice in preferences. It saves the checkpoint only
 * when the current one is not clearly better, then logs the row. All database work happens inside
 * one try-with-resources block, and finishJob runs in a finally block after it.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Pair;

import com.google.android.libraries.smartbattery.appusage.library.TrainModelJob;

import java.time.Duration;
import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runnable for running the on-device training in an executor.
 */
public final class TrainModelExecutorRunner implements Runnable {

  /**
   * Job that receives the completion call from finishJob; it is also the owner of the shared
   * logger used throughout run.
   */
  final TrainModelJob job;

  private final Context appContext;
  private final JobParameters jobParameters;

  public TrainModelExecutorRunner(TrainModelJob job, Context context,
      JobParameters jobParameters) {
    this.job = job;
    // Stores the application context rather than the passed context, and run builds every
    // collaborator from it.
    this.appContext = context.getApplicationContext();
    this.jobParameters = jobParameters;
  }

  /**
   * Called exactly once, from the finally block in run, whether training succeeded, was skipped or
   * threw; passes false as the reschedule flag.
   */
  final void finishJob(JobParameters jobParameter) {
    this.job.jobFinished(jobParameter, false);
  }

  /**
   * Logic to train the model
   */
  @Override
  public final void run() {
    try {
      Context context = appContext;
      AppUsageConfig config = AppUsageConfig.getInstance(context);
      // Light mode counts as enabled when adaptive battery and standby are not disabled; the flag
      // is only forwarded to the snapshot loggers.
      boolean isLightModeEnabled =
          !AppStandbyBucketManager2.isAdaptiveBatteryOrStandbyDisabled(context);
      ClearcutLogger batteryStatsHelper = DeviceInfoProvider.createClearcutLogger(context);
      OptInController deviceInfo = OptInController.getInstance(context);
      PackageManager packageManager = context.getPackageManager();
      // Captured once so the retention cutoff, the one-day cutoff and the checkpoint
      // startTimestamp all use the same instant.
      long currentTime = Instant.now().toEpochMilli();
      UsageStatsManager usageStatsManager =
          context.getSystemService(UsageStatsManager.class);
      PackageUtil appInfoProvider = new PackageUtil(context);
      AppStandbyBucketManager2 standbyBucketManager =
          new AppStandbyBucketManager2(usageStatsManager, appInfoProvider, config);

      try {
        // Both stores are closed before the outer catch and finally run, so finishJob is called
        // only after the databases are released.
        try (PersonalTrainingStatsDb personalDb =
                 new PersonalTrainingStatsDb(DatabaseHandleProvider.getInstance(context, config));
             PersonalFeatureSnapshotDb fsDb =
                 new PersonalFeatureSnapshotDb(DatabaseHandleProvider.getInstance(context, config))) {
          // Runtime failures inside training are logged here and do not reach the outer catch,
          // which only sees failures from opening or closing the stores.
          try {
            ModelEvaluator modelEvaluator =
                new ModelEvaluator(AppUsageUtil.createModel(context, config));
            modelEvaluator.initialize();
            AppUsage appUsage =
                new AppUsage(
                    AppUsageStatsProvider.getInstance(context, config),
                    new UsageStatsWrapper(usageStatsManager),
                    standbyBucketManager,
                    config,
                    appInfoProvider);
            Context singleTrainingJobContext = context.getApplicationContext();

            // Always try to remove obsolete feature snapshots first
            int numOfDeletedFeatureSnapShots =
                fsDb.countSince(currentTime - config.getDataRetentionPeriodMillisValue());
            // The cutoff passed above is currentTime minus the retention period, and the returned
            // count is logged as the number of snapshots deleted.
            TrainModelJob.logger.atFine().log(
                "runTrainingInternal: Deleted %d outdated features snapshots",
                numOfDeletedFeatureSnapShots);

            // Get all data records older than one day.
            fsDb.amendNextLaunchInformation(appUsage, currentTime);
            // Reads rows from -1 up to 86,400,000 ms before now, so snapshots from the last 24
            // hours are left out of training and evaluation.
            List featureSnapshotsFromDb =
                fsDb.querySnapshotsBytes(
                    -1L, currentTime - 24L * 60 * 60 * 1000, PersonalFeatureSnapshotDb.TABLE);
            ImmutableList records =
                AppUsageFeatureUtils.toTimestampList(
                    PersonalFeatureSnapshotDb.getPersonalFeaturesFromBytesList(featureSnapshotsFromDb));
            AppUsageTrainingData appUsageTrainingData = new AppUsageTrainingData(records);

            // Unboxing a null flag would throw a NullPointerException, which the catch at the end
            // of the training block logs.
            boolean isTrainingFeatureLoggingEnabled =
                (Boolean) config.getOnDeviceTrainingFeatureLoggingEnabled().get();
            if (isTrainingFeatureLoggingEnabled) {
              List trainingRecords = appUsageTrainingData.records;
              MessageBuilder allAppUsageSnapshots = AppUsageSnapshot.DEFAULT_INSTANCE.newBuilder();
              MessageBuilder modelListBuilder = ModelSpecList.DEFAULT_INSTANCE.newBuilder();

              // Protobuf-lite builders copy their instance before the first write, and the models
              // list must be made modifiable before addAll appends the training records to it.
              if (!modelListBuilder.instance.isMutable()) {
                modelListBuilder.copyOnWrite();
              }
              ModelSpecList modelList = (ModelSpecList) modelListBuilder.instance;
              ProtoList protoList = modelList.models;
              if (!protoList.isModifiable()) {
                modelList.models = GeneratedMessageLite.mutableCopy(protoList);
              }
              GeneratedMessageLite.addAll(trainingRecords, modelList.models);

              ModelSpecList modelSpecList = (ModelSpecList) modelListBuilder.build();
              if (!allAppUsageSnapshots.instance.isMutable()) {
                allAppUsageSnapshots.copyOnWrite();
              }
              AppUsageSnapshot appUsageSnapshot =
                  (AppUsageSnapshot) allAppUsageSnapshots.instance;
              // getClass acts as a null check, so a null list throws before it is attached to the
              // snapshot.
              modelSpecList.getClass();
              appUsageSnapshot.modelSpecList = modelSpecList;
              // Sets the presence bit for modelSpecList; without it the field would not be treated
              // as set when the snapshot is built.
              appUsageSnapshot.bitField0 |= 0x10000;
              AppUsageUtil.logAppUsageSnapshot((AppUsageSnapshot) allAppUsageSnapshots.build(), 11,
                  context, batteryStatsHelper, deviceInfo, config,
                  isLightModeEnabled, packageManager);
              // Called after logging, as is also done after the training snapshot is logged.
              AppUsageUtil.waitForOneSecond(batteryStatsHelper);
            }

            // Split the dataset into training and evaluation sets.
            float evaluationRatio = ((Double) config.getEvaluationRatio().get()).floatValue();
            double ratio = evaluationRatio;
            // A ratio outside 0 to 1 throws here, and the catch logs it, so no training or
            // checkpoint write happens.
            Checks.checkArgument(ratio >= 0.0 && ratio <= 1.0,
                "splitTrainAndEvaluationSets(): Invalid evaluation ratio");
            List allRecords = appUsageTrainingData.records;
            int totalSize = allRecords.size();
            // The +1 makes the cast round up rather than down, and min caps the result at the list
            // size. With 10 records and ratio 0.25, the sum 10 * 0.75 + 1 = 8.5 truncates to 8
            // training and 2 evaluation records. Ratio 0 gives min(11, 10) = 10 and an empty
            // evaluation set. Zero records gives two empty sets.
            int trainingSize =
                Math.min((int) (totalSize * (1.0F - evaluationRatio) + 1.0F), totalSize);
            // Both sets are subList views over the same record list, with the training prefix
            // first and the evaluation suffix after it.
            Pair<AppUsageTrainingData, AppUsageTrainingData> trainingAndEvaluationSet =
                Pair.create(new AppUsageTrainingData(allRecords.subList(0, trainingSize)),
                    new AppUsageTrainingData(allRecords.subList(trainingSize, totalSize)));
            AppUsageTrainingData trainingSet = trainingAndEvaluationSet.first;
            AppUsageTrainingData evaluationSet = trainingAndEvaluationSet.second;

            // Get the evaluation accuracy of the current checkpoint with the evaluation set which
            // won't be used to train the model.
            float currentCheckpointEvaAccuracy =
                modelEvaluator.evaluate(
                    evaluationSet, config);
            TrainModelJob.logger.atInfo().log(
                "Current checkpoint evaluation accuracy: %.6f", currentCheckpointEvaAccuracy);

            TrainModelJob.logger.atInfo().log("Starting on-device training");
            Stopwatch stopwatch = Stopwatch.createStarted(SystemTicker.INSTANCE);
            // -1 marks skipped training, either because the training set is empty or because train
            // returned -1; the else branch, including every checkpoint write, then does not run.
            float trainingLoss =
                (trainingSet.isEmpty()) ? -1F : modelEvaluator.model.train(
                    trainingSet, config);
            if (trainingLoss == -1) {
              TrainModelJob.logger.atWarning().log("No training action is executed!");
            } else {
              // Stop the stopwatch.
              long stopTick = stopwatch.ticker.read();
              Checks.checkState(stopwatch.isRunning, "This stopwatch is already stopped.");
              stopwatch.isRunning = false;
              stopwatch.elapsedNanos += stopTick - stopwatch.startTick;
              long trainingInMillis = Duration.ofNanos(stopwatch.elapsedNanos())
                  .toMillis();
              TrainModelJob.logger.atInfo().log(
                  "Training completed in %d millisecs", trainingInMillis);

              float newlyTrainedCheckpointEvaAccuracy =
                  modelEvaluator.evaluate(
                      evaluationSet, config);
              TrainModelJob.logger.atInfo().log(
                  "Newly trained checkpoint evaluation accuracy: %.6f",
                  newlyTrainedCheckpointEvaAccuracy);

              // Compute the accuracy of the base model on the evaluation set.
              int size = evaluationSet.size();
              List<Long> timeColumn = new ArrayList<>(size);
              List<Long> durationValues = new ArrayList<>(size);
              List<AppUsageRecord> evaluationRecords = evaluationSet.records;
              for (AppUsageRecord record : evaluationRecords) {
                timeColumn.add(record.timestamp);
                durationValues.add(record.launchCount);
              }
              ImmutableList labels =
                  AppUsageUtil.getTrainingLabels(
                      size, timeColumn, durationValues);

              List<Integer> predictedLabels = new ArrayList<>(size);
              // The base model predicts the index of the largest daily histogram value, and
              // indexOf takes the first index on ties. For example, [0.1, 0.5, 0.5] predicts 1. An
              // empty histogram makes Collections.max throw, which the training catch logs.
              for (AppUsageRecord record : evaluationRecords) {
                Float maxHistogram = (Float) Collections.max(record.dailyHistogram);
                predictedLabels.add(record.dailyHistogram.indexOf(maxHistogram));
              }
              ConfusionMatrix confusionMatrix = new ConfusionMatrix();
              confusionMatrix.updateState(labels, predictedLabels);
              float baseModelAccuracy = confusionMatrix.accuracy();
              TrainModelJob.logger.atInfo().log(
                  "Base model accuracy: %.6f", baseModelAccuracy);

              // Each field set on the checkpoint below is paired with a distinct bit ORed into
              // batchSize, and every write is preceded by the copy-on-write check.
              MessageBuilder checkpointBuilder = TrainingCheckpoint.DEFAULT_INSTANCE.newBuilder();
              if (!checkpointBuilder.instance.isMutable()) {
                checkpointBuilder.copyOnWrite();
              }
              TrainingCheckpoint checkpoint =
                  (TrainingCheckpoint) checkpointBuilder.instance;

              // Fill in the checkpoint stats.
              checkpoint.batchSize |= 1;
              checkpoint.startTimestamp = currentTime;

              if (!checkpointBuilder.instance.isMutable()) {
                checkpointBuilder.copyOnWrite();
              }
              checkpoint =
                  (TrainingCheckpoint) checkpointBuilder.instance;
              checkpoint.batchSize |= 4;
              // Holds the training duration in milliseconds, not a clock time.
              checkpoint.endTimestamp = trainingInMillis;

              if (!checkpointBuilder.instance.isMutable()) {
                checkpointBuilder.copyOnWrite();
              }
              checkpoint =
                  (TrainingCheckpoint) checkpointBuilder.instance;
              checkpoint.batchSize |= 2;
              checkpoint.learningRate = trainingLoss;

              int onDeviceTrainingModelVersionValue = config.getOnDeviceTrainingModelVersionValue();
              List snapshotBytes = personalDb.querySnapshotsBytes(
                  -1L, Long.MAX_VALUE, PersonalTrainingStatsDb.TABLE);

              List stats = PersonalTrainingStatsDb.getPersonalFeaturesFromBytesList(snapshotBytes);

              TrainingCheckpoint latestCheckpoint;
              // Walks the stored stats from last to first and stops at the first entry that was
              // saved on device with the current model version; the result is null if none
              // matches.
              for (int i = stats.size() - 1;; i--) {
                if (i >= 0) {
                  latestCheckpoint = (TrainingCheckpoint) stats.get(i);
                  if (latestCheckpoint.useLiteModel
                      && latestCheckpoint.seed == onDeviceTrainingModelVersionValue) break;
                } else {
                  latestCheckpoint = null;
                  break;
                }
              }

              // One more than the latest stored checkpoint of the same model version.
              int localEpochs = 1 + (latestCheckpoint != null ? latestCheckpoint.epochs : 0);
              if (!checkpointBuilder.instance.isMutable()) {
                checkpointBuilder.copyOnWrite();
              }
              TrainingCheckpoint checkpointProtoBuilder =
                  (TrainingCheckpoint) checkpointBuilder.instance;
              checkpointProtoBuilder.batchSize |= 16;
              checkpointProtoBuilder.epochs = localEpochs;

              // Reads the same config value as the version used in the lookup above, so the stored
              // seed is what later runs match on.
              int seed = config.getOnDeviceTrainingModelVersionValue();
              if (!checkpointBuilder.instance.isMutable()) {
                checkpointBuilder.copyOnWrite();
              }
              checkpoint = (TrainingCheckpoint) checkpointBuilder.instance;
              checkpoint.batchSize |= 32;
              checkpoint.seed = seed;

              // Save the evaluation accuracies.
              if (!checkpointBuilder.instance.isMutable()) {
                checkpointBuilder.copyOnWrite();
              }
              checkpoint = (TrainingCheckpoint) checkpointBuilder.instance;
              checkpoint.batchSize |= 64;
              checkpoint.dropout = currentCheckpointEvaAccuracy;

              if (!checkpointBuilder.instance.isMutable()) {
                checkpointBuilder.copyOnWrite();
              }
              checkpoint = (TrainingCheckpoint) checkpointBuilder.instance;
              checkpoint.batchSize |= 0x80;
              checkpoint.weightDecay = newlyTrainedCheckpointEvaAccuracy;

              if (!checkpointBuilder.instance.isMutable()) {
                checkpointBuilder.copyOnWrite();
              }
              checkpoint = (TrainingCheckpoint) checkpointBuilder.instance;
              checkpoint.batchSize |= 512;
              checkpoint.threshold = baseModelAccuracy;

              // Save the training set size.
              int maxSteps = trainingSet.size();
              if (!checkpointBuilder.instance.isMutable()) {
                checkpointBuilder.copyOnWrite();
              }
              checkpoint = (TrainingCheckpoint) checkpointBuilder.instance;
              checkpoint.batchSize |= 256;
              checkpoint.maxSteps = maxSteps;

              // Use the global model if the base model beats both checkpoints.
              boolean isUsingGlobalModel =
                  Math.max(currentCheckpointEvaAccuracy, newlyTrainedCheckpointEvaAccuracy)
                      < baseModelAccuracy;
              // The choice is written to preferences on every completed training pass, regardless
              // of whether the checkpoint is saved.
              AppUsageConfig.getInstance(singleTrainingJobContext).prefs.edit()
                  .putBoolean("ModelChoice", isUsingGlobalModel).apply();
              TrainModelJob.logger.atInfo().log(
                  "decideDynamicModelChoice: isUsingGlobalModel = %b", isUsingGlobalModel);

              // Store the newly trained checkpoint unless the current one is clearly better.
              if (currentCheckpointEvaAccuracy == -1.0F && newlyTrainedCheckpointEvaAccuracy == -1.0F
                  || !(currentCheckpointEvaAccuracy - newlyTrainedCheckpointEvaAccuracy > 0.001F)) {
                if (modelEvaluator.model.saveCheckpoint()) {
                  if (!checkpointBuilder.instance.isMutable()) {
                    checkpointBuilder.copyOnWrite();
                  }
                  checkpoint = (TrainingCheckpoint) checkpointBuilder.instance;
                  checkpoint.batchSize |= 8;
                  // useLiteModel is set only after a successful save, so the epoch lookup in later
                  // runs counts saved checkpoints only.
                  checkpoint.useLiteModel = true;
                  TrainModelJob.logger.atInfo().log("Success to store checkpoint on device.");
                } else {
                  TrainModelJob.logger.atWarning().log("Failed to store checkpoint on device.");
                }
              } else {
                TrainModelJob.logger.atFine().log("currentCheckpointEvaAccuracy=%s, newlyTrainedCheckpointEvaAccuracy=%s", 
                    currentCheckpointEvaAccuracy, newlyTrainedCheckpointEvaAccuracy);
              }

              // The stats row is inserted whether or not the checkpoint was saved, and unsaved
              // rows keep useLiteModel false.
              TrainingCheckpoint checkpointProto = (TrainingCheckpoint) checkpointBuilder.build();
              personalDb.insertStats(ImmutableList.of(checkpointProto));

              MessageBuilder trainingSnapshotBuilder = AppUsageSnapshot.DEFAULT_INSTANCE.newBuilder();
              long localtimeMillis = InferenceConfig.roundToSeconds(checkpointProto.startTimestamp);
              // Builds a second builder seeded from the stored proto. Only the logged copy gets a
              // startTimestamp rounded down to whole seconds, while the row inserted into personalDb
              // keeps the full value.
              MessageBuilder checkpointBuilderForLocaltime =
                  (MessageBuilder) checkpointProto.dynamicMethod(5, null);
              checkpointBuilderForLocaltime.mergeFrom(checkpointProto);
              if (!checkpointBuilderForLocaltime.instance.isMutable()) {
                checkpointBuilderForLocaltime.copyOnWrite();
              }
              TrainingCheckpoint localtimeCheckpoint =
                  (TrainingCheckpoint) checkpointBuilderForLocaltime.instance;
              localtimeCheckpoint.batchSize |= 1;
              localtimeCheckpoint.startTimestamp = localtimeMillis;
              TrainingCheckpoint localtimeCheckpointProto =
                  (TrainingCheckpoint) checkpointBuilderForLocaltime.build();

              if (!trainingSnapshotBuilder.instance.isMutable()) {
                trainingSnapshotBuilder.copyOnWrite();
              }
              AppUsageSnapshot trainingSnapshot = (AppUsageSnapshot) trainingSnapshotBuilder.instance;
              // getClass acts as a null check before the checkpoint is attached, and the 0x8000
              // bit marks it as present.
              localtimeCheckpointProto.getClass();
              trainingSnapshot.checkpoint = localtimeCheckpointProto;
              trainingSnapshot.bitField0 |= 0x8000;
              AppUsageUtil.logAppUsageSnapshot((AppUsageSnapshot) trainingSnapshotBuilder.build(), 10,
                  context, batteryStatsHelper, deviceInfo, config, isLightModeEnabled, packageManager);
              AppUsageUtil.waitForOneSecond(batteryStatsHelper);
            }
          } catch (RuntimeException e) {
            TrainModelJob.logger.atWarning().withCause(e).log("Error in runTraining() method");
          }
        }
      } catch (RuntimeException e) {
        TrainModelJob.logger.atWarning().withCause(e)
            .log("Error while training model");
      } finally {
        // Runs after the stores are closed and after any runtime failure has been logged, so the
        // job is reported finished exactly once per run.
        finishJob(this.jobParameters);
      }
    } catch (Throwable th) {
      // Throwables that are not runtime exceptions, such as Errors, reach this catch after the
      // finally block has already finished the job, and they are rethrown unchanged.
      throw sneakyThrow(th);
    }
  }

  /**
   * Erasure turns the cast into a no-op, so the original Throwable is thrown without run declaring
   * it. The RuntimeException return type lets the caller write throw so the compiler sees that the
   * path ends there.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
