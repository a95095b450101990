/*
 * Runs one on-device training pass for a scheduled job: it prunes old feature snapshots, records a
 * new snapshot, turns snapshots older than a day into examples, splits them into training and
 * evaluation sets, trains and re-evaluates the model, and stores a checkpoint record. Results are
 * also sent through MddUtils.logRequest, each call followed by commitStats. run() opens a
 * checkpoint store and a snapshot store in nested try-with-resources blocks so both are closed on
 * every path. Runtime exceptions are logged at two levels, and the finally block reports the job
 * finished without asking for a reschedule.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.google.android.libraries.smartbattery.appusage.library.TrainModelJob;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Runnable for one training job; run() does all the work on the calling thread and ends by
 * signalling the owning job through finishJob.
 */
public final class TrainModelRunnable implements Runnable {
  /**
   * Package-private so finishJob can call jobFinished on the job that scheduled this work.
   */
  final TrainModelJob job;

  private final Context appContext;

  private final JobParameters jobParameters;

  public TrainModelRunnable(TrainModelJob job, Context context, JobParameters jobParameters) {
    this.job = job;
    // Only the application context is kept, so long-running work does not hold on to the component
    // context passed in.
    this.appContext = context.getApplicationContext();
    this.jobParameters = jobParameters;
  }

  /**
   * Passing false to jobFinished tells the scheduler not to reschedule, even when training failed
   * and was only logged.
   */
  final void finishJob(JobParameters jobParameters) {
    job.jobFinished(jobParameters, false);
  }

