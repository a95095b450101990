/*
 * Saved state for a suspended CriticalAppPredictionProcessor.process call, whose fields keep its
 * locals across suspension points while state records where to resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

final class ProcessContinuation extends ContinuationImpl {
   float scale;
   Object result;
   int state;
   ThermalStateReport request;
   String cameraId;
   String modelId;
   String featureTag;
   DataSource dataSource;
   Ref.ObjectRef firstSink;
   Ref.ObjectRef secondSink;
   final CriticalAppPredictionProcessor owner;

   public ProcessContinuation(CriticalAppPredictionProcessor owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so process works from this object and not from the null
      // argument.
      this.state |= Integer.MIN_VALUE;
      return this.owner.process(null, this);
   }
}
