/*
 * Runs one of three maintenance tasks as a resumable coroutine, each under its owner's
 * CoroutineMutex. invoke builds a fresh copy through create and starts invokeSuspend, which is
 * re-entered after every suspension. label records where to resume, while the mutex and state
 * fields carry the lock and the owner across that gap. The lock is released on normal return and
 * on any exception, but stays held while a nested suspending call is pending and is released when
 * that call resumes the body. Variants 0 and 1 can suspend twice (taking the lock, then the inner
 * call); variant 2 suspends only while taking the lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body for three lock-guarded tasks: variant 0 resets the network denylist,
 * variant 1 resets an expired throttle tier, variant 2 saves a lever event.
 */
public final class MaintenanceSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the lock object across a suspension so the resumed call can unlock the same mutex.
     */
    Object mutex;
    /**
     * Holds the owner only while waiting for the lock; it is set back to null before the second
     * suspension, whose resumed branch needs only the mutex.
     */
    Object state;
    /**
     * Resume point: 0 is a fresh start, 1 a resume after waiting for the lock, 2 a resume after
     * the inner call in variants 0 and 1; variant 2 treats every nonzero value as 1.
     */
    int label;
    /**
     * 0 and 1 select their tasks; every other value runs the lever-event task, and create
     * normalizes it to 2.
     */
    private final int variant;
    /**
     * The manager whose lock and data the task uses; its runtime type must match the variant,
     * because create and invokeSuspend cast it.
     */
    final Object owner;

    public MaintenanceSuspendLambda(DeviceHealthLeversManager deviceHealthLeversManager, Continuation continuation, int i) {
        // Arity 2 matches the (scope, completion) pair that invoke receives.
        super(2, continuation);
        this.variant = i;
        this.owner = deviceHealthLeversManager;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // All three branches do the same thing: build a fresh instance bound to the completion and
        // run it with Unit.
        int i = this.variant;
        if (i == 0) {
            Continuation create = create((CoroutineScope) scope, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            return ((MaintenanceSuspendLambda) create).invokeSuspend(unit);
        } else if (i != 1) {
            Continuation create2 = create((CoroutineScope) scope, (Continuation) completion);
            Unit unit2 = Unit.INSTANCE;
            return ((MaintenanceSuspendLambda) create2).invokeSuspend(unit2);
        } else {
            Continuation create3 = create((CoroutineScope) scope, (Continuation) completion);
            Unit unit3 = Unit.INSTANCE;
            return ((MaintenanceSuspendLambda) create3).invokeSuspend(unit3);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each copy keeps this instance's owner. A variant other than 0 or 1 becomes 2, and an
        // owner of the wrong class fails here with ClassCastException.
        int i = this.variant;
        if (i == 0) {
            Object owner = this.owner;
            return new MaintenanceSuspendLambda((NetworkDenylistManager) owner, continuation, 0);
        } else if (i != 1) {
            return new MaintenanceSuspendLambda((BatterySaverLeverLoggingManager) this.owner, continuation, 2);
        } else {
            return new MaintenanceSuspendLambda((DeviceHealthLeversManager) this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BatterySaverLeverLoggingManager batterySaverLeverLoggingManager;
        DeviceHealthLeversManager deviceHealthLeversManager;
        Object lockedMutex;
        NetworkDenylistManager networkDenylistManager;
        int i = this.variant;
        // Variants 0 and 2 share this branch and its Unit and COROUTINE_SUSPENDED locals.
        if (i != 1) {
            Unit unit2 = Unit.INSTANCE;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (i == 0) {
                int currentLabel = this.label;
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        // resumed after writing the record: release the lock held across the suspension
                        lockedMutex = this.mutex;
                        try {
                            // The lock taken before the inner call is released whether or not the
                            // resumed result carries a failure.
                            CollectionUtils.throwOnFailure(result);
                        } catch (Throwable th) {
                            ((CoroutineMutex) lockedMutex).unlock();
                            throw th;
                        }
                        ((CoroutineMutex) lockedMutex).unlock();
                        return unit2;
                    }
                    // Resumed after waiting for the lock: restore the owner and mutex saved before
                    // suspending.
                    networkDenylistManager = (NetworkDenylistManager) this.state;
                    lockedMutex = (CoroutineMutex) this.mutex;
                    CollectionUtils.throwOnFailure(result);
                } else {
                    CollectionUtils.throwOnFailure(result);
                    networkDenylistManager = (NetworkDenylistManager) this.owner;
                    // The mutex and owner are stored before calling lock, because a
                    // COROUTINE_SUSPENDED return exits the method and the later resume must find
                    // them; any other return means the lock was taken at once.
                    CoroutineMutex coroutineMutex = networkDenylistManager.lock;
                    this.mutex = coroutineMutex;
                    this.state = networkDenylistManager;
                    this.label = 1;
                    if (coroutineMutex.lock(this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    lockedMutex = coroutineMutex;
                }
                try {
                    // A missing key reads as the empty set, so with no stored aggregate result the
                    // task only unlocks and returns.
                    Set stringSet = DeviceHealthLeversPreferences.getDenylistPreferences(networkDenylistManager.context).getStringSet("key_aggregate_result", EmptySets.EMPTY_SET);
                    if (stringSet != null && !stringSet.isEmpty()) {
                        // Both the stored denylist and the in-memory expiry map are cleared before
                        // the reset is recorded.
                        networkDenylistManager.clearDenylist();
                        networkDenylistManager.expiryTimes.clear();
                        int sourceToProto = DeviceHealthSource.sourceToProto(2);
                        long epochMilli = Instant.now().toEpochMilli();
                        // label 2 sends the resume to the release branch above; state is not
                        // needed there, so it is cleared.
                        this.mutex = lockedMutex;
                        this.state = null;
                        this.label = 2;
                        // the lock stays held while suspended
                        if (networkDenylistManager.writeDenylistRecord(sourceToProto, false, epochMilli, this) == coroutineSingletons) {
                            // Returning from inside the try skips the unlock after the catch,
                            // which is what keeps the lock held until the resume.
                            return coroutineSingletons;
                        }
                    }
                } catch (Throwable th) {
                    ((CoroutineMutex) lockedMutex).unlock();
                    throw th;
                }
                ((CoroutineMutex) lockedMutex).unlock();
                return unit2;
            } else {
                int currentLabel = this.label;
                if (currentLabel != 0) {
                    // Any nonzero label is a resume after waiting for the lock, since this task
                    // has no second suspension point.
                    batterySaverLeverLoggingManager = (BatterySaverLeverLoggingManager) this.state;
                    lockedMutex = (CoroutineMutex) this.mutex;
                    CollectionUtils.throwOnFailure(result);
                } else {
                    CollectionUtils.throwOnFailure(result);
                    batterySaverLeverLoggingManager = (BatterySaverLeverLoggingManager) this.owner;
                    CoroutineMutex coroutineMutex2 = batterySaverLeverLoggingManager.mutex;
                    this.mutex = coroutineMutex2;
                    this.state = batterySaverLeverLoggingManager;
                    this.label = 1;
                    if (coroutineMutex2.lock(this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    lockedMutex = coroutineMutex2;
                }
                try {
                    // saveLeverEvent receives no continuation, so it cannot suspend this body, and
                    // finally can unlock on every path.
                    batterySaverLeverLoggingManager.saveLeverEvent();
                } finally {
                    ((CoroutineMutex) lockedMutex).unlock();
                }
                return unit2;
            }
        } else {
            // Variant 1: reset the throttle tiers once the throttle has run longer than the
            // configured maximum.
            Unit unit3 = Unit.INSTANCE;
            CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            int currentLabel = this.label;
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    // resumed after applying the tier: release the lock held across the suspension
                    lockedMutex = this.mutex;
                    try {
                        CollectionUtils.throwOnFailure(result);
                    } catch (Throwable th) {
                        ((CoroutineMutex) lockedMutex).unlock();
                        throw th;
                    }
                    ((CoroutineMutex) lockedMutex).unlock();
                    return unit3;
                }
                deviceHealthLeversManager = (DeviceHealthLeversManager) this.state;
                lockedMutex = (CoroutineMutex) this.mutex;
                // Resumed after waiting for the lock: restore the saved owner and mutex.
                CollectionUtils.throwOnFailure(result);
            } else {
                CollectionUtils.throwOnFailure(result);
                deviceHealthLeversManager = (DeviceHealthLeversManager) this.owner;
                // Same save-then-lock order as variant 0, with the manager's guard mutex.
                CoroutineMutex coroutineMutex3 = deviceHealthLeversManager.guard;
                this.mutex = coroutineMutex3;
                this.state = deviceHealthLeversManager;
                this.label = 1;
                if (coroutineMutex3.lock(this) == coroutineSingletons2) {
                    return coroutineSingletons2;
                }
                lockedMutex = coroutineMutex3;
            }
            try {
                Context context = deviceHealthLeversManager.context;
                // A missing start time reads as 0, which means no throttle is running and nothing
                // is reset.
                long throttleStartTime = DeviceHealthLeversPreferences.getLeverPreferences(context).getLong("throttle_start_time_ms", 0L);
                if (throttleStartTime != 0) {
                    long nowMillis = deviceHealthLeversManager.clock.now().toEpochMilli();
                    // Example: started at 10,000 ms with a maximum of 3,600,000 ms, the reset
                    // happens once now exceeds 3,610,000; exactly 3,610,000 does not reset. The >
                    // 0 test also skips negative stored values.
                    if (throttleStartTime > 0 && nowMillis > DeviceHealthLevers.getMaintenanceWindowLeverMaxThrottleDuration() + throttleStartTime) {
                        ((LoggingApi) DeviceHealthLeversManager.logger.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/DeviceHealthLeversManagerImpl$runMaintenanceWindowIfApplicable$1", "invokeSuspend", 147, "DeviceHealthLeversManagerImpl.kt").log("Throttle duration exceed threshold, reset throttle tier");
                        SharedPreferences throttlePreferences = DeviceHealthLeversPreferences.getLeverPreferences(context);
                        SharedPreferences.Editor edit = throttlePreferences.edit();
                        edit.getClass();
                        // The matching keys are collected first, and the removals then go through
                        // the editor, leaving the map from getAll unchanged while it is read.
                        Set keySet = throttlePreferences.getAll().keySet();
                        ArrayList arrayList = new ArrayList();
                        for (Object next : keySet) {
                            String str = (String) next;
                            str.getClass();
                            // The false argument makes the prefix match case-sensitive.
                            if (StringsKt.startsWith(str, "throttle_tier_", false)) {
                                arrayList.add(next);
                            }
                        }
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            edit.remove((String) it.next());
                        }
                        // Written in the same edit as the removals, so the cleared tiers and the
                        // new window start are applied together.
                        edit.putLong("maintenance_window_last_start_time_ms", nowMillis);
                        edit.apply();
                        SharedPreferences.Editor edit2 = AdaptivePlatformUtils.getDumpPreferences(context).edit();
                        edit2.getClass();
                        // The same time is also stored in the dump preferences under its own key.
                        edit2.putLong("key_last_maintenance_window_enable_time_ms", nowMillis);
                        edit2.apply();
                        this.mutex = lockedMutex;
                        this.state = null;
                        // label 2 sends the resume to the release branch at the top of this
                        // variant.
                        this.label = 2;
                        // the lock stays held while suspended
                        if (deviceHealthLeversManager.applyInternalThrottleTier(0, nowMillis, this) == coroutineSingletons2) {
                            return coroutineSingletons2;
                        }
                    }
                }
            } catch (Throwable th) {
                ((CoroutineMutex) lockedMutex).unlock();
                throw th;
            }
            ((CoroutineMutex) lockedMutex).unlock();
            return unit3;
        }
    }

    /**
     * Used by create for variant 0.
     */
    public MaintenanceSuspendLambda(NetworkDenylistManager networkDenylistManager, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.owner = networkDenylistManager;
    }

    /**
     * Used by create for variants other than 0 and 1.
     */
    public MaintenanceSuspendLambda(BatterySaverLeverLoggingManager batterySaverLeverLoggingManager, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.owner = batterySaverLeverLoggingManager;
    }
}
