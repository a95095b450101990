/*
 * A coroutine body that records one source's throttle tier and applies the highest tier stored
 * across all sources. It holds the owner's guard mutex while it works. label tracks where to
 * resume: 0 asks for the lock, 1 resumes once the lock is held, and 2 resumes after
 * applyInternalThrottleTier has suspended. The request is dropped without a write while a
 * maintenance window is open. When the resulting maximum equals the stored current tier, the write
 * is kept but nothing is applied. The saved fields carry the lock, owner and request across
 * suspensions.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

final class ApplyThrottleTierContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kept through state 2 so the mutex can still be unlocked when applyInternalThrottleTier
     * resumes this continuation.
     */
    Object savedLock;
    Object savedOwner;
    /**
     * Holds 0 before the lock is requested, 1 while waiting for the lock, and 2 while waiting for
     * applyInternalThrottleTier.
     */
    int label;
    Object savedRequest;
    final DeviceHealthLeversManager owner;
    final RetryPolicyProto request;

    public ApplyThrottleTierContinuation(DeviceHealthLeversManager owner, RetryPolicyProto request, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        // Each invoke builds a fresh copy through create and runs it with Unit, so every run
        // starts at label 0 with empty saved fields.
        Continuation continuation = create((CoroutineScope) scope, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        return ((ApplyThrottleTierContinuation) continuation).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object completion, Continuation continuation) {
        return new ApplyThrottleTierContinuation(owner, request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A callee that returns this marker will resume this continuation later, and returning
            // it passes the suspension up to the caller.
            CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
            int state = this.label;
            Object mutex;
            finished: {
                Object manager;
                Object pending;
                if (state != 0) {
                    if (state != 1) {
                        // Resumed after the tier was applied
                        mutex = this.savedLock;
                        try {
                            // The mutex is still held from state 1, so if this throws, the catch
                            // releases it before rethrowing.
                            CollectionUtils.throwOnFailure(obj);
                            break finished;
                        } catch (Throwable th) {
                            ((CoroutineMutex) mutex).unlock();
                            throw th;
                        }
                    }
                    // Resumed after the lock was acquired
                    pending = this.savedRequest;
                    manager = this.savedOwner;
                    mutex = this.savedLock;
                    CollectionUtils.throwOnFailure(obj);
                } else {
                    CollectionUtils.throwOnFailure(obj);
                    DeviceHealthLeversManager current = this.owner;
                    manager = current;
                    pending = this.request;
                    CoroutineMutex guard = current.guard;
                    mutex = guard;
                    // These values are saved before the lock call, so a resumption in state 1 can
                    // restore them.
                    this.savedLock = mutex;
                    this.savedOwner = manager;
                    this.savedRequest = pending;
                    // label is set before lock, so a suspended lock resumes into the state 1
                    // branch.
                    this.label = 1;
                    // Any other return means the lock was taken at once, so control falls straight
                    // through to the tier logic.
                    if (guard.lock(this) == coroutine) {
                        return coroutine;
                    }
                }
                Unit unit;
                skipped: {
                    Object tierResult;
                    try {
                        long toEpochMilli = ((DeviceHealthLeversManager) manager).clock.now().toEpochMilli();
                        Context context = ((DeviceHealthLeversManager) manager).context;
                        // Requests are skipped while now is before the last start plus the
                        // duration. For example, a start of 1,000,000 ms and a duration of 600,000
                        // ms skip anything before 1,600,000 ms. With no stored start, the default
                        // 0 ends the window one duration after the epoch.
                        if (DeviceHealthLevers.isMaintenanceWindowEnabled() && toEpochMilli
                                < DeviceHealthLeversPreferences.getLeverPreferences(context).getLong("maintenance_window_last_start_time_ms", 0L) + DeviceHealthLevers.INSTANCE.getConfig().getMaintenanceWindowDuration()) {
                            ((LoggingApi) DeviceHealthLeversManager.logger.atFine()
                                    .withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/DeviceHealthLeversManagerImpl$applyThrottleTier$1", "invokeSuspend", 176, "DeviceHealthLeversManagerImpl.kt"))
                                    .log("applyThrottleTier: ignore request from the MW");
                            unit = Unit.INSTANCE;
                            break skipped;
                        }
                        SharedPreferences preferences = DeviceHealthLeversPreferences.getLeverPreferences(context);

                        // This is read before this request's write, and it is 0 when the key is
                        // absent.
                        int prevTier = preferences.getInt("current_throttle_tier", 0);
                        int sourceValue = DeviceHealthSource.sourceFromProto(((RetryPolicyProto) pending).maxAttempts);
                        // A source of 0 is stored under source 1's key.
                        if (sourceValue == 0) {
                            sourceValue = 1;
                        }
                        int newTierValue = ((RetryPolicyProto) pending).backoffSec;

                        SharedPreferences preferences2 = DeviceHealthLeversPreferences.getLeverPreferences(context);
                        // Each source has its own key, so one source's request never overwrites
                        // another's tier.
                        String key = "throttle_tier_".concat(DeviceHealthSource.sourceName(sourceValue));
                        SharedPreferences.Editor editor = preferences2.edit();

                        // Removing the key drops this source from the maximum below.
                        if (NullableOptionals.shouldStoreTier(newTierValue)) {
                            editor.putInt(key, newTierValue);
                        } else {
                            editor.remove(key);
                        }
                        // apply updates the in-memory preferences at once, so the getAll below
                        // already sees this change.
                        editor.apply();

                        Map<String, ?> allPrefs = preferences2.getAll();

                        Map<String, Object> throttleMap = new LinkedHashMap<>();
                        for (Map.Entry<String, ?> entry : allPrefs.entrySet()) {
                            String k = entry.getKey();
                            // The match is a case-sensitive prefix test, so current_throttle_tier
                            // is not among the collected tiers.
                            if (StringsKt.startsWith(k, "throttle_tier_", false)) {
                                throttleMap.put(entry.getKey(), entry.getValue());
                            }
                        }

                        Iterable<Object> values = throttleMap.values();
                        List<Object> intValues = new ArrayList<>();
                        for (Object o : values) {
                            // Values that are not Integer are left out of the maximum.
                            if (o instanceof Integer) {
                                intValues.add(o);
                            }
                        }

                        // Highest tier requested by any source
                        Iterator<Object> iterator = intValues.iterator();
                        Integer maxValue = null;
                        if (iterator.hasNext()) {
                            maxValue = (Integer) iterator.next();
                            while (iterator.hasNext()) {
                                Integer val = (Integer) iterator.next();
                                if (maxValue.compareTo(val) < 0) {
                                    maxValue = val;
                                }
                            }
                        }
                        // With no stored tiers the effective tier is 0. For example, with source
                        // tiers 2 and 3 the result is 3, and if the tier-3 key is removed it
                        // becomes 2.
                        int effectiveMaxTier = maxValue != null ? maxValue : 0;

                        // An unchanged maximum skips the apply step but keeps the preference write
                        // made above.
                        if (effectiveMaxTier == prevTier) {
                            ((LoggingApi) DeviceHealthLeversManager.logger.atFiner()
                                    .withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/DeviceHealthLeversManagerImpl$applyThrottleTier$1", "invokeSuspend", 185, "DeviceHealthLeversManagerImpl.kt"))
                                    .log("applyThrottleTier: ignore duplicate request");
                            unit = Unit.INSTANCE;
                            break skipped;
                        }

                        this.savedLock = mutex;
                        // Only the lock is still needed after this call, so owner and request are
                        // cleared.
                        this.savedOwner = null;
                        this.savedRequest = null;
                        // label is set before the call, so a suspension there resumes into the
                        // state 2 branch.
                        this.label = 2;
                        tierResult = ((DeviceHealthLeversManager) manager).applyInternalThrottleTier(effectiveMaxTier, toEpochMilli, this);
                    } catch (Throwable th) {
                        ((CoroutineMutex) mutex).unlock();
                        throw th;
                    }
                    // The call finished without suspending, so control jumps to the unlock at the
                    // end.
                    if (tierResult != coroutine) {
                        break finished;
                    }
                    // The mutex stays locked while suspended and is released when state 2 runs.
                    return coroutine;
                }
                ((CoroutineMutex) mutex).unlock();
                return unit;
            }
            ((CoroutineMutex) mutex).unlock();
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // This lets any Throwable pass unchanged, without being wrapped in a checked
            // exception.
            throw rethrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
