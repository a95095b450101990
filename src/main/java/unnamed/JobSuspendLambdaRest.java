/*
 * Covers two pieces of start-up and training-data work. JobSuspendLambda.invokeSuspendKind2 turns
 * the map held in service into the features of one ExampleRecord. It then makes sure the example
 * store's periodic, charging-only job is scheduled, and only then writes the record through the
 * store's writer. If there is no job scheduler, or scheduling fails, it throws SchedulingException
 * and writes nothing. StartupTaskRunner keeps a mode and a dependency whose type depends on the
 * constructor used: a ListeningExecutor for mode 0 or a Set of StartupAction for mode 1. modes()
 * picks the step from that mode.
 */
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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Unreached part of the R8-merged class JobSuspendLambda: the body of kind 2 (writes impulse requests
// as a training example after scheduling the example store's TTL job), which no caller builds and
// which needs missing example-store internals, moved here verbatim (in a nested class of the bag's
// name, so that it still parses). The second nested class holds StartupTaskRunner's modes 0
// (personalize work) and 1 (the same TTL job and the startup actions), whose constructors nothing
// builds (the graph builds mode 2, the min-mode job, only). This file stays out of the build.
final class JobSuspendLambdaRest {
  static final class JobSuspendLambda {
    Object service;
    Object params;

    /**
     * Fails first if $result carries a failure. params must be an ImpulseClient, whose context is
     * checked and whose storeHolder reaches the store. service must be a Map, whose entries become
     * the example's feature values.
     */
    Object invokeSuspendKind2(Object $result) {
                CollectionUtils.throwOnFailure($result);
                GoogleLogger logger = RemainingTimeExampleStoreDataTtlService.logger;
                ImpulseClient impulseClient = (ImpulseClient) this.params;
                ContextPreconditions.checkContext((Context) impulseClient.context);
                MessageBuilder recordBuilder = ExampleRecord.DEFAULT_INSTANCE.createBuilder();
                MessageBuilder featuresBuilder = ExampleFeatures.DEFAULT_INSTANCE.createBuilder();
                // A lite builder can share its instance with messages already built, so
                // copyOnWrite gives it a private mutable copy before any field is written.
                if (!featuresBuilder.instance.isMutable()) {
                    featuresBuilder.copyOnWrite();
                }
                ExampleFeatures features = (ExampleFeatures) featuresBuilder.instance;
                MapFieldLite values = features.values;
                // The map field can hold an immutable map, so a mutable copy is swapped in before
                // putAll; otherwise putAll would fail on it.
                if (!values.isMutable) {
                    features.values = values.mutableCopy();
                }
                Object requests = this.service;
                features.values.putAll((Map) requests);
                ExampleFeatures builtFeatures = (ExampleFeatures) featuresBuilder.build();
                if (!recordBuilder.instance.isMutable()) {
                    recordBuilder.copyOnWrite();
                }
                Object storeHolder = impulseClient.storeHolder;
                ExampleRecord record = (ExampleRecord) recordBuilder.instance;
                // getClass() acts as the null check before the field is set; setting bit 1 of
                // bitField0_ marks features as present on the record.
                builtFeatures.getClass();
                record.features = builtFeatures;
                record.bitField0_ |= 1;
                ExampleRecord[] records = {(ExampleRecord) recordBuilder.build()};
                Checks.checkNonNegative(1, "arraySize");
                ArrayList arrayList = new ArrayList<>(Ints.saturatedCast(6L));
                Collections.addAll(arrayList, records);
                // Each record is mapped through ExampleConverter kind 3, and that list is what the
                // store operation writes.
                List examples = Components.transform(arrayList, new ExampleConverter(3));
                Checks.checkNotNull("/remaining_time_personalize_cnn");
                ExampleStoreOperations serviceHolder = (ExampleStoreOperations) storeHolder;
                Context context = (Context) serviceHolder.context;
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                scheduling: {
                    if (jobScheduler != null) {
                        Object jobServiceClass = serviceHolder.jobServiceClass;
                        // The same job id is used for the query and the new job, so the pending
                        // job read here is the one a new schedule call would replace.
                        JobInfo pendingJob = jobScheduler.getPendingJob(216934020);
                        ComponentName componentName = new ComponentName(context, (Class) jobServiceClass);
                        JobInfo.Builder builder = new JobInfo.Builder(216934020, componentName).setPersisted(true)
                                .setRequiresCharging(true);
                        long interval = ExampleStoreConfig.PERIODIC_INTERVAL_MILLIS;
                        JobInfo jobInfo = builder.setPeriodic(interval).build();
                        // Schedules only when there is no pending job, or when its charging
                        // requirement or period differs from the wanted job. A matching pending
                        // job is left as it is.
                        if (pendingJob == null || pendingJob.isRequireCharging() != jobInfo.isRequireCharging()
                                || pendingJob.getIntervalMillis() != interval) {
                            try {
                                // schedule returns 1 (JobScheduler.RESULT_SUCCESS) on success. Any
                                // other result, like the IllegalArgumentException path below,
                                // leaves the block without writing and ends at
                                // SchedulingException.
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
                        // The write runs only once a matching job is pending or has just been
                        // scheduled; its result is returned as the lambda's result.
                        return ((ExampleStoreWriter) exampleStore).write(operation);
                    }
                }
                // Reached when the jobscheduler system service is null or scheduling failed.
                throw new SchedulingException();
    }

  }

  static final class StartupTaskRunner {
    /**
     * Mode 0 constructor: dependency is the executor that runOnExecutor submits to. serviceDefs is
     * only null-checked and is not kept.
     */
    public StartupTaskRunner(FeatureEligibilityServiceDefs serviceDefs, ListeningExecutor dependency, Context context, int mode) {

        this.mode = mode;
        serviceDefs.getClass();
        dependency.getClass();
        this.dependency = dependency;

        this.context = context;
    }

    /**
     * Submits TaskRunnable kind 9 only when the personalize model config is enabled and the device
     * is not excluded. The future it returns is only null-checked, not awaited.
     */
    private final void runOnExecutor() {
        if (PersonalizeModelConfig.INSTANCE.getConfig().isEnabled() && !BatteryUtils.isExcludedDevice(this.context)) {
            ((ListeningExecutor) this.dependency).submit(new TaskRunnable(this, 9, null)).getClass();
        }
    }

    /**
     * Does anything only on eligible devices. It schedules the TTL job first and then runs each
     * StartupAction in the set's iteration order; a throwing action stops the rest. dependency
     * must be the Set given by the mode 1 constructor, or the cast fails.
     */
    private final void expireStoreData() {
        Context context = this.context;
        if (BatteryUtils.isEligibleDevice(context)) {
            GoogleLogger loggerFactory = RemainingTimeExampleStoreDataTtlService.logger;
            TtlJobScheduler.schedule(context);
            Set dependent = (Set) this.dependency;

            Iterator iterator = dependent.iterator();
            while (true) {
                if (iterator.hasNext() == false) break;
                StartupAction dependency = (StartupAction) iterator.next();
                dependency.run();
            }
        }
    }

    /**
     * Mode 1 constructor: dependency is the set of StartupAction that expireStoreData runs after
     * scheduling the TTL job.
     */
    public StartupTaskRunner(Context context, Set dependency, int mode) {

        this.mode = mode;
        dependency.getClass();

        this.context = context;
        this.dependency = dependency;
    }

    /**
     * Each switch maps mode 0 to runOnExecutor and mode 1 to expireStoreData; any other mode does
     * nothing.
     */
    void modes() {
      switch (this.mode) {
        case 0:
            runOnExecutor();
            break;
        case 1:
            expireStoreData();
            break;
      }
      switch (this.mode) {
        case 0:
            runOnExecutor();
            break;
        case 1:
            expireStoreData();
            break;
      }
      switch (this.mode) {
        case 0:
            runOnExecutor();
            break;
        case 1:
            expireStoreData();
            break;
      }
    }
  } // end of the moved members
}
