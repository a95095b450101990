/*
 * Runs one of four coroutine bodies, chosen by kind, against the object held in target. Kind 0
 * sets the shutdown-mode state manager's state to 0. Kinds 2 and 3 query the thermal tier and
 * thermal event history tables in time order. Any other kind copies experiment flags into a Bundle
 * and passes them to a content provider call. invoke first builds a fresh copy through create,
 * which keeps the same target and kind, then starts that copy's invokeSuspend with Unit. Each body
 * runs straight through and returns its value from invokeSuspend.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.apps.turbo.adaptiveplatform.feature.shutdownmode.ShutdownModeReceiver;
import com.google.android.apps.turbo.adaptiveplatform.provider.ThermalProvider;
import com.google.android.apps.turbo.flagtransmitter.SystemPhenotypeWorker;

import java.util.Objects;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/** Suspend block shared by several callers; {@code kind} selects the body that runs on {@code target}. */
public final class BackgroundTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The runtime type of this object must match kind: ShutdownModeReceiver for 0, ThermalProvider
     * for 2 and 3, and SystemPhenotypeWorker otherwise. create and invokeSuspend cast it without
     * checking, so a mismatch throws ClassCastException.
     */
    final Object target;
    /**
     * Set once by the constructor and carried unchanged into every copy that create makes.
     */
    private final int kind;

    /**
     * The constructors differ only in the static type of target. Each one passes arity 2 to
     * SuspendLambda, which matches the two arguments of invoke.
     */
    public BackgroundTask(ShutdownModeReceiver shutdownModeReceiver, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = shutdownModeReceiver;
    }

    public BackgroundTask(SystemPhenotypeWorker systemPhenotypeWorker, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = systemPhenotypeWorker;
    }

    public BackgroundTask(ThermalProvider thermalProvider, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = thermalProvider;
    }

    /**
     * create uses this form for kind 3; it sets the same two fields as the three-argument
     * ThermalProvider constructor.
     */
    public BackgroundTask(ThermalProvider thermalProvider, Continuation continuation, int kind, byte[] marker) {
        super(2, continuation);
        this.kind = kind;
        this.target = thermalProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch is identical: it makes a new task bound to the caller's continuation and
        // starts it with Unit as the resumed value. obj must be a CoroutineScope or the cast
        // throws.
        switch (this.kind) {
            case 0:
                Continuation continuation = create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                return ((BackgroundTask) continuation).invokeSuspend(unit);
            case 2:
                Continuation continuation3 = create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                return ((BackgroundTask) continuation3).invokeSuspend(unit3);
            case 3:
                Continuation continuation4 = create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                return ((BackgroundTask) continuation4).invokeSuspend(unit4);
            default:
                Continuation continuation5 = create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                return ((BackgroundTask) continuation5).invokeSuspend(unit5);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies this task for a new continuation and keeps target and kind. A kind other than 0,
        // 2 or 3 becomes 4 in the copy, so it still reaches the default body of invokeSuspend.
        switch (this.kind) {
            case 0:
                return new BackgroundTask((ShutdownModeReceiver) this.target, continuation, 0);
            case 2:
                return new BackgroundTask((ThermalProvider) this.target, continuation, 2);
            case 3:
                return new BackgroundTask((ThermalProvider) this.target, continuation, 3, null);
            default:
                return new BackgroundTask((SystemPhenotypeWorker) this.target, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CollectionUtils.throwOnFailure(obj);
                ShutdownModeStateManager batchState2 = ((ShutdownModeReceiver) this.target).modeManager;
                // A null manager means the lateinit property was never set.
                // throwUninitializedPropertyAccessException throws at that point, so the null
                // assignment after it is never reached and setState is never called on null.
                if (batchState2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shutdownModeStateManager");
                    batchState2 = null;
                }
                batchState2.setState(0L);
                return Unit.INSTANCE;
            case 2:
                CollectionUtils.throwOnFailure(obj);
                ThermalRepositoryImpl thermalRepositoryImpl = ((ThermalProvider) this.target).thermalTierHistoryDao;
                if (thermalRepositoryImpl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("thermalTierHistoryDao");
                    thermalRepositoryImpl = null;
                }
                // The second argument, 0, matches the query having no ? placeholders. Rows come
                // back ordered by startTimestamp, and whatever database.query returns becomes this
                // coroutine's result.
                SqlQuery acquire = SqlQuery.acquire("SELECT * FROM ThermalTierHistory ORDER BY startTimestamp", 0);
                return ((ThermalTierHistoryDaoImpl) thermalRepositoryImpl).database.query(acquire);
            case 3:
                CollectionUtils.throwOnFailure(obj);
                ThermalEventHistoryDao database2 = ((ThermalProvider) this.target).thermalEventHistoryDao;
                // Follows the same uninitialized-property guard as the tier branch, but for the
                // event history DAO.
                if (database2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("thermalEventHistoryDao");
                    database2 = null;
                }
                // Like the tier query, but on the event table ordered by timestamp.
                SqlQuery acquire2 = SqlQuery.acquire("SELECT * FROM ThermalEventHistory ORDER BY timestamp", 0);
                return ((ThermalEventHistoryDaoImpl) database2).database.query(acquire2);
            default: {
                CollectionUtils.throwOnFailure(obj);
                // The flags are counted by a first pass over them. throwIndexOverflow fires if the
                // counter wraps past Integer.MAX_VALUE to a negative value. The count then sizes
                // the Bundle and decides whether there is anything to send.
                ExperimentValues flags = ExperimentsHolder.INSTANCE.getConfig().getExperiments();
                int i = 0;
                for (Object flag : flags) {
                    i++;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                }
                // With zero flags the provider is never called and the work reports success.
                if (i == 0) {
                    ((LoggingApi) SystemPhenotypeWorker.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/flagtransmitter/SystemPhenotypeWorker$doWork$2", "invokeSuspend", 36, "SystemPhenotypeWorker.kt")).log("No flag in the flag set. Finish the work.");
                    return new WorkerSuccessResult();
                }
                Bundle bundle = new Bundle(i);
                // Each key and value is cast to String and stored in the Bundle. Because putString
                // replaces existing entries, a repeated key keeps the value seen last.
                for (CacheKey cacheKey2 : (Iterable<CacheKey>) flags) {
                    ((LoggingApi) SystemPhenotypeWorker.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/flagtransmitter/SystemPhenotypeWorker$doWork$2", "invokeSuspend", 42, "SystemPhenotypeWorker.kt")).log("key= %s, value= %s", cacheKey2.key, cacheKey2.value);
                    bundle.putString((String) cacheKey2.key, (String) cacheKey2.value);
                }
                // The whole Bundle goes as extras with a null arg. A call that returns normally
                // falls through to the success result at the end; an exception is sorted into one
                // of the three outcomes below.
                try {
                    ((SystemPhenotypeWorker) this.target).context.getContentResolver().call("com.google.android.flagtransimitter.system_phenotype_provider", "set_system_properties", null, bundle);
                    ((LoggingApi) SystemPhenotypeWorker.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/flagtransmitter/SystemPhenotypeWorker$doWork$2", "invokeSuspend", 53, "SystemPhenotypeWorker.kt")).log("Send flags to PSS successfully.");
                } catch (Exception e) {
                    // An IllegalArgumentException is taken to mean the provider is not found, so
                    // the work fails at once whatever the attempt count.
                    if (e instanceof IllegalArgumentException) {
                        ((LoggingApi) ((LoggingApi) SystemPhenotypeWorker.logger.atWarning()).withCause(e).withInjectedLogSite("com/google/android/apps/turbo/flagtransmitter/SystemPhenotypeWorker$doWork$2", "invokeSuspend", 56, "SystemPhenotypeWorker.kt")).log("PSS provider is not found. Stop retry.");
                        return new WorkerFailureResult();
                    } else if (((WorkerBase) this.target).getRunAttemptCount() == 3) {
                        ((LoggingApi) SystemPhenotypeWorker.logger.atWarning().withInjectedLogSite("com/google/android/apps/turbo/flagtransmitter/SystemPhenotypeWorker$doWork$2", "invokeSuspend", 60, "SystemPhenotypeWorker.kt")).log("Calling PSS provider failed. Stop retry.");
                        return new WorkerFailureResult();
                    } else {
                        ((LoggingApi) ((LoggingApi) SystemPhenotypeWorker.logger.atWarning()).withCause(e).withInjectedLogSite("com/google/android/apps/turbo/flagtransmitter/SystemPhenotypeWorker$doWork$2", "invokeSuspend", 66, "SystemPhenotypeWorker.kt")).log("Exception calling PSS provider. Schedule a retry: %d", ((WorkerBase) this.target).getRunAttemptCount() + 1);
                        // Any other exception below the limit asks for a retry. For attempt counts
                        // 0, 1 and 2 the log shows 1, 2 and 3; an attempt whose count is exactly 3
                        // takes the failure branch instead.
                        return new WorkerRetryResult();
                    }
                }
                // Reached only when the provider call returned without throwing.
                return new WorkerSuccessResult();
            }
        }
    }
}
