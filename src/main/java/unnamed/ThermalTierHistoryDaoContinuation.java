package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation used when suspending inside a ThermalTierHistoryDaoImpl call. It keeps the DAO, the
 * resume result and a label, and on resumption calls AdaptivePlatformUtils.recordSample again with
 * itself.
 */
public final class ThermalTierHistoryDaoContinuation extends ContinuationImpl {
    public float F$0;
    public long J$0;
    public int I$0;
    public Object L$0;
    public ThermalTierHistoryDaoImpl L$1;
    final ThermalTierHistoryDaoImpl this$0;
    public int label;

    public ThermalTierHistoryDaoContinuation(ThermalRepositoryImpl thermalRepositoryImpl, Continuation continuation) {
        super(continuation);
        // The cast requires that the given ThermalRepositoryImpl is a ThermalTierHistoryDaoImpl,
        // or it throws ClassCastException.
        this.this$0 = (ThermalTierHistoryDaoImpl) thermalRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return AdaptivePlatformUtils.recordSample(this.this$0, 0.0f, 0L, this);
    }
}
