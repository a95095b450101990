/*
 * A coroutine lambda whose behaviour is chosen by an integer selector, with one receiver object
 * stored by the constructor. For a given selector, switch1 builds a fresh lambda with the same
 * receiver and a completion continuation, and switch0 builds one that way and runs invokeSuspend
 * with Unit. switch2 is the body: on the first run (label 0) it sets label to 1 and calls one
 * suspending method of the receiver, returning the suspension sentinel if that call suspends. On
 * resume it rethrows a stored failure and returns Unit or the delivered result. switch10, switch11
 * and switch12 repeat these three steps for selector 12 with a ServiceHolder.
 */
package unnamed;

import android.content.Context;
import androidx.work.CoroutineWorker;
import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase;
import com.google.android.apps.turbo.adaptiveplatform.provider.ThermalProvider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.internal.NopCollector;

// Unreached part of the R8-merged class TaskSuspendLambda: members that no reached code calls and that need
// missing library internals, moved here verbatim (in a nested class of the bag's name, so that its
// constructors still parse). This file stays out of the build.
final class TaskSuspendLambdaRest {
  static final class TaskSuspendLambda {

    /**
     * The 2 given to the super constructor is the lambda's arity: a scope and a continuation.
     * Selector 0 uses this overload with an ActionRunner.
     */
    public TaskSuspendLambda(ActionRunner runner, Continuation cont, int selector) {
        super(2, cont);
        this.selector = selector;
        this.receiver = runner;
    }

    /**
     * Selector 1 runs an ActionTask stored here.
     */
    public TaskSuspendLambda(ActionTask task, Continuation cont, int selector) {
        super(2, cont);
        this.selector = selector;
        this.receiver = task;
    }

    /**
     * Selector 3 runs a CoroutineWorker stored here.
     */
    public TaskSuspendLambda(CoroutineWorker worker, Continuation cont, int selector) {
        super(2, cont);
        this.selector = selector;
        this.receiver = worker;
    }

    /**
     * Selector 8 uses this overload for a ThermalHistoryDataManager.
     */
    public TaskSuspendLambda(ThermalHistoryDataManager manager, Continuation cont, int selector) {
        super(2, cont);
        this.selector = selector;
        this.receiver = manager;
    }

    // The array argument only selects this overload; it is not stored.
    public TaskSuspendLambda(ThermalHistoryDataManager manager, Continuation cont, int selector, byte[] marker) {
        // switch1 picks this overload for selector 9 by passing null as the array, so the same
        // manager type can start a different task.
        super(2, cont);
        this.selector = selector;
        this.receiver = manager;
    }

    /**
     * Selector 4 refreshes a CacheEntry stored here.
     */
    public TaskSuspendLambda(CacheEntry entry, Continuation cont, int selector) {
        super(2, cont);
        this.selector = selector;
        this.receiver = entry;
    }

    public TaskSuspendLambda(SyncCoordinator coordinator, Continuation cont, int selector) {
        super(2, cont);
        this.selector = selector;
        this.receiver = coordinator;
    }

