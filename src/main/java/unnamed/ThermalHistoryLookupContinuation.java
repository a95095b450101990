/*
 * Holds the suspended state of
 * ThermalHistoryDataManager.resetThermalHistoryDatabaseIfDefinitionChanged. On resume it stores
 * the result, sets the sign bit of label, and calls that method again with itself as the
 * continuation. L$0 keeps a String for that call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class ThermalHistoryLookupContinuation extends ContinuationImpl {
    Object result;
    int label;
    String L$0;
    final ThermalHistoryDataManager this$0;

    public ThermalHistoryLookupContinuation(ThermalHistoryDataManager thermalHistoryDataManager, Continuation continuation) {
        super(continuation);
        this.this$0 = thermalHistoryDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resetThermalHistoryDatabaseIfDefinitionChanged(this);
    }
}
