/*
 * Holds the suspended state of ThermalHistoryDataManager.clearDatabase. On resume it records the
 * result, sets the sign bit of label, and re-enters clearDatabase with itself as the continuation.
 * L$0 is an object slot for that call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class ThermalHistoryResetContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    int label;
    final ThermalHistoryDataManager this$0;

    public ThermalHistoryResetContinuation(ThermalHistoryDataManager thermalHistoryDataManager, Continuation continuation) {
        super(continuation);
        this.this$0 = thermalHistoryDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clearDatabase(this);
    }
}
