/*
 * Job service for the remaining-time example store. It reports the store's maximum data age from
 * the battery-estimates config. When a job starts, it launches its own coroutine task only if both
 * personalized-model flags are off. Otherwise it defers to the inherited job handling. Store
 * operations come from the injected field rather than being built from the context.
 */
package com.google.android.apps.turbo.brella.examples;

import android.app.job.JobParameters;
import android.content.Context;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.BatteryEstimatesConfig;
import unnamed.InjectedService;
import unnamed.GoogleLogger;
import unnamed.ExampleStoreOperations;
import unnamed.TransactionBodyBlock;
import kotlinx.coroutines.CoroutineScope;

public class RemainingTimeExampleStoreDataTtlService extends InjectedService {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/brella/examples/RemainingTimeExampleStoreDataTtlService");
    public static final long oneDayMillis;
    public CoroutineScope blockingScope;
    public ExampleStoreOperations exampleStoreOperations;

    static {
        TimeUnit days = TimeUnit.DAYS;
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        oneDayMillis = 86400000;
    }

    @Override
    protected final long getMaxAgeMillis() {
        // The retention time is read from config on every call, so a changed value applies the
        // next time it is asked for.
        long dataTtlMillis = BatteryEstimatesConfig.INSTANCE.getConfig()
         .getRemainingTimeDropInStoreDataRetentionTimeMillis();
        logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/brella/examples/RemainingTimeExampleStoreDataTtlService", "getMaxAgeMillis", 54, "RemainingTimeExampleStoreDataTtlService.kt")
         .log("getMaxAgeMillis: %d", dataTtlMillis);
        return dataTtlMillis;
    }

    public final ExampleStoreOperations getExampleStoreOperations() {
        ExampleStoreOperations serviceHolder = this.exampleStoreOperations;
        if (serviceHolder != null) {
            return serviceHolder;
        }
        // This throws when injection has not set the field, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("exampleStoreOperations");
        return null;
    }

    @Override
    protected final ExampleStoreOperations createExampleStoreOperations(Context context) {
        // The context is ignored, and the injected instance is returned.
        return getExampleStoreOperations();
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/brella/examples/RemainingTimeExampleStoreDataTtlService", "onStartJob", 36, "RemainingTimeExampleStoreDataTtlService.kt")
         .log("onStartJob!");
        // The coroutine path runs only when the personalize-model flag and the eval flag are both
        // false. If either is true, the superclass handles the job.
        if (!BatteryEstimatesConfig.isPersonalizeModelEnabled()) {
            if (!BatteryEstimatesConfig.isPersonalizeModelEvalEnabled()) {
                CoroutineScope coroutineScope = this.blockingScope;
                if (coroutineScope == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("blockingScope");
                    coroutineScope = null;
                }
                // The job parameters are passed into the task, which runs on the injected blocking
                // scope.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransactionBodyBlock(this, jobParameters, null, 6));
                // Both branches return true, which tells JobScheduler that the job's work may
                // still be in progress after this method returns.
                return true;
            }
        }
        super.onStartJob(jobParameters);
        return true;
    }
}
