/*
 * Saved state for a suspended CriticalAppPredictionProcessor.storeSampleAndPrune call, keeping its
 * request and timestamp across suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class ProcessLoopContinuation extends ContinuationImpl {
   AppThermalDaoImpl request;
   int state;
   long timestamp;
   Object value;
   final CriticalAppPredictionProcessor owner;

   public ProcessLoopContinuation(CriticalAppPredictionProcessor owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      // With the sign bit set, storeSampleAndPrune reads its saved fields in place of these null
      // and zero arguments.
      this.state |= Integer.MIN_VALUE;
      return this.owner.storeSampleAndPrune(null, null, null, 0.0F, 0L, null, this);
   }
}
