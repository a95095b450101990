/*
 * Coroutine body that decides whether one feature's prerequisites are met. It fetches the
 * feature's prerequisite list through the engine, starts one async PrerequisiteEvaluation per
 * prerequisite in the caller's scope, and waits for all of them. Every non-null evaluation result
 * counts as unmet. If there are no prerequisites or no unmet results, it returns the
 * MetPrerequisites singleton; otherwise it wraps the unmet results in UnmetPrerequisites. label
 * records which suspension point (the fetch or awaitAll) to resume from, and result carries the
 * scope across the first suspension.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AwaitKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CheckPrerequisitesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before starting, 1 while suspended in fetchPrerequisites, 2 while suspended in awaitAll.
     */
    int label;
    /**
     * Holds the CoroutineScope given to create until the async jobs are launched; it is cleared
     * after that.
     */
    private Object result;
    final PrerequisiteResolverEngine engine;
    final int featureId;
    final Context context;

    public CheckPrerequisitesCoroutine(PrerequisiteResolverEngine prerequisiteResolverEngine, int i, Context context, Continuation continuation) {
        super(2, continuation);
        this.engine = prerequisiteResolverEngine;
        this.featureId = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the scope and starts it with Unit, the usual start
        // value for a suspend lambda.
        Continuation continuation = create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return ((CheckPrerequisitesCoroutine) continuation).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new object per invocation keeps label and result separate between concurrent calls.
        CheckPrerequisitesCoroutine checkPrerequisitesCoroutine = new CheckPrerequisitesCoroutine(this.engine, this.featureId, this.context, continuation);
        checkPrerequisitesCoroutine.result = obj;
        return checkPrerequisitesCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Resuming at label 1 falls through to the list handling below; label 2 breaks out, so obj
        // (the awaitAll result) goes straight to the filtering step.
        evaluated: {
            Object scope;
            if (i != 0) {
                if (i != 1) {
                    // Any label other than 0 or 1 is the awaitAll resumption: this rethrows its
                    // failure, or else obj already holds the result list.
                    ResultKt.throwOnFailure(obj);
                    break evaluated;
                }
                // Resuming after fetchPrerequisites: recover the scope saved before suspending.
                scope = this.result;
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                scope = this.result;
                PrerequisiteResolverEngine prerequisiteResolverEngine = this.engine;
                int i2 = this.featureId;
                // The label is set before the call so that, if the call suspends, resumption
                // enters the label-1 branch above.
                this.label = 1;
                obj = prerequisiteResolverEngine.coroutineContext.fetchPrerequisites(i2, this);
                // COROUTINE_SUSPENDED means the fetch will resume this coroutine later; returning
                // it hands the suspension to the caller.
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            List list = (List) obj;
            // An empty list means there is nothing to check, so the feature is met without
            // launching any work.
            if (list.isEmpty()) {
                ((LoggingApi) PrerequisiteResolverEngine.logger.atFiner()
                        .withInjectedLogSite("com/google/android/apps/turbo/featureeligibilityservice/prerequisite/impl/PrerequisiteResolverEngineImpl$checkPrerequisites$2",
                        "invokeSuspend", 35, "PrerequisiteResolverEngineImpl.kt"))
                        .log("No prerequisites found for feature: %s", this.featureId);
                return MetPrerequisites.INSTANCE;
            }
            PrerequisiteResolverEngine prerequisiteResolverEngine2 = this.engine;
            Context context = this.context;
            // collectionSizeOrDefault returns the list's own size here, because a List is a
            // Collection.
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            // Each prerequisite is evaluated concurrently within the caller's scope.
            for (Prerequisite prerequisite : (List<Prerequisite>) list) {
                // Deferreds are collected in prerequisite order, and awaitAll returns their
                // results in that same order; if any evaluation fails, awaitAll throws.
                arrayList2.add(BuildersKt.async((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrerequisiteEvaluation(prerequisiteResolverEngine2, context, prerequisite, null, 2)));
            }
            // The scope is dropped before the wait, because nothing after this point reads it.
            this.result = null;
            this.label = 2;
            obj = AwaitKt.awaitAll(arrayList2, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // obj is the list of evaluation results, one per prerequisite, in prerequisite order.
        Iterable iterable = (Iterable) obj;
        iterable.getClass();
        ArrayList arrayList = new ArrayList();
        for (Object obj3 : iterable) {
            // A null result means met, so only non-null results are kept as unmet reasons.
            // Example: results [null, X, null] leave [X] and yield UnmetPrerequisites([X]).
            if (obj3 != null) {
                arrayList.add(obj3);
            }
        }
        // Checking for an empty list here keeps the non-empty rule of UnmetPrerequisites
        // satisfied.
        if (arrayList.isEmpty()) {
            ((LoggingApi) PrerequisiteResolverEngine.logger.atFiner()
                    .withInjectedLogSite("com/google/android/apps/turbo/featureeligibilityservice/prerequisite/impl/PrerequisiteResolverEngineImpl$checkPrerequisites$2",
                    "invokeSuspend", 48, "PrerequisiteResolverEngineImpl.kt"))
                    .log("All prerequisites met for feature: %s", this.featureId);
            return MetPrerequisites.INSTANCE;
        }
        ((LoggingApi) PrerequisiteResolverEngine.logger.atFiner()
                .withInjectedLogSite("com/google/android/apps/turbo/featureeligibilityservice/prerequisite/impl/PrerequisiteResolverEngineImpl$checkPrerequisites$2",
                "invokeSuspend", 53, "PrerequisiteResolverEngineImpl.kt"))
                .log("Unmet prerequisites found for feature: %s, %s", this.featureId, arrayList);
        return new UnmetPrerequisites(arrayList);
    }
}
