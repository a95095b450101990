/*
 * Coroutine body that decides one feature's eligibility. It captures the remote caller identity,
 * loads the feature's prerequisites from the engine's configCache, runs one TimedPrerequisiteCheck
 * per prerequisite concurrently in the receiver scope and waits for all of them. All met yields
 * EligibleStatus, any unmet yields IneligibleStatus with the unmet prerequisites, and an empty
 * list yields UnknownStatus after a warning naming the active config. When
 * FeatureEligibilityLogger is enabled it launches EligibilityLoggingContinuation on the engine's
 * own scope and returns without waiting for it. The state field numbers the suspension points 1 to
 * 3, and fields carry locals across them.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AwaitKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PrerequisiteCheckContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * elapsedRealtime at the start of the concurrent checks; used to compute overall latency after
     * awaitAll resumes.
     */
    long startElapsedMillis;
    /**
     * Wall-clock epoch millis taken at the same moment, passed to logging as the start timestamp.
     */
    long startEpochMillis;
    /**
     * 0 at start, 1 awaiting prerequisites, 2 awaiting config for the empty case, 3 awaiting all
     * checks.
     */
    int state;
    final PrerequisiteResolverEngine engine;
    final int featureId;
    final Context context;
    /**
     * Set by create to the CoroutineScope receiver, which state 0 reads to launch the checks.
     */
    private Object scope;
    /**
     * Caller identity kept while waiting for the prerequisite list; cleared before the next
     * suspension.
     */
    Object pendingToken;

    public PrerequisiteCheckContinuation(PrerequisiteResolverEngine engine, int featureId, Context context, Continuation continuation) {
        super(2, continuation);
        this.engine = engine;
        this.featureId = featureId;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        PrerequisiteCheckContinuation continuation = (PrerequisiteCheckContinuation) create((CoroutineScope) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        return continuation.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object callerIdentity;
        long startTimestamp;
        long startElapsed;
        Object results;
        checkResults: {
            Object configResult;
            noPrerequisites: {
                CoroutineScope scope;
                Object prerequisites;
                // Resumption: state 1 restores scope and identity and takes obj as the
                // prerequisite list, state 2 takes obj as the config, and state 3 or any other
                // value restores the timing fields and identity and takes obj as the result list.
                if (this.state != 0) {
                    if (this.state != 1) {
                        if (this.state != 2) {
                            startElapsed = this.startElapsedMillis;
                            startTimestamp = this.startEpochMillis;
                            callerIdentity = (PeerUid) this.scope;
                            ResultKt.throwOnFailure(obj);
                            results = obj;
                            break checkResults;
                        }
                        ResultKt.throwOnFailure(obj);
                        configResult = obj;
                        break noPrerequisites;
                    }
                    callerIdentity = this.pendingToken;
                    scope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(obj);
                    prerequisites = obj;
                } else {
                    ResultKt.throwOnFailure(obj);
                    scope = (CoroutineScope) this.scope;
                    // The caller identity is read here, before any suspension, and carried through
                    // fields to the logging step.
                    callerIdentity = (PeerUid) PeerUids.REMOTE_PEER.get();
                    this.scope = scope;
                    this.pendingToken = callerIdentity;
                    // State 1 is set before getPrerequisites so a suspended call resumes in the
                    // branch that reads pendingToken.
                    this.state = 1;
                    prerequisites = this.engine.configCache.getPrerequisites(this.featureId, this);
                    if (prerequisites == suspended) {
                        return suspended;
                    }
                }
                List prerequisiteList = (List) prerequisites;
                // For example, a list of three prerequisites starts three async checks, while an
                // empty list skips straight to the config lookup.
                if (!prerequisiteList.isEmpty()) {
                    startTimestamp = Instant.now().toEpochMilli();
                    startElapsed = SystemClock.elapsedRealtime();
                    // Each prerequisite is checked concurrently and timed on its own.
                    Collection checks = new ArrayList<>(ListUtils.F(prerequisiteList));
                    for (Prerequisite prerequisite : (List<Prerequisite>) prerequisiteList) {
                        // Each check is started with async in the receiver scope, and awaitAll
                        // resumes with their results in the same order as the prerequisite list.
                        checks.add(BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new TimedPrerequisiteCheck(this.engine, this.context, prerequisite, null)));
                    }
                    // The scope field is reused to hold the caller identity across the wait. The
                    // final state reads it back as PeerUid.
                    this.scope = callerIdentity;
                    this.pendingToken = null;
                    this.startEpochMillis = startTimestamp;
                    this.startElapsedMillis = startElapsed;
                    this.state = 3;
                    results = AwaitKt.awaitAll(checks, this);
                    if (results != suspended) {
                        break checkResults;
                    }
                    return suspended;
                }
                // Neither scope nor identity is needed in the empty case, so both fields are
                // cleared before suspending.
                this.scope = null;
                this.pendingToken = null;
                this.state = 2;
                configResult = this.engine.configCache.getConfigInfo(this);
                if (configResult == suspended) {
                    return suspended;
                }
            }
            ConfigInfo configInfo = (ConfigInfo) configResult;
            LoggingApi logRecord = (LoggingApi) PrerequisiteResolverEngine.LOG.atWarning()
                    .withInjectedLogSite("com/google/android/apps/turbo/featureeligibilityservice/prerequisite/impl/PrerequisiteResolverEngineImpl",
                            "checkPrerequisites$<anonymous>", 51, "PrerequisiteResolverEngineImpl.kt");
            // Only the config's version and source are used, and only for the warning text.
            Integer featureIdValue = Integer.valueOf(this.featureId);
            Integer configVersion = Integer.valueOf(configInfo.version);
            logRecord.log("No prerequisites found for feature: %s (active config: version=%s, source=%s). Returning Unknown status.",
                    featureIdValue, configVersion, configInfo.source);
            return UnknownStatus.INSTANCE;
        }
        List resultList = (List) results;
        // Latency runs from just before the checks started until awaitAll returned; for example
        // start 5000 and now 5320 give 320 ms.
        long latency = SystemClock.elapsedRealtime() - startElapsed;
        // Unmet results keep their original order and are then mapped to their Prerequisite
        // objects for IneligibleStatus.
        ArrayList unmetResults = new ArrayList<>();
        for (Object result : resultList) {
            PrerequisiteResult prerequisiteResult = (PrerequisiteResult) result;
            if (!prerequisiteResult.met) {
                unmetResults.add(result);
            }
        }
        ArrayList unmetPrerequisites = new ArrayList<>(ListUtils.F(unmetResults));
        for (Object result : unmetResults) {
            unmetPrerequisites.add(((PrerequisiteResult) result).prerequisite);
        }
        EligibilityStatus eligibilityStatus;

        if (unmetPrerequisites.isEmpty()) {
            ((LoggingApi) PrerequisiteResolverEngine.LOG.atFiner()
                    .withInjectedLogSite("com/google/android/apps/turbo/featureeligibilityservice/prerequisite/impl/PrerequisiteResolverEngineImpl",
                            "checkPrerequisites$<anonymous>", 82, "PrerequisiteResolverEngineImpl.kt"))
                    .log("All prerequisites met for feature: %s", this.featureId);
            eligibilityStatus = EligibleStatus.INSTANCE;

        } else {
            ((LoggingApi) PrerequisiteResolverEngine.LOG.atFiner()
                    .withInjectedLogSite("com/google/android/apps/turbo/featureeligibilityservice/prerequisite/impl/PrerequisiteResolverEngineImpl",
                            "checkPrerequisites$<anonymous>", 87, "PrerequisiteResolverEngineImpl.kt"))
                    .log("Unmet prerequisites found for feature: %s, %s", this.featureId, unmetPrerequisites);
            eligibilityStatus = new IneligibleStatus(unmetPrerequisites);
        }
        // Logging is launched on engine.scope, not the receiver scope, and the status is returned
        // without waiting for it.
        if (FeatureEligibilityLogger.isEnabled()) {
            BuildersKt.launch(this.engine.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new EligibilityLoggingContinuation(this.engine, this.context, this.featureId, eligibilityStatus,
                            resultList, latency, startTimestamp, (PeerUid) callerIdentity, null));
        }
        return eligibilityStatus;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PrerequisiteCheckContinuation check = new PrerequisiteCheckContinuation(this.engine, this.featureId, this.context, continuation);
        // The receiver scope is kept in the scope field, where state 0 reads it as the
        // CoroutineScope for launching checks.
        check.scope = obj;

        return check;
    }
}