  @Override
  public final void run() {
    Context appContext = this.appContext;
    AppUsageConfig config = AppUsageConfig.getInstance(appContext);
    // Read once up front and passed unchanged to both logRequest calls.
    boolean isChargingOrIdleServiceEnabled =
        AppUsageManager.isChargingOrIdleServiceEnabled(appContext);
    // This stats object is shared by every logRequest call and is committed after each one.
    TrainingStats stats = MddUtils.createDownloadScheduler(appContext);
    DevicePowerState of = DevicePowerState.from(appContext);
    // Each getClass() call only dereferences its receiver, so a null context, config or package
    // manager throws NullPointerException here, before any store is opened.
    appContext.getClass();
    config.getClass();
    appContext.getPackageManager().getClass();
    // True only when the bucket-logging flag is on and the power state reports active; it is
    // forwarded to logRequest alongside the charging or idle flag.
    boolean isDeferredJobTrigger =
        ((Boolean) config.isLogBucketsToClearcutEnabled().get()).booleanValue() && of.isActive();
    // A single timestamp drives the retention cutoff, the new snapshot, the one-day example cutoff
    // and the checkpoint time, so all of them agree within one run.
    long epochMilli = Instant.now().toEpochMilli();
    UsageStatsManager usageStatsService =
        appContext.getSystemService(UsageStatsManager.class);
    RestrictedBucketManager restrictedBucketManager = new RestrictedBucketManager(appContext);
    PackageSetProvider packageSetProvider = new PackageSetProvider(appContext);
    // The same manager and package provider are later handed to the snapshot builder, so snapshot
    // features use the same usage view.
    AppUsageManager appUsageManager =
        new AppUsageManager(
            usageStatsService, restrictedBucketManager, packageSetProvider, config);
    // This outer try catches runtime failures while creating the stores or closing them; training
    // failures are caught by the inner try instead.
    try {
      // Reads the table descriptor before the store is opened.
      Object checkpointTable = CheckpointStore.CHECKPOINT_TABLE;
      // The helper variable is reassigned below, so each store gets its own helper from the
      // factory.
      DatabaseHelper helper = FeatureStoreFactory.create(appContext, config);
      // Try-with-resources closes the snapshot store first and the checkpoint store last, in the
      // reverse of the order they were opened.
      try (CheckpointStore checkpointStore = new CheckpointStore(helper)) {
        // Reads the table descriptor before the store is opened.
        Object snapshotTable = FeatureSnapshotStore.SNAPSHOT_TABLE;
        helper = FeatureStoreFactory.create(appContext, config);
        try (FeatureSnapshotStore featureSnapshotStore = new FeatureSnapshotStore(helper)) {
          // Catching RuntimeException here lets a failed training step log and fall through while
          // both stores still close normally.
          try {
            ModelDataSource createStatsCollector =
                MddUtils.createStatsCollector(appContext, config);
            ModelEvaluator modelEvaluator = new ModelEvaluator(createStatsCollector);
            // The model must be loaded before the first evaluate call and before training, both of
            // which use modelEvaluator.model.
            modelEvaluator.load();
            TrainingDataSource trainingDataSource =
                TrainingDataFactory.create(appContext, config);
            UsageFeatureExtractor usageFeatureExtractor =
                new UsageFeatureExtractor(usageStatsService, config);
            SnapshotBuilder snapshotBuilder =
                new SnapshotBuilder(
                    trainingDataSource,
                    usageFeatureExtractor,
                    appUsageManager,
                    config,
                    packageSetProvider);
            Context applicationContext = appContext.getApplicationContext();
            // The cutoff is now minus the retention period; with a 7-day retention, rows before
            // now minus 604800000 ms are deleted, and the deleted count is logged.
            int deleteOlderThan =
                featureSnapshotStore.deleteOlderThan(
                    epochMilli - config.getDataRetentionPeriodMillis());
            ((LoggingApi)
                    ((LoggingApi)
                            TrainModelJob.logger.atInfo())
                        .withInjectedLogSite(
                            "com/google/android/libraries/smartbattery/appusage/library/TrainModelJob$TrainModelLogic",
                            "runTrainingInternal",
                            228,
                            "TrainModelJob.java"))
                .log(
                    "runTrainingInternal: Deleted %d outdated features snapshots",
                    deleteOlderThan);
            // The snapshot is taken after pruning and stamped with this run's time, so it is newer
            // than the one-day cutoff and is not part of this run's examples.
            featureSnapshotStore.takeSnapshot(snapshotBuilder, epochMilli);
            // Only snapshots older than one day are used.
            long snapshotCutoff = epochMilli + -86400000L;
            // The snapshot table is queried with -1 as the lower bound and the cutoff of now minus
            // 86400000 ms (24 hours) as the upper bound.
            List snapshotRows =
                featureSnapshotStore.query(
                    -1L,
                    snapshotCutoff,
                    FeatureSnapshotStore.SNAPSHOT_TABLE);
            // Rows are parsed into snapshots and then converted into one ordered example list,
            // which both the optional logging and the train/eval split read.
            ExampleSet exampleSet =
                new ExampleSet(
                    ExampleConverter.convert(FeatureSnapshotStore.fromRows(snapshotRows)));
            // When feature logging is enabled, every example, including those later used for
            // evaluation, is sent in one request before any training happens.
            if (((Boolean) config.isOnDeviceFeatureLoggingEnabled().get()).booleanValue()) {
              MessageBuilder builder = TrainModelRequest.DEFAULT_INSTANCE.m();
              MessageBuilder builder2 = ModelIdList.DEFAULT_INSTANCE.m();
              List examples = exampleSet.examples;
              builder2.l();
              ModelIdList modelIdList = (ModelIdList) builder2.b;
              ProtoList exampleList = modelIdList.b;
              // The example list on the message is swapped for a mutable copy when its check
              // fails, so the addAll below never writes into a shared or immutable list.
              if (!exampleList.c()) modelIdList.b = GeneratedMessageLite.mutableCopy(exampleList);
              GeneratedMessageLite.addAll(examples, modelIdList.b);
              ModelIdList builtIdList = (ModelIdList) builder2.i();
              builder.l();
              TrainModelRequest trainModelRequest = (TrainModelRequest) builder.b;
              builtIdList.getClass();
              trainModelRequest.l = builtIdList;
              // ORs 65536 (1 << 16) into the message's bit mask after assigning the example list.
              trainModelRequest.b |= 65536;
              GeneratedMessageLite builtRequest = builder.i();
              builtRequest.getClass();
              TrainModelRequest requestMessage = (TrainModelRequest) builtRequest;
              // Tagged 11 here, while the checkpoint request at the end is tagged 10.
              MddUtils.logRequest(requestMessage, 11, appContext, stats, isChargingOrIdleServiceEnabled, isDeferredJobTrigger);
              MddUtils.commitStats(stats);
            }
            float evaluationRatio =
                ((Double)
                        config
                            .getOnDeviceEvaluationRatio()
                            .get())
                    .floatValue();
            double ratio = evaluationRatio;
            // The split below needs a ratio in [0, 1]; anything outside that range is rejected
            // with the given message before any list is cut.
            MddUtils.checkArgument(
                ratio >= 0.0 && ratio <= 1.0,
                "splitTrainAndEvaluationSets(): Invalid evaluation ratio");
            List allExamples = exampleSet.examples;
            int exampleCount = allExamples.size();
            // Truncation after adding 1 rounds the training share up; for example, 10 examples at
            // ratio 0.25 give (int)(7.5 + 1) = 8 training and 2 evaluation examples, and 0
            // examples give min(1, 0) = 0, so both sets are empty.
            int trainCount =
                Math.min((int) (exampleCount * (1.0F - evaluationRatio) + 1.0F), exampleCount);
            // Both sets are subList views of the same ordered list, so the first trainCount
            // examples train and the rest evaluate, with no shuffling.
            Pair<ExampleSet, ExampleSet> pair =
                Pair.create(
                    new ExampleSet(allExamples.subList(0, trainCount)),
                    new ExampleSet(allExamples.subList(trainCount, exampleCount)));
            ExampleSet trainSet = pair.first;
            ExampleSet evalSet = pair.second;
            // The accuracy of the loaded checkpoint on the evaluation set is taken before
            // training; it is reused in the keep-or-discard decision and in the stored record.
            float currentAccuracy = modelEvaluator.evaluate(evalSet, config);
            ((LoggingApi)
                    ((LoggingApi)
                            TrainModelJob.logger.atFiner())
                        .withInjectedLogSite(
                            "com/google/android/libraries/smartbattery/appusage/library/TrainModelJob$TrainModelLogic",
                            "runTrainingInternal",
                            247,
                            "TrainModelJob.java"))
                .log(
                    "Current checkpoint evaluation accuracy: %.6f",
                    currentAccuracy);
            ((LoggingApi)
                    ((LoggingApi)
                            TrainModelJob.logger.atFiner())
                        .withInjectedLogSite(
                            "com/google/android/libraries/smartbattery/appusage/library/TrainModelJob$TrainModelLogic",
                            "runTrainingInternal",
                            250,
                            "TrainModelJob.java"))
                .log("Starting on-device training");
            // The timer is created just before training; it is only stopped and read when training
            // actually ran.
            epa trainingTimer =
                epa.b(enp.a);
            boolean isEmpty = trainSet.isEmpty();
            // -1 means that no training was done.
            float trainResult = isEmpty ? -1.0F : modelEvaluator.model.train(trainSet, config);
            // Any result other than -1 leads to re-evaluation, the model choice, and checkpoint
            // storage; otherwise only a severe log line is written.
            if (trainResult != -1.0F) {
              trainingTimer.f();
              long trainingMillis =
                  trainingTimer
                      .c()
                      .toMillis();
              ((LoggingApi)
                      ((LoggingApi)
                              TrainModelJob.logger.atFiner())
                          .withInjectedLogSite(
                              "com/google/android/libraries/smartbattery/appusage/library/TrainModelJob$TrainModelLogic",
                              "runTrainingInternal",
                              261,
                              "TrainModelJob.java"))
                  .log("Training completed in %d millisecs", trainingMillis);
              // The same evaluation examples are scored again, so the before and after accuracies
              // are directly comparable.
              float newAccuracy =
                  modelEvaluator.evaluate(
                      evalSet, config);
              LoggingApi newAccuracyLog =
                  (LoggingApi)
                      ((LoggingApi)
                              TrainModelJob.logger.atFiner())
                          .withInjectedLogSite(
                              "com/google/android/libraries/smartbattery/appusage/library/TrainModelJob$TrainModelLogic",
                              "runTrainingInternal",
                              266,
                              "TrainModelJob.java");

              newAccuracyLog.log("Newly trained checkpoint evaluation accuracy: %.6f", newAccuracy);
              // Collects two long fields from each evaluation example, in iteration order, into
              // parallel lists that buildPredictions combines with the count.
              int evalCount = evalSet.size();
              ArrayList arrayList =
                  new ArrayList(evalCount);
              ArrayList arrayList2 =
                  new ArrayList(evalCount);
              List evalExamples = evalSet.examples;
              Iterator<ExampleHolder> listIterator = evalExamples.iterator();
              while (listIterator.hasNext()) {
                ExampleHolder next = (ExampleHolder) listIterator.next();
                arrayList.add(Long.valueOf(next.c));
                arrayList2.add(Long.valueOf(next.j));
              }
              ImmutableList predictions =
                  MddUtils.buildPredictions(
                      evalCount, arrayList, arrayList2);
              ArrayList<Integer> arrayList3 =
                  new ArrayList<Integer>(evalCount);
              listIterator = evalExamples.iterator();
              while (listIterator.hasNext()) {
                ExampleHolder next2 = (ExampleHolder) listIterator.next();
                // The label is the index of the first largest value; for [0.1, 0.7, 0.7] it is 1.
                // An empty list makes Collections.max throw NoSuchElementException, which the
                // inner catch logs.
                arrayList3.add(Integer.valueOf(next2.e.indexOf(Collections.max(next2.e))));
              }
              EvalCalculator evalCalculator = new EvalCalculator();
              // Predictions and labels are paired by position, so both lists must follow the
              // evaluation set's order.
              evalCalculator.update(predictions, arrayList3);
              float baseAccuracy = evalCalculator.getAccuracy();
              LoggingApi baseAccuracyLog =
                  (LoggingApi)
                      ((LoggingApi)
                              TrainModelJob.logger.atFiner())
                          .withInjectedLogSite(
                              "com/google/android/libraries/smartbattery/appusage/library/TrainModelJob$TrainModelLogic",
                              "runTrainingInternal",
                              271,
                              "TrainModelJob.java");

              baseAccuracyLog.log("Base model accuracy: %.6f", baseAccuracy);

              // Each field assignment below first calls l() on the builder and then ORs a distinct
              // bit into the mask: 1, 4, 2, 16, 32, 64, 128, 512, 256, and 8 only after a
              // successful save.
              MessageBuilder builder3 = TrainedCheckpoint.DEFAULT_INSTANCE.m();
              builder3.l();
              TrainedCheckpoint trainedCheckpoint = (TrainedCheckpoint) builder3.b;
              trainedCheckpoint.b |= 1;
              trainedCheckpoint.c = epochMilli;
              builder3.l();
              TrainedCheckpoint trainedCheckpoint2 = (TrainedCheckpoint) builder3.b;
              trainedCheckpoint2.b |= 4;
              trainedCheckpoint2.e = trainingMillis;
              builder3.l();
              TrainedCheckpoint trainedCheckpoint3 = (TrainedCheckpoint) builder3.b;
              trainedCheckpoint3.b |= 2;
              trainedCheckpoint3.d = trainResult;
              int onDeviceModelVersion = config.getOnDeviceModelVersion();
              // The bounds -1 and Long.MAX_VALUE select every stored checkpoint row, not just
              // recent ones.
              List checkpointRows =
                  checkpointStore.query(-1L, Long.MAX_VALUE, CheckpointStore.CHECKPOINT_TABLE);
              List checkpoints = CheckpointStore.fromRows(checkpointRows);
              // Latest stored checkpoint trained with the current model version.
              TrainedCheckpoint latest = null;
              // Scans from the end of the list and stops at the first checkpoint whose f flag is
              // set and whose h matches the configured model version; f is set further down only
              // after saveCheckpoint succeeds.
              for (int index = checkpoints.size() - 1; index >= 0; index--) {
                TrainedCheckpoint checkpoint = (TrainedCheckpoint) checkpoints.get(index);
                if (checkpoint.f && checkpoint.h == onDeviceModelVersion) {
                  latest = checkpoint;
                  break;
                }
              }
              // The round continues from the matching checkpoint; a previous round of 3 gives 4,
              // and no match gives 1.
              int trainingRound = (latest != null ? latest.g : 0) + 1;
              builder3.l();
              TrainedCheckpoint trainedCheckpoint4 = (TrainedCheckpoint) builder3.b;
              trainedCheckpoint4.b |= 16;
              trainedCheckpoint4.g = trainingRound;
              int onDeviceModelVersion2 = config.getOnDeviceModelVersion();
              builder3.l();
              TrainedCheckpoint trainedCheckpoint5 = (TrainedCheckpoint) builder3.b;
              trainedCheckpoint5.b |= 32;
              trainedCheckpoint5.h = onDeviceModelVersion2;
              builder3.l();
              TrainedCheckpoint trainedCheckpoint6 = (TrainedCheckpoint) builder3.b;
              trainedCheckpoint6.b |= 64;
              trainedCheckpoint6.i = currentAccuracy;
              builder3.l();
              TrainedCheckpoint trainedCheckpoint7 = (TrainedCheckpoint) builder3.b;
              trainedCheckpoint7.b |= 128;
              trainedCheckpoint7.j = newAccuracy;
              builder3.l();
              TrainedCheckpoint trainedCheckpoint8 = (TrainedCheckpoint) builder3.b;
              trainedCheckpoint8.b |= 512;
              trainedCheckpoint8.l = baseAccuracy;
              int trainSize = trainSet.size();
              builder3.l();
              TrainedCheckpoint trainedCheckpoint9 = (TrainedCheckpoint) builder3.b;
              trainedCheckpoint9.b |= 256;
              trainedCheckpoint9.k = trainSize;
              // True only when the base accuracy beats both on-device accuracies; current 0.60,
              // new 0.65 and base 0.70 give true.
              boolean isUsingGlobalModel = Math.max(currentAccuracy, newAccuracy) < baseAccuracy;
              SharedPreferences.Editor edit = PreferencesUtils.getSharedPreferences(applicationContext).edit();
              // apply() writes the preference asynchronously, so the value is not guaranteed to be
              // on disk when run() returns.
              edit.putBoolean("ModelChoice", isUsingGlobalModel).apply();
              ((LoggingApi)
                      ((LoggingApi)
                              TrainModelJob.logger.atFiner())
                          .withInjectedLogSite(
                              "com/google/android/libraries/smartbattery/appusage/library/TrainModelJob$TrainModelLogic",
                              "decideDynamicModelChoice",
                              211,
                              "TrainModelJob.java"))
                  .log(
                      "decideDynamicModelChoice: isUsingGlobalModel = %b",
                      isUsingGlobalModel);
              // The new checkpoint is kept unless it is clearly worse than the current one.
              boolean shouldStore =
                  (currentAccuracy == -1.0F && newAccuracy == -1.0F)
                      || !(currentAccuracy - newAccuracy > 0.001F);
              // The checkpoint is discarded only when the current accuracy exceeds the new one by
              // more than 0.001; current 0.800 and new 0.795 differ by 0.005, so nothing is saved.
              // Two -1 accuracies always store.
              if (shouldStore) {
                // A failed save leaves flag 8 unset, so the row is still inserted below but future
                // scans will not count it as a previous round.
                if (modelEvaluator.model.saveCheckpoint()) {
                  builder3.l();
                  TrainedCheckpoint trainedCheckpoint11 = (TrainedCheckpoint) builder3.b;
                  trainedCheckpoint11.b |= 8;
                  trainedCheckpoint11.f = true;
                  ((LoggingApi)
                          ((LoggingApi)
                                  TrainModelJob.logger.atFiner())
                              .withInjectedLogSite(
                                  "com/google/android/libraries/smartbattery/appusage/library/TrainModelJob$TrainModelLogic",
                                  "runTrainingInternal",
                                  296,
                                  "TrainModelJob.java"))
                      .log("Success to store checkpoint on device.");
                } else {
                  ((LoggingApi)
                          ((LoggingApi)
                                  TrainModelJob.logger.atSevere())
                              .withInjectedLogSite(
                                  "com/google/android/libraries/smartbattery/appusage/library/TrainModelJob$TrainModelLogic",
                                  "runTrainingInternal",
                                  298,
                                  "TrainModelJob.java"))
                      .log("Failed to store checkpoint on device.");
                }
              } else {
                ((LoggingApi)
                        ((LoggingApi)
                                TrainModelJob.logger.atInfo())
                            .withInjectedLogSite(
                                "com/google/android/libraries/smartbattery/appusage/library/TrainModelJob$TrainModelLogic",
                                "shouldStoreDeviceTrainedCheckpoint",
                                184,
                                "TrainModelJob.java"))
                    .log("currentAccuracy=%s, newAccuracy=%s", currentAccuracy, newAccuracy);
              }
              // The record is inserted whether or not the model was saved, so every completed
              // training run leaves one checkpoint row.
              TrainedCheckpoint checkpoint2 = (TrainedCheckpoint) builder3.i();
              ImmutableList checkpointList = ImmutableList.of(checkpoint2);
              checkpointStore.insert(checkpointList);
              checkpoint2.getClass();
              MessageBuilder builder5 = TrainModelRequest.DEFAULT_INSTANCE.m();
              // Timestamp truncated to whole seconds.
              long truncatedTimestamp = checkpoint2.c / 1000L * 1000L;
              // The edit is made on a copy, so the stored checkpoint keeps the full millisecond
              // timestamp and only the logged request carries the truncated one.
              MessageBuilder builder6 = checkpoint2.toBuilder();
              builder6.l();
              TrainedCheckpoint trainedCheckpoint12 = (TrainedCheckpoint) builder6.b;
              trainedCheckpoint12.b |= 1;
              trainedCheckpoint12.c = truncatedTimestamp;
              GeneratedMessageLite builtCheckpoint = builder6.i();
              builtCheckpoint.getClass();
              TrainedCheckpoint trainedCheckpoint13 = (TrainedCheckpoint) builtCheckpoint;
              builder5.l();
              TrainModelRequest trainModelRequest3 = (TrainModelRequest) builder5.b;
              trainModelRequest3.k = trainedCheckpoint13;
              trainModelRequest3.b |= 32768;
              GeneratedMessageLite builtRequest2 = builder5.i();
              builtRequest2.getClass();
              TrainModelRequest checkpointRequest = (TrainModelRequest) builtRequest2;
              // Logged with tag 10 and committed right away, in the same way as the optional
              // feature request.
              MddUtils.logRequest(checkpointRequest, 10, appContext, stats, isChargingOrIdleServiceEnabled, isDeferredJobTrigger);
              MddUtils.commitStats(stats);
            } else {
              ((LoggingApi)
                      ((LoggingApi)
                              TrainModelJob.logger.atSevere())
                          .withInjectedLogSite(
                              "com/google/android/libraries/smartbattery/appusage/library/TrainModelJob$TrainModelLogic",
                              "runTrainingInternal",
                              256,
                              "TrainModelJob.java"))
                  .log("No training action is executed!");
            }
          } catch (RuntimeException e2) {
            ((LoggingApi)
                    ((LoggingApi)
                            ((LoggingApi) TrainModelJob.logger.atSevere())
                                .withCause(e2))
                        .withInjectedLogSite(
                            "com/google/android/libraries/smartbattery/appusage/library/TrainModelJob$TrainModelLogic",
                            "runTraining",
                            219,
                            "TrainModelJob.java"))
                .log("Error in runTraining() method");
          }
        }
      }
    } catch (RuntimeException e3) {
      ((LoggingApi)
              ((LoggingApi)
                      ((LoggingApi) TrainModelJob.logger.atSevere())
                          .withCause(e3))
                  .withInjectedLogSite(
                      "com/google/android/libraries/smartbattery/appusage/library/TrainModelJob$TrainModelExecutorRunner",
                      "run",
                      363,
                      "TrainModelJob.java"))
          .log("Error while training model");
    } finally {
      // Runs after success, after either caught exception, and even when an Error escapes, so the
      // job is always reported finished.
      finishJob(jobParameters);
    }
  }
}
