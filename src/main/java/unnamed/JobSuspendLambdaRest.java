package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import com.google.android.apps.turbo.minmode.MinModeCheckerJobService;

import com.google.android.apps.turbo.brella.examples.RemainingTimeExampleStoreDataTtlService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

// Unreached part of the R8-merged class JobSuspendLambda: kind 5 (the min-mode job, which reads
// MinModeFlags, defined nowhere in this tree) and the body of kind 2 (writes impulse requests
// as a training example after scheduling the example store's TTL job), which no caller builds and
// which needs missing example-store internals, moved here verbatim (in a nested class of the bag's
// name, so that it still parses). This file stays out of the build.
final class JobSuspendLambdaRest {
  static final class JobSuspendLambda {
    Object service;
    Object params;

    Object invokeSuspendKind2(Object $result) {
                CollectionUtils.throwOnFailure($result);
                GoogleLogger logger = RemainingTimeExampleStoreDataTtlService.logger;
                ImpulseClient impulseClient = (ImpulseClient) this.params;
                ContextPreconditions.checkContext((Context) impulseClient.context);
                MessageBuilder recordBuilder = ExampleRecord.DEFAULT_INSTANCE.createBuilder();
                MessageBuilder featuresBuilder = ExampleFeatures.DEFAULT_INSTANCE.createBuilder();
                // Copy before mutating, so the shared default instance is never written.
                if (!featuresBuilder.instance.isMutable()) {
                    featuresBuilder.copyOnWrite();
                }
                ExampleFeatures features = (ExampleFeatures) featuresBuilder.instance;
                MapFieldLite values = features.values;
                // The map field may be immutable. It is copied before putAll so the write lands in
                // a private map.
                if (!values.isMutable) {
                    features.values = values.mutableCopy();
                }
                Object requests = this.service;
                // The impulse requests become the feature values of one example record.
                features.values.putAll((Map) requests);
                ExampleFeatures builtFeatures = (ExampleFeatures) featuresBuilder.build();
                if (!recordBuilder.instance.isMutable()) {
                    recordBuilder.copyOnWrite();
                }
                Object storeHolder = impulseClient.storeHolder;
                ExampleRecord record = (ExampleRecord) recordBuilder.instance;
                builtFeatures.getClass();
                record.features = builtFeatures;
                // Bit 0 marks the features field as set.
                record.bitField0_ |= 1;
                ExampleRecord[] records = {(ExampleRecord) recordBuilder.build()};
                Checks.checkNonNegative(1, "arraySize");
                ArrayList arrayList = new ArrayList<>(Ints.saturatedCast(6L));
                Collections.addAll(arrayList, records);
                List examples = Components.transform(arrayList, new ExampleConverter(3));
                Checks.checkNotNull("/remaining_time_personalize_cnn");
                ExampleStoreOperations serviceHolder = (ExampleStoreOperations) storeHolder;
                Context context = (Context) serviceHolder.context;
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                // Any break out of this block lands on the throw below. Only a successful or
                // unneeded schedule reaches the write.
                scheduling: {
                    if (jobScheduler != null) {
                        Object jobServiceClass = serviceHolder.jobServiceClass;
                        // The same id is used for the lookup and for scheduling, so the comparison
                        // below checks this job's own pending entry.
                        JobInfo pendingJob = jobScheduler.getPendingJob(216934020);
                        ComponentName componentName = new ComponentName(context, (Class) jobServiceClass);
                        JobInfo.Builder builder = new JobInfo.Builder(216934020, componentName).setPersisted(true)
                                .setRequiresCharging(true);
                        long interval = ExampleStoreConfig.PERIODIC_INTERVAL_MILLIS;
                        JobInfo jobInfo = builder.setPeriodic(interval).build();
                        // Reschedules only if nothing is pending or the charging requirement or
                        // interval changed. Otherwise the existing job is kept.
                        if (pendingJob == null || pendingJob.isRequireCharging() != jobInfo.isRequireCharging()
                                || pendingJob.getIntervalMillis() != interval) {
                            try {
                                // 1 is JobScheduler.RESULT_SUCCESS. Any other result gives up and
                                // throws.
                                if (jobScheduler.schedule(jobInfo) != 1) {
                                    break scheduling;
                                }
                            } catch (IllegalArgumentException scheduleFailure) {
                                Log.e("ExampleStrDataTtlSvc", "Buggy schedule() implementation!", scheduleFailure);
                                break scheduling;
                            }
                        }
                        Object exampleStore = serviceHolder.exampleStore;
                        ExampleStoreOperation operation = new ExampleStoreOperation(examples, 2);
                        return ((ExampleStoreWriter) exampleStore).write(operation);
                    }
                }
                // Reached when there is no JobScheduler or scheduling failed. The examples are
                // then not written.
                throw new SchedulingException();
    }

    public JobSuspendLambda(MinModeCheckerJobService jobService, JobParameters parameters, Continuation $completion, int stateIndex) {
        super(2, $completion);
        this.stateIndex = stateIndex;
        this.service = jobService;
        this.params = parameters;
    }

