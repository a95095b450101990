/*
 * Continuation used when suspending inside a TemperatureDaoImpl call. It holds the DAO instance,
 * the latest resume result and a label. On resumption it calls
 * AdaptivePlatformUtils.awaitAndRefresh again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TemperatureDaoContinuation extends ContinuationImpl {
    public long J$0;
    public Object L$0;
    final TemperatureDaoImpl this$0;
    public int label;
    public TemperatureDaoImpl L$1;

    public TemperatureDaoContinuation(TransactionBlock2 transactionBlock2, Continuation continuation) {
        super(continuation);
        this.this$0 = (TemperatureDaoImpl) transactionBlock2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Sets the top bit of label before re-entering the call, so the callee can tell this
        // resumption apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return AdaptivePlatformUtils.awaitAndRefresh(this.this$0, 0.0f, 0L, this);
    }
}
