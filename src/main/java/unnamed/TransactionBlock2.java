package unnamed;

import kotlin.coroutines.Continuation;

public interface TransactionBlock2 {
    /**
     * Runs with the caller's continuation. TemperatureDaoImpl runs it inside a transaction.
     */
    Object run(Continuation continuation);

    /** run under the name ThermalProvider's temperature read uses. */
    default Object query(Continuation continuation) {
        return run(continuation);
    }
}
