package unnamed;

import android.os.Bundle;

import com.google.android.apps.turbo.adaptiveplatform.feature.shutdownmode.ShutdownModeReceiver;
import com.google.android.apps.turbo.adaptiveplatform.provider.ThermalProvider;
import com.google.android.apps.turbo.flagtransmitter.SystemPhenotypeWorker;

import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Unreached part of the R8-merged class BackgroundTask: kinds 1 (ItemKey) and 4 (SystemPhenotypeWorker),
// which no code builds, moved here verbatim (in a nested class of the bag's name, so that its
// constructors still parse). This file stays out of the build.
final class BackgroundTaskRest {
  static final class BackgroundTask {
    public BackgroundTask(ItemKey itemKey, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = itemKey;
    }

    public BackgroundTask(SystemPhenotypeWorker systemPhenotypeWorker, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = systemPhenotypeWorker;
    }

    Object switch2() throws Exception {
      switch (kind) {
            case 1:
                Continuation continuation2 = create((TaskInput) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                return ((BackgroundTask) continuation2).invokeSuspend(unit2);
      }
      return null;
    }
    Object switch3() throws Exception {
      switch (kind) {
            case 1:
                return new BackgroundTask((ItemKey) this.target, continuation, 1);
      }
      return null;
    }
    Object switch4() throws Exception {
      switch (kind) {
            default:
                return new BackgroundTask((SystemPhenotypeWorker) this.target, continuation, 4);
      }
      return null;
    }
    Object switch5() throws Exception {
      switch (kind) {
            case 1:
                CollectionUtils.throwOnFailure(obj);
                String str = PhenotypeConstants.TAG;
                Tracer.mark();
                Objects.toString(this.target);
                return Unit.INSTANCE;
      }
      return null;
    }
    Object switch6() throws Exception {
      switch (kind) {
            default:
                CollectionUtils.throwOnFailure(obj);
                FlagSet flags = ExperimentsHolder.INSTANCE.getConfig().getFlags();
                int i = 0;
                for (Object flag : flags) {
                    i++;
                    if (i < 0) {
                        CollectionUtils.throwIndexOverflow();
                    }
                }
                if (i == 0) {
                    ((LoggingApi) SystemPhenotypeWorker.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/flagtransmitter/SystemPhenotypeWorker$doWork$2", "invokeSuspend", 36, "SystemPhenotypeWorker.kt")).log("No flag in the flag set. Finish the work.");
                    return new WorkerSuccessResult();
                }
                Bundle bundle = new Bundle(i);
                for (CacheKey cacheKey2 : (Iterable<CacheKey>) flags) {
                    ((LoggingApi) SystemPhenotypeWorker.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/flagtransmitter/SystemPhenotypeWorker$doWork$2", "invokeSuspend", 42, "SystemPhenotypeWorker.kt")).log("key= %s, value= %s", cacheKey2.key, cacheKey2.value);
                    bundle.putString((String) cacheKey2.key, (String) cacheKey2.value);
                }
                try {
                    ((SystemPhenotypeWorker) this.target).context.getContentResolver().call("com.google.android.flagtransimitter.system_phenotype_provider", "set_system_properties", null, bundle);
                    ((LoggingApi) SystemPhenotypeWorker.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/flagtransmitter/SystemPhenotypeWorker$doWork$2", "invokeSuspend", 53, "SystemPhenotypeWorker.kt")).log("Send flags to PSS successfully.");
                } catch (Exception e) {
                    if (e instanceof IllegalArgumentException) {
                        ((LoggingApi) ((LoggingApi) SystemPhenotypeWorker.logger.atWarning()).withCause(e).withInjectedLogSite("com/google/android/apps/turbo/flagtransmitter/SystemPhenotypeWorker$doWork$2", "invokeSuspend", 56, "SystemPhenotypeWorker.kt")).log("PSS provider is not found. Stop retry.");
                        return new WorkerFailureResult();
                    } else if (((WorkerBase) this.target).getRunAttemptCount() == 3) {
                        ((LoggingApi) SystemPhenotypeWorker.logger.atWarning().withInjectedLogSite("com/google/android/apps/turbo/flagtransmitter/SystemPhenotypeWorker$doWork$2", "invokeSuspend", 60, "SystemPhenotypeWorker.kt")).log("Calling PSS provider failed. Stop retry.");
                        return new WorkerFailureResult();
                    } else {
                        ((LoggingApi) ((LoggingApi) SystemPhenotypeWorker.logger.atWarning()).withCause(e).withInjectedLogSite("com/google/android/apps/turbo/flagtransmitter/SystemPhenotypeWorker$doWork$2", "invokeSuspend", 66, "SystemPhenotypeWorker.kt")).log("Exception calling PSS provider. Schedule a retry: %d", ((WorkerBase) this.target).getRunAttemptCount() + 1);
                        return new WorkerRetryResult();
                    }
                }
                return new WorkerSuccessResult();
      }
      return null;
    }
  } // end of the moved members
}
