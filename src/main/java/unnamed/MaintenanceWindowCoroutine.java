/*
 * Runs one of three suspending maintenance jobs, chosen by phase, each under its own kotlinx
 * Mutex. Phase 0 resets DenylistManager's denylist when an aggregate result is stored. Phase 1
 * clears throttle tiers on DeviceHealthLeversManagerImpl once throttling has lasted past a
 * threshold. Phase 2 runs DenylistRetryManager.retry. The state field records the resume point,
 * and lock and owner hold the mutex and source across suspensions. Each job releases its mutex
 * when it finishes or fails after acquiring it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;

public final class MaintenanceWindowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Selects the job in create and invokeSuspend; 0 and 1 pick their own jobs, and any other value
   * runs the retry job.
   */
  private final int phase;
  /**
   * Is 0 before the first run, 1 once the lock is requested, and 2 once the job's final suspending
   * call has been made.
   */
  int state;
  /**
   * Must be the type the phase expects, DenylistManager for 0, DeviceHealthLeversManagerImpl for 1
   * and DenylistRetryManager otherwise, because it is cast by phase.
   */
  final Object source;
  Object lock;
  Object owner;

  public MaintenanceWindowCoroutine(DeviceHealthLeversManagerImpl source, Continuation continuation, int phase) {
    super(2, continuation);
    this.phase = phase;
    this.source = source;
  }

  public MaintenanceWindowCoroutine(DenylistManager source, Continuation continuation, int phase) {
    super(2, continuation);
    this.phase = phase;
    this.source = source;
  }

  public MaintenanceWindowCoroutine(DenylistRetryManager source, Continuation continuation, int phase) {
    super(2, continuation);
    this.phase = phase;
    this.source = source;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // All three branches do the same thing: build a fresh coroutine with create and start it with
    // Unit, so invoke never runs this instance's own state.
    int phase = this.phase;
    if (phase != 0) {
      Unit unit;
      if (phase != 1) {
        MaintenanceWindowCoroutine created = (MaintenanceWindowCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
        unit = Unit.INSTANCE;
        return created.invokeSuspend(unit);
      } else {
        MaintenanceWindowCoroutine created = (MaintenanceWindowCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
        unit = Unit.INSTANCE;
        return created.invokeSuspend(unit);
      }
    } else {
      MaintenanceWindowCoroutine created = (MaintenanceWindowCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      return created.invokeSuspend(unit);
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    try {
      int phase = this.phase;
      if (phase != 0) {
        if (phase != 1) {
          // Phase 2: retries the denylist under the retry lock.
          CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
          Object owner;
          Object lock;
          // Resumed after the mutex was granted; restore the saved source and lock.
          if (this.state != 0) {
            owner = this.owner;
            lock = this.lock;
            DurationUtils.throwOnFailure(result);
          } else {
            DurationUtils.throwOnFailure(result);
            owner = this.source;
            Mutex mutex = ((DenylistRetryManager) owner).retryMutex;
            this.lock = mutex;
            this.owner = owner;
            // The state is set before lock so that a suspended lock call resumes into the branch
            // above.
            this.state = 1;
            if (mutex.lock(null, this) == suspended) {
              return suspended;
            }
            lock = mutex;
          }
          try {
            ((DenylistRetryManager) owner).retry();
          } finally {
            ((Mutex) lock).unlock(null);
          }
          return Unit.INSTANCE;
        }
        // Phase 1: resets the throttle tiers once the throttle has lasted too long.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        Object lock;
        finished: {
          Throwable error;
          Object owner;
          if (state != 0) {
            // State 2 means setThrottleTier has finished; a failure there unlocks and rethrows,
            // and success falls through to the final unlock.
            if (state != 1) {
              lock = this.lock;
              try {
                DurationUtils.throwOnFailure(result);
                break finished;
              } catch (Throwable e) {
                error = e;
                ((Mutex) lock).unlock(null);
                throw error;
              }
            }
            owner = this.owner;
            lock = this.lock;
            DurationUtils.throwOnFailure(result);
          } else {
            DurationUtils.throwOnFailure(result);
            owner = this.source;
            DeviceHealthLeversManagerImpl manager = (DeviceHealthLeversManagerImpl) owner;
            // A suppressed window ends the job before the mutex is taken, so nothing needs
            // unlocking.
            if (DeviceHealthPrefs.isMaintenanceSuppressed(manager.context)) {
              return Unit.INSTANCE;
            }
            Mutex mutex = manager.maintenanceMutex;
            lock = mutex;
            this.lock = lock;
            this.owner = owner;
            this.state = 1;
            if (mutex.lock(null, this) == suspended) {
              return suspended;
            }
          }
          Unit done;
          try {
            Context context = ((DeviceHealthLeversManagerImpl) owner).context;
            // Zero means no throttle is recorded, and the job just unlocks and returns Unit.
            long throttleStart = DeviceHealthPrefs.prefs(context).getLong("throttle_start_time_ms", 0L);
            if (throttleStart != 0L) {
              long now = ((DeviceHealthLeversManagerImpl) owner).clock.now().toEpochMilli();
              // Only a positive start older than the threshold triggers a reset; for example, with
              // a start of 1000 and a threshold of 500, now 1501 resets while now 1500 does not.
              if (throttleStart > 0L && now > throttleStart + DeviceHealthLeverDurations.throttleResetThresholdMs()) {
                DeviceHealthLeversManagerImpl.logger.atWarning().withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/DeviceHealthLeversManagerImpl", "runMaintenanceWindowIfApplicable$<anonymous>$<anonymous>", 151, "DeviceHealthLeversManagerImpl.kt").log("Throttle duration exceed threshold, reset throttle tier");
                SharedPreferences preferences = DeviceHealthPrefs.prefs(context);
                SharedPreferences.Editor editor = preferences.edit();
                editor.getClass();
                // Keys are matched case-sensitively on the throttle_tier_ prefix and removed in
                // the same edit that records the new window start.
                Iterable keys = preferences.getAll().keySet();
                ArrayList tierKeys = new ArrayList<>();
                for (Object key : keys) {
                  String name = (String) key;
                  name.getClass();
                  if (StringsKt.startsWith(name, "throttle_tier_", false)) {
                    tierKeys.add(key);
                  }
                }
                Iterator iterator = tierKeys.iterator();
                while (iterator.hasNext()) {
                  editor.remove((String) iterator.next());
                }
                editor.putLong("maintenance_window_last_start_time_ms", now);
                // apply writes asynchronously, so the removals and the window start show in memory
                // at once but may reach disk later.
                editor.apply();
                PrefsTimestamps.putTimestamp(context, "MAINTENANCE_WINDOW_ENABLE", now);
                this.lock = lock;
                this.owner = null;
                // Owner is cleared and state set to 2 before the call, so a suspension resumes in
                // the state 2 branch, which only needs the lock.
                this.state = 2;
                if (((DeviceHealthLeversManagerImpl) owner).setThrottleTier(0, now, this) == suspended) {
                  return suspended;
                }
              }
              // Reached both when the threshold is not exceeded and after setThrottleTier returns
              // without suspending; either way the mutex is released below.
              break finished;
            }
            done = Unit.INSTANCE;
          } catch (Throwable e) {
            error = e;
            ((Mutex) lock).unlock(null);
            throw error;
          }
          ((Mutex) lock).unlock(null);
          return done;
        }
        ((Mutex) lock).unlock(null);
        return Unit.INSTANCE;
      }
      // Phase 0: resets the denylist when an aggregate result is stored.
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.state;
      Object lock;
      finished: {
        Throwable error;
        Object owner;
        if (state != 0) {
          if (state != 1) {
            lock = this.lock;
            try {
              DurationUtils.throwOnFailure(result);
              break finished;
            } catch (Throwable e) {
              error = e;
              ((Mutex) lock).unlock(null);
              throw error;
            }
          }
          owner = this.owner;
          lock = this.lock;
          DurationUtils.throwOnFailure(result);
        } else {
          DurationUtils.throwOnFailure(result);
          owner = this.source;
          Mutex mutex = ((DenylistManager) owner).mutex;
          lock = mutex;
          this.lock = lock;
          this.owner = owner;
          this.state = 1;
          if (mutex.lock(null, this) == suspended) {
            return suspended;
          }
        }
        try {
          // The job proceeds only when the aggregate preferences hold a non-empty
          // key_aggregate_result set; a null or empty set leaves everything unchanged.
          Collection stringSet = AppStandbyBucketProtoHelper.aggregatePrefs(((DenylistManager) owner).context).getStringSet("key_aggregate_result", PackageConstants.EMPTY_SET);
          if (stringSet != null && !stringSet.isEmpty()) {
            ((DenylistManager) owner).resetDenylist();
            ((DenylistManager) owner).pendingTypes.clear();
            int type = EnumCodes.numberForType(2);
            long now = Instant.now().toEpochMilli();
            this.lock = lock;
            this.owner = null;
            this.state = 2;
            if (((DenylistManager) owner).scheduleUpdate(type, false, now, this) == suspended) {
              return suspended;
            }
          }
          break finished;
        } catch (Throwable e) {
          // Any failure while the mutex is held unlocks it and rethrows.
          error = e;
        }
        ((Mutex) lock).unlock(null);
        throw error;
      }
      ((Mutex) lock).unlock(null);
      return Unit.INSTANCE;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // Copies keep the same source and phase, and the phase picks the matching constructor.
    Object source = this.source;
    switch (this.phase) {
      case 0:
        return new MaintenanceWindowCoroutine((DenylistManager) source, completion, 0);
      case 1:
        return new MaintenanceWindowCoroutine((DeviceHealthLeversManagerImpl) source, completion, 1);
      default:
        return new MaintenanceWindowCoroutine((DenylistRetryManager) source, completion, 2);
    }
  }

  /** Rethrows a throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
