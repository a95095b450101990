/*
 * Removes one DataSaverConfig as a suspending job. It asks DenylistManager.checkConfig whether the
 * entry applies, and if so takes the manager's mutex, runs applyConfig under it, releases the
 * lock, and drops the entry's type key from pendingTypes. The stage field records where to resume,
 * while lock, owner and pending carry locals across suspensions. Paths that reach applyConfig
 * unlock both on success and on failure.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;

final class DenylistRemovalContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  final DenylistManager denylistManager;
  final DataSaverConfig entry;
  /**
   * Is 0 on the first run, and is set to 1, 2 or 3 just before each call that may suspend, so a
   * resumption jumps past that call.
   */
  int stage;
  Object lock;
  Object owner;
  Object pending;

  public DenylistRemovalContinuation(DenylistManager denylistManager, DataSaverConfig entry,  Continuation continuation) {
    super(2, continuation);
    this.denylistManager = denylistManager;
    this.entry = entry;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    Continuation created = create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    // Each invocation runs a fresh copy made by create, so invoke does not reuse this instance's
    // stage or saved fields.
    return ((DenylistRemovalContinuation) created).invokeSuspend(unit);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    try {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int stage = this.stage;
      int defaultType = 1;
      Object lock;
      finished: {
        Throwable error;
        Object pending;
        Object owner;
        locked: {
          // Resumes at the saved stage: 1 after the check, 2 after locking, 3 after applying.
          if (stage != 0) {
            if (stage != 1) {
              if (stage != 2) {
                lock = this.lock;
                try {
                  // Stage 3 means applyConfig has finished; a failed result unlocks and rethrows,
                  // and success goes on to the shared unlock.
                  DurationUtils.throwOnFailure(result);
                  break finished;
                } catch (Throwable e) {
                  error = e;
                  ((Mutex) lock).unlock(null);
                  throw error;
                }
              }
              pending = this.pending;
              owner = this.owner;
              lock = this.lock;
              DurationUtils.throwOnFailure(result);
              break locked;
            }
            DurationUtils.throwOnFailure(result);
          } else {
            DurationUtils.throwOnFailure(result);
            DenylistManager manager = this.denylistManager;
            DataSaverConfig config = this.entry;
            // The stage is set before the call so that, if checkConfig suspends, resuming lands in
            // the stage 1 branch with its Boolean answer.
            this.stage = 1;
            result = manager.checkConfig(config, this);
            if (result == suspended) {
              return suspended;
            }
          }
          // A false check ends the removal without locking and leaves pendingTypes unchanged.
          if (!(Boolean) result) {
            return Unit.INSTANCE;
          }
          DenylistManager manager = this.denylistManager;
          pending = this.entry;
          Mutex mutex = manager.mutex;
          lock = mutex;
          this.lock = lock;
          this.owner = manager;
          this.pending = pending;
          this.stage = 2;
          if (mutex.lock(null, this) == suspended) {
            return suspended;
          }
          owner = manager;
        }
        Object applied;
        try {
          this.lock = lock;
          // Owner and pending are cleared once handed to applyConfig; only the lock is still
          // needed to release it afterwards.
          this.owner = null;
          this.pending = null;
          this.stage = 3;
          applied = ((DenylistManager) owner).applyConfig((DataSaverConfig) pending, this);
        } catch (Throwable e) {
          error = e;
          ((Mutex) lock).unlock(null);
          throw error;
        }
        if (applied == suspended) {
          return suspended;
        }
      }
      ((Mutex) lock).unlock(null);
      DenylistManager manager = this.denylistManager;
      int type = EnumCodes.typeForNumber(this.entry.limit);
      // A zero type from the entry's limit falls back to type 1; for example, if
      // typeForNumber(limit) returns 0, the key for type 1 is removed.
      int resolvedType = type != 0 ? type : defaultType;
      manager.pendingTypes.remove(EnumCodes.keyForType(resolvedType));
      return Unit.INSTANCE;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new DenylistRemovalContinuation(this.denylistManager, this.entry, completion);
  }

  /** Rethrows a throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
