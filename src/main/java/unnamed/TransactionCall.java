/*
 * Function wrapping one suspending DAO call with a float value and a timestamp. invoke receives
 * the continuation as its argument and dispatches on the variant.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TransactionCall implements Function1 {
    private final int variant;
    public final float value;
    public final long timestamp;
    public final Object dao;

    /**
     * dao must implement the interface that the chosen variant casts it to, or invoke throws
     * ClassCastException.
     */
    public TransactionCall(Object dao, float value, long timestamp, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override // unnamed.AccountsFlow
    public final Object invoke(Object obj) {
        // variant picks which DAO call this wraps
        switch (this.variant) {
            case 0:
                // Variant 0 passes the value and timestamp to recordSample with the dao cast to
                // ThermalRepositoryImpl.
                return AdaptivePlatformUtils.recordSample((ThermalRepositoryImpl) this.dao, this.value, this.timestamp, (Continuation) obj);
            default:
                // Every other variant casts dao to TransactionBlock2 and calls awaitAndRefresh.
                Continuation continuation = (Continuation) obj;
                return AdaptivePlatformUtils.awaitAndRefresh((TransactionBlock2) this.dao, this.value, this.timestamp, continuation);
        }
    }
}
