/*
 * Saves applyConfig's suspended state, including the entry being written and one saved object; on
 * resumption invokeSuspend records the value, sets the top bit of flags, and re-enters applyConfig
 * with a null config and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class DenylistWriteContinuation extends ContinuationImpl {
  final DenylistManager denylistManager;
  Object saved;
  DataSaverConfig entry;
  long timestamp;
  int flags;
  Object result;
  int stage;

  public DenylistWriteContinuation(DenylistManager denylistManager, Continuation continuation) {
    super(continuation);
    this.denylistManager = denylistManager;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    this.flags |= Integer.MIN_VALUE;
    return this.denylistManager.applyConfig(null, this);
  }
}
