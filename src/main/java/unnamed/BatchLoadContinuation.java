/*
 * Saves loadBatch's suspended state; on resumption invokeSuspend records the value, sets the top
 * bit of flags, and re-enters loadBatch with zeroed arguments and this continuation, which keeps
 * index, timestamp and stage between resumptions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class BatchLoadContinuation extends ContinuationImpl {
  final DenylistManager denylistManager;
  int index;
  long timestamp;
  int flags;
  Object result;
  int stage;

  public BatchLoadContinuation(DenylistManager denylistManager, Continuation continuation) {
    super(continuation);
    this.denylistManager = denylistManager;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    this.flags |= Integer.MIN_VALUE;
    return this.denylistManager.loadBatch(0, 0, 0L, this);
  }
}
