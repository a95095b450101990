/*
 * Saves checkConfig's suspended state; on resumption invokeSuspend records the value, sets the top
 * bit of flags per Kotlin's resume convention, and re-enters checkConfig with a null config and
 * this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class AggregateContinuation extends ContinuationImpl {
  final DenylistManager denylistManager;
  long timestamp;
  int flags;
  String packageName;
  Object result;

  public AggregateContinuation(DenylistManager denylistManager, Continuation continuation) {
    super(continuation);
    this.denylistManager = denylistManager;
  }

  @Override
  public Object invokeSuspend(Object object) {
    this.result = object;
    this.flags |= Integer.MIN_VALUE;
    return this.denylistManager.checkConfig(null, this);
  }
}