    Object createKind5(Continuation completion) {
        // Any index other than 0 to 4 is rebuilt as 5, the min-mode job that invokeSuspend handles
        // in default.
        return new JobSuspendLambda((MinModeCheckerJobService)this.service, (JobParameters)this.params, completion, 5);
    }

    Object invokeSuspendKind5(Object $result) {
                CollectionUtils.throwOnFailure($result);
                Object jobService = this.service;
                Object outcome;
                try {
                    MinModeFeatureController controller = ((MinModeCheckerJobService) jobService).getMinModeFeatureController();
                    Context applicationContext = ((MinModeCheckerJobService) jobService).getApplicationContext();
                    applicationContext.getClass();
                    Object configValue;
                    try {
                        // 1: maps client flagged, 2: only the gmm client flagged, 0: otherwise
                        int minModeValue = 2;
                        if (controller.deviceConfig.isEnabled(applicationContext)) {
                            // getPackageInfo throws NameNotFoundException when maps is not
                            // installed. The catch below turns that into 0.
                            PackageInfo packageInfo = applicationContext.getPackageManager()
                                    .getPackageInfo("com.google.android.apps.maps", 0);
                            if (packageInfo != null && packageInfo.getLongVersionCode() >= MinModeFlags.INSTANCE.get().minimumMapsVersionCode()) {
                                ClientWrapper clientWrapper = controller.owner;
                                if (clientWrapper.getFlag("com.google.android.apps.maps")) {
                                    minModeValue = 1;
                                } else if (!clientWrapper.getFlag("com.google.android.apps.gmm")) {
                                    minModeValue = 0;
                                }
                            } else {
                                minModeValue = 0;
                            }
                        } else {
                            minModeValue = 0;
                        }
                        configValue = minModeValue;
                    } catch (Throwable v) {
                        configValue = CollectionUtils.createFailure(v);
                    }
                    Throwable configFailure = ResultUtils.exceptionOrNull(configValue);
                    if (configFailure != null) {
                        ((LoggingApi) ((LoggingApi) MinModeFeatureController.logger.atSevere()).withCause(configFailure)
                                .withInjectedLogSite("com/google/android/apps/turbo/minmode/MinModeFeatureControllerImpl",
                                "getConfigMinModeValue", 39, "MinModeFeatureControllerImpl.kt"))
                                .log("getConfigMinModeValue failure!");
                    }
                    // Example: a failed lookup yields 0, while a successful 2 stays 2.
                    int intValue = ((Number) (ResultUtils.exceptionOrNull(configValue) != null ? Integer.valueOf(0) : configValue)).intValue();
                    ((LoggingApi) MinModeCheckerJobService.logger.atFine()
                            .withInjectedLogSite("com/google/android/apps/turbo/minmode/MinModeCheckerJobService$onStartJob$1",
                            "invokeSuspend", 36, "MinModeCheckerJobService.kt"))
                            .log("mindModeFeatureEnabled: %s", intValue);
                    ((MinModeCheckerJobService) jobService).getMinModeFeatureController();
                    Context settingsContext = ((MinModeCheckerJobService) jobService).getApplicationContext();
                    settingsContext.getClass();
                    Object stored;
                    try {
                        // Enabled is 1 for any positive value and state keeps the raw value. For
                        // example, 2 writes enabled 1 and state 2. If the second write fails, the
                        // first may already be stored.
                        Settings.Global.putInt(settingsContext.getContentResolver(),
                                "config_minmode_enabled", intValue <= 0 ? 0 : 1);
                        // stored holds the boolean from the second putInt. A false return is not
                        // treated as a failure.
                        stored = Settings.Global.putInt(settingsContext.getContentResolver(),
                                "config_minmode_state", intValue);
                    } catch (Throwable v) {
                        stored = CollectionUtils.createFailure(v);
                    }
                    Throwable storeFailure = ResultUtils.exceptionOrNull(stored);
                    if (storeFailure != null) {
                        ((LoggingApi) ((LoggingApi) MinModeFeatureController.logger.atSevere()).withCause(storeFailure)
                                .withInjectedLogSite("com/google/android/apps/turbo/minmode/MinModeFeatureControllerImpl",
                                "setConfigMinModeValue", 26, "MinModeFeatureControllerImpl.kt"))
                                .log("setConfigMinModeValue failure!");
                    }
                    outcome = Unit.INSTANCE;
                } catch (Throwable v) {
                    outcome = CollectionUtils.createFailure(v);
                }
                Throwable failure = ResultUtils.exceptionOrNull(outcome);
                if (failure != null) {
                    ((LoggingApi) ((LoggingApi) MinModeCheckerJobService.logger.atSevere()).withCause(failure)
                            .withInjectedLogSite("com/google/android/apps/turbo/minmode/MinModeCheckerJobService$onStartJob$1",
                            "invokeSuspend", 42, "MinModeCheckerJobService.kt")).log("onStartJob failure!");
                }
                Object finishedService = this.service;
                JobParameters parameters = (JobParameters) this.params;
                ((MinModeCheckerJobService) finishedService).jobFinished(parameters, false);
                return Unit.INSTANCE;
    }
  }
}