    /**
     * Selector 7 records into a MetricsSink stored here.
     */
    public TaskSuspendLambda(MetricsSink sink, Continuation cont, int selector) {
        super(2, cont);
        this.selector = selector;
        this.receiver = sink;
    }
    /**
     * Each call starts a fresh lambda from create, so its label starts at 0 and the body runs from
     * its first step.
     */
    Object switch0(int selector) throws Exception {
      switch (selector) {
        // switch 0
            case 0:
                return ((TaskSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((TaskSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((TaskSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((TaskSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((TaskSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((TaskSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((TaskSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((TaskSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((TaskSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
      }
      return null;
    }
    /**
     * Builds a new lambda with the same receiver and selector, so the running instance's label and
     * result are not shared with it.
     */
    Object switch1(int selector) throws Exception {
      switch (selector) {
        // switch 1
            case 0:
                return new TaskSuspendLambda((ActionRunner) this.receiver, completion, 0);
            case 1:
                return new TaskSuspendLambda((ActionTask) this.receiver, completion, 1);
            case 2:
                return new TaskSuspendLambda((SyncCoordinator) this.receiver, completion, 2);
            case 3:
                return new TaskSuspendLambda((CoroutineWorker) this.receiver, completion, 3);
            case 4:
                return new TaskSuspendLambda((CacheEntry) this.receiver, completion, 4);
            case 7:
                return new TaskSuspendLambda((MetricsSink) this.receiver, completion, 7);
            case 8:
                return new TaskSuspendLambda((ThermalHistoryDataManager) this.receiver, completion, 8);
            case 9:
                return new TaskSuspendLambda((ThermalHistoryDataManager) this.receiver, completion, 9, null);
      }
      return null;
    }
    Object switch2(int selector) throws Exception {
      switch (selector) {
        // switch 2
            case 0: {
                // This sentinel is what a suspending call returns when it has not finished yet.
                java.lang.Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A non-zero label means a resume after the call suspended: a failed result is
                // rethrown, otherwise the call is not made again.
                if (label != 0) {
                    CollectionUtils.throwOnFailure(result);
                } else {
                    CollectionUtils.throwOnFailure(result);
                    ActionRunner runner = (ActionRunner) receiver;
                    // The label is set before the call so that a resume takes the other branch; if
                    // it were set after, a resumed run would call execute a second time.
                    label = 1;
                    // Returning the sentinel suspends this lambda as well; the caller resumes it
                    // later with the call's result.
                    if (runner.execute(this) == obj) return obj;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                java.lang.Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (label != 0) {
                    CollectionUtils.throwOnFailure(result);
                } else {
                    CollectionUtils.throwOnFailure(result);
                    ActionTask task = (ActionTask) receiver;
                    label = 1;
                    if (task.run(this) == obj) return obj;
                }
                return Unit.INSTANCE;
            }
            // Unlike selectors 0 and 1, this body returns the receiver's load result, on resume
            // the value delivered in result, instead of Unit.
            case 2: {
                java.lang.Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (label != 0) {
                    CollectionUtils.throwOnFailure(result);
                    return result;
                }
                CollectionUtils.throwOnFailure(result);
                DataSource source = (DataSource) receiver;
                label = 1;
                java.lang.Object res = source.load(this);
                return res == obj ? obj : res;
            }
            case 3: {
                java.lang.Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (label != 0) {
                    CollectionUtils.throwOnFailure(result);
                    return result;
                }
                CollectionUtils.throwOnFailure(result);
                CoroutineWorker worker = (CoroutineWorker) receiver;
                label = 1;
                // The worker's doWork result is passed through as the lambda's result.
                java.lang.Object res = worker.doWork(this);
                return res == obj ? obj : res;
            }
            case 4: {
                java.lang.Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (label != 0) {
                    CollectionUtils.throwOnFailure(result);
                    return result;
                }
                CollectionUtils.throwOnFailure(result);
                CacheEntry entry = (CacheEntry) receiver;
                label = 1;
                java.lang.Object res = entry.refresh(this);
                return res == obj ? obj : res;
            }
            case 7: {
                java.lang.Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (label != 0) {
                    CollectionUtils.throwOnFailure(result);
                } else {
                    CollectionUtils.throwOnFailure(result);
                    MetricsSink sink = (MetricsSink) receiver;
                    // The sink is given the boxed value 1 to record.
                    Integer value = new Integer(1);
                    label = 1;
                    if (sink.record(value, this) == obj) return obj;
                }
                return Unit.INSTANCE;
            }
            case 8: {
                java.lang.Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (label != 0) {
                    CollectionUtils.throwOnFailure(result);
                } else {
                    CollectionUtils.throwOnFailure(result);
                    ThermalHistoryDataManager mgr = (ThermalHistoryDataManager) receiver;
                    label = 1;
                    // Selector 8 clears the thermal history database.
                    if (mgr.clearDatabase(this) == obj) return obj;
                }
                return Unit.INSTANCE;
            }
            case 9: {
                java.lang.Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (label != 0) {
                    CollectionUtils.throwOnFailure(result);
                } else {
                    CollectionUtils.throwOnFailure(result);
                    ThermalHistoryDataManager mgr = (ThermalHistoryDataManager) receiver;
                    label = 1;
                    // Selector 9 resets the thermal history database only when its definition
                    // changed.
                    if (mgr.resetThermalHistoryDatabaseIfDefinitionChanged(this) == obj) return obj;
                }
                return Unit.INSTANCE;
            }
      }
      return null;
    }
    /**
     * Selector 12 is built through this overload with a ServiceHolder.
     */
    public TaskSuspendLambda(ServiceHolder holder, Continuation cont, int selector) {
        super(2, cont);
        this.selector = selector;
        this.receiver = holder;
    }

    /**
     * Same as switch0, limited to selector 12; other selectors give null.
     */
    Object switch10(int selector) throws Exception {
      switch (selector) {
        // switch 10 (selector 12)
            case 12:
                return ((TaskSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
      }
      return null;
    }
    Object switch11(int selector) throws Exception {
      switch (selector) {
        // switch 11 (selector 12)
            case 12:
                // The new lambda keeps the holder and selector 12, starting at label 0.
                return new TaskSuspendLambda((ServiceHolder) this.receiver, completion, 12);
      }
      return null;
    }
    Object switch12(int selector) throws Exception {
      switch (selector) {
        // switch 12 (selector 12)
            case 12: {
                // Same suspend and resume steps as selector 2, returning the holder's load result.
                java.lang.Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (label != 0) {
                    CollectionUtils.throwOnFailure(result);
                    return result;
                }
                CollectionUtils.throwOnFailure(result);
                ServiceHolder holder = (ServiceHolder) receiver;
                label = 1;
                java.lang.Object res = holder.load(this);
                return res == obj ? obj : res;
            }
      }
      return null;
    }
  } // end of the moved members
}
