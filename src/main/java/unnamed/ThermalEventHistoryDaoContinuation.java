/*
 * Continuation used when suspending inside a ThermalEventHistoryDaoImpl call. It keeps the DAO and
 * the last resume result, and on resumption calls AdaptivePlatformUtils.runWithDelay again with
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThermalEventHistoryDaoContinuation extends ContinuationImpl {
    public long J$0;
    public Object L$0;
    final ThermalEventHistoryDaoImpl this$0;
    public ThermalEventHistoryDaoImpl L$1;
    public int label;

    public ThermalEventHistoryDaoContinuation(ThermalEventHistoryDao database2, Continuation continuation) {
        super(continuation);
        // The cast throws ClassCastException if the given ThermalEventHistoryDao is any other
        // implementation.
        this.this$0 = (ThermalEventHistoryDaoImpl) database2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return AdaptivePlatformUtils.runWithDelay(this.this$0, null, 0L, this);
    }
}
