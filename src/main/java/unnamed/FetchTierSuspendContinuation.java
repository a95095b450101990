/*
 * Holds the suspended state of NotificationPlanner.fetchTierSuspend. On resume it stores the
 * result, sets the sign bit of label, and calls fetchTierSuspend again with itself as the
 * continuation. F$0 is a float slot belonging to that call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class FetchTierSuspendContinuation extends ContinuationImpl {
    float F$0;
    Object result;
    int label;
    final NotificationPlanner this$0;

    public FetchTierSuspendContinuation(NotificationPlanner notificationPlanner, Continuation continuation) {
        super(continuation);
        this.this$0 = notificationPlanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTierSuspend(null, this);
    }
}
